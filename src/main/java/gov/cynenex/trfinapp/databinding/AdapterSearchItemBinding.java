/*
 * Binds the adapter_search_item layout, a ConstraintLayout root holding a RelativeLayout closeBtn
 * and an item name TextView. inflate creates the views and passes the root to bind, which looks up
 * both children and returns a holder that does not change, or throws naming the missing one.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class AdapterSearchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout closeBtn;

    @NonNull
    public final TextView itemName;

    /**
     * Private; bind supplies both children after confirming neither is null.
     */
    private AdapterSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout closeBtn,
            @NonNull TextView itemName) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The returned view is the layout root because attachToRoot is false; attaching is done
        // next, only when requested.
        View root = inflater.inflate(R.layout.adapter_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSearchItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.closeBtn;
            RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            // The resource id is item_name while the field is itemName; if this lookup fails, the
            // message reports item_name's resource name.
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            return new AdapterSearchItemBinding((ConstraintLayout) rootView, closeBtn, itemName);
        }
        // For example, if closeBtn is missing, id is still R.id.closeBtn and the exception reports
        // it without trying item_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
