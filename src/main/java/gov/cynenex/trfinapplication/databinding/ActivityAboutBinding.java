/*
 * Binds the views of the activity_about layout to typed final fields, so callers do not need their
 * own findViewById calls. Both inflate overloads inflate R.layout.activity_about and pass the new
 * root to bind. bind looks up each required child by id and throws, naming the first id it could
 * not find. Otherwise it hands every view to the private constructor. Instances share no state;
 * each holds the views of the one tree it was bound to.
 */
package gov.cynenex.trfinapplication.databinding;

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

import gov.cynenex.trfinapplication.R;

/**
 * Only bind can create an instance, so every field refers to a view that was present under the
 * root when it was bound.
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot returns it, and it is the same object as activityAbout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Not found by lookup: bind casts the root view itself to RelativeLayout and stores it here as
     * well as in rootView.
     */
    @NonNull
    public final RelativeLayout activityAbout;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final TextView privacyTV;
    @NonNull
    public final TextView telTV;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final View toolbarShadow;
    @NonNull
    public final TextView versionCodeTV;
    @NonNull
    public final TextView webUrlTV;

    /**
     * Private, so no instance can hold a null or substituted view; bind checks all of them before
     * calling this.
     */
    private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityAbout,
            @NonNull ImageView backBtn, @NonNull LinearLayout linearLayout6, @NonNull TextView privacyTV,
            @NonNull TextView telTV, @NonNull TextView textView16, @NonNull RelativeLayout toolbar,
            @NonNull View toolbarShadow, @NonNull TextView versionCodeTV, @NonNull TextView webUrlTV) {
        this.rootView = rootView;
        this.activityAbout = activityAbout;
        this.backBtn = backBtn;
        this.linearLayout6 = linearLayout6;
        this.privacyTV = privacyTV;
        this.telTV = telTV;
        this.textView16 = textView16;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
        this.versionCodeTV = versionCodeTV;
        this.webUrlTV = webUrlTV;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the new root gets no layout params from a container and
     * is not attached anywhere.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent lets the inflater build layout params suited to that container, while
        // false stops it from attaching. With true, LayoutInflater would return parent instead of
        // the new root, and bind needs the new root.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // Attaching separately keeps root as the view passed to bind. parent must be non-null
        // here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id before searching, so a break leaves id holding the first missing
        // view's id. For example, if telTV is absent, id is R.id.telTV, and textView16 and the
        // views after it are never searched.
        missingId: {
            // Throws ClassCastException before any lookup if the root is not a RelativeLayout.
            RelativeLayout activityAbout = (RelativeLayout) rootView;
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.linearLayout6;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }
            id = R.id.privacyTV;
            TextView privacyTV = ViewBindings.findChildViewById(rootView, id);
            if (privacyTV == null) {
                break missingId;
            }
            id = R.id.telTV;
            TextView telTV = ViewBindings.findChildViewById(rootView, id);
            if (telTV == null) {
                break missingId;
            }
            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }
            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_shadow;
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }
            id = R.id.versionCodeTV;
            TextView versionCodeTV = ViewBindings.findChildViewById(rootView, id);
            if (versionCodeTV == null) {
                break missingId;
            }
            id = R.id.webUrlTV;
            TextView webUrlTV = ViewBindings.findChildViewById(rootView, id);
            if (webUrlTV == null) {
                break missingId;
            }
            return new ActivityAboutBinding((RelativeLayout) rootView, activityAbout, backBtn, linearLayout6,
                    privacyTV, telTV, textView16, toolbar, toolbarShadow, versionCodeTV, webUrlTV);
        }
        // getResourceName turns the numeric id into its resource name, so the error message names
        // the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
