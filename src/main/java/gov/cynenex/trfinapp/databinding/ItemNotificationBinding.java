/*
 * Gives typed access to the six required children of the item_notification layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind. bind looks up the six
 * ids in field declaration order, and only when all are present calls the private constructor,
 * which stores them unchanged. An absent view ends the lookups at once and produces a
 * NullPointerException naming that view's id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layout;

    /**
     * Same type as the root, but found by the id main rather than taken from the root, as
     * contentLayer is in the location binding.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView msgBody;

    @NonNull
    public final TextView msgTime;

    @NonNull
    public final TextView msgTitle;

    @NonNull
    public final ImageView typeIcon;

    private ItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
            @NonNull RelativeLayout main, @NonNull TextView msgBody, @NonNull TextView msgTime,
            @NonNull TextView msgTitle, @NonNull ImageView typeIcon) {
        this.rootView = rootView;
        this.layout = layout;
        this.main = main;
        this.msgBody = msgBody;
        this.msgTime = msgTime;
        this.msgTitle = msgTitle;
        this.typeIcon = typeIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout is not attached and its root gets no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the LayoutParams here. Attaching waits for addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // Holds the id currently being tried. On a break it still names the failing view when the
        // code after the block reads it.
        int id;
        // Example: if msgTime is absent, layout, main and msgBody are found first, the break skips
        // msgTitle and typeIcon, and the message ends in id/msgTime.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.main;
            RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.msgBody;
            TextView msgBody = ViewBindings.findChildViewById(rootView, id);
            if (msgBody == null) {
                break missingId;
            }

            id = R.id.msgTime;
            TextView msgTime = ViewBindings.findChildViewById(rootView, id);
            if (msgTime == null) {
                break missingId;
            }

            id = R.id.msgTitle;
            TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
            if (msgTitle == null) {
                break missingId;
            }

            id = R.id.typeIcon;
            ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }

            // The root is cast last, after all six lookups, so a root of another class throws
            // ClassCastException only when every child exists.
            return new ItemNotificationBinding((RelativeLayout) rootView, layout, main, msgBody,
                    msgTime, msgTitle, typeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Not caught here, so it also escapes from both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
