/*
 * Binds the activity_no_area_select layout. inflate loads it and passes the root to bind, which
 * finds btmLine, btnLayout, cancelBtn, okBtn, titleTV and topLine and stores them with the
 * RelativeLayout root. Both entry paths end in bind, so callers get either a fully populated
 * holder or a NullPointerException naming the first ID not found.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityNoAreaSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind accepts a view of any class with this ID.
     */
    @NonNull
    public final View btmLine;

    @NonNull
    public final LinearLayout btnLayout;

    /**
     * cancelBtn and okBtn accept any TextView or subclass under these IDs; another class fails the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final View topLine;

    private ActivityNoAreaSelectBinding(@NonNull RelativeLayout rootView, @NonNull View btmLine,
            @NonNull LinearLayout btnLayout, @NonNull TextView cancelBtn, @NonNull TextView okBtn,
            @NonNull TextView titleTV, @NonNull View topLine) {
        this.rootView = rootView;
        this.btmLine = btmLine;
        this.btnLayout = btnLayout;
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
        this.titleTV = titleTV;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root is left detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoAreaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; parent only provides layout params, and when attachToParent is
        // true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_no_area_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoAreaSelectBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // Lookup order sets which ID is reported: with both topLine and okBtn absent, the break
        // happens at okBtn first and the message names okBtn.
        missingId: {
            id = R.id.btmLine;
            View btmLine = ViewBindings.findChildViewById(rootView, id);
            if (btmLine == null) {
                break missingId;
            }

            id = R.id.btnLayout;
            LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.okBtn;
            TextView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The cast holds only when the inflated root is a RelativeLayout; bind on another root
            // class throws ClassCastException after all lookups pass.
            return new ActivityNoAreaSelectBinding((RelativeLayout) rootView, btmLine, btnLayout, cancelBtn, okBtn,
                    titleTV, topLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
