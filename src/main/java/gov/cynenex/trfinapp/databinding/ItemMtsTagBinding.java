/*
 * Wraps the item_mts_tag layout, whose RelativeLayout root holds one required TextView found by
 * the id tagText. Both inflate overloads inflate the layout and defer to bind, which either
 * returns a binding or throws naming the missing id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ItemMtsTagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tagText;

    /**
     * Private; bind calls it only after confirming that tagText is non-null.
     */
    private ItemMtsTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMtsTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMtsTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mts_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMtsTagBinding bind(@NonNull View rootView) {
        // With a single view there is no labeled block: the check and the throw sit inline, and
        // the message carries the resolved name, such as gov.cynenex.trfinapp:id/tagText.
        int id = R.id.tagText;
        TextView tagText = ViewBindings.findChildViewById(rootView, id);
        if (tagText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the lookup, so a missing tagText is reported before a root of
        // the wrong class can throw ClassCastException.
        return new ItemMtsTagBinding((RelativeLayout) rootView, tagText);
    }
}
