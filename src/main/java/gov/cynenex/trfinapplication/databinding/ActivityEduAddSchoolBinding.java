/*
 * Binds the views of the activity_edu_add_school layout to typed final fields: a toolbar with
 * back, location and search buttons, a search field, two selector rows with labels, a guideline
 * and a RecyclerView. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds each child by id in a fixed order and throws, naming the first missing one. Unlike the
 * other bindings here, the root is not also stored under a second field; getRoot is the only way
 * to reach it.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

/**
 * Instances come only from bind, so every field holds a view found under the root at bind time.
 */
public final class ActivityEduAddSchoolBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout only when the binding is built.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backBtn;
    /**
     * A ConstraintLayout helper view, looked up and required like the others even though it draws
     * nothing.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView locBtn;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final RelativeLayout schoolAreaLayout;
    @NonNull
    public final TextView schoolAreaTV;
    @NonNull
    public final RelativeLayout schoolTypeLayout;
    @NonNull
    public final TextView schoolTypeTV;
    @NonNull
    public final ImageView searchBtn;
    @NonNull
    public final EditText searchET;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Private; bind passes the views in this parameter order, and several neighbours share a type,
     * so reordering parameters needs the same change in bind.
     */
    private ActivityEduAddSchoolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
            @NonNull Guideline guideline, @NonNull ImageView locBtn, @NonNull RecyclerView recycleView,
            @NonNull RelativeLayout schoolAreaLayout, @NonNull TextView schoolAreaTV,
            @NonNull RelativeLayout schoolTypeLayout, @NonNull TextView schoolTypeTV,
            @NonNull ImageView searchBtn, @NonNull EditText searchET,
            @NonNull RelativeLayout searchLayout, @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.guideline = guideline;
        this.locBtn = locBtn;
        this.recycleView = recycleView;
        this.schoolAreaLayout = schoolAreaLayout;
        this.schoolAreaTV = schoolAreaTV;
        this.schoolTypeLayout = schoolTypeLayout;
        this.schoolTypeTV = schoolTypeTV;
        this.searchBtn = searchBtn;
        this.searchET = searchET;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root has no container layout params until the
     * caller adds it somewhere.
     */
    @NonNull
    public static ActivityEduAddSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEduAddSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields layout params for that container without attaching, so
        // the returned view is the layout root, which bind requires.
        View root = inflater.inflate(R.layout.activity_edu_add_school, parent, false);
        // parent must not be null here; a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEduAddSchoolBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id first, so a break leaves id set to the first missing view's
        // id. For example, with schoolTypeTV absent, id is R.id.schoolTypeTV and searchBtn onward
        // are skipped.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.locBtn;
            ImageView locBtn = ViewBindings.findChildViewById(rootView, id);
            if (locBtn == null) {
                break missingId;
            }
            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }
            id = R.id.schoolAreaLayout;
            RelativeLayout schoolAreaLayout = ViewBindings.findChildViewById(rootView, id);
            if (schoolAreaLayout == null) {
                break missingId;
            }
            id = R.id.schoolAreaTV;
            TextView schoolAreaTV = ViewBindings.findChildViewById(rootView, id);
            if (schoolAreaTV == null) {
                break missingId;
            }
            id = R.id.schoolTypeLayout;
            RelativeLayout schoolTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (schoolTypeLayout == null) {
                break missingId;
            }
            id = R.id.schoolTypeTV;
            TextView schoolTypeTV = ViewBindings.findChildViewById(rootView, id);
            if (schoolTypeTV == null) {
                break missingId;
            }
            id = R.id.searchBtn;
            ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }
            id = R.id.searchET;
            EditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }
            id = R.id.searchLayout;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast here, after every lookup has passed. A root of the wrong type that
            // also lacks a child therefore reports the missing id, and the ClassCastException is
            // thrown only once all children are found.
            return new ActivityEduAddSchoolBinding((ConstraintLayout) rootView, backBtn, guideline, locBtn,
                    recycleView, schoolAreaLayout, schoolAreaTV, schoolTypeLayout, schoolTypeTV,
                    searchBtn, searchET, searchLayout, toolbar);
        }
        // Converts the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
