/*
 * Wraps the activity_school_main layout in typed fields: a NestedScrollView, two ViewPager2s, left
 * and right arrows, a dot row, a floating button and several header views. inflate builds the tree
 * and passes the root to bind. bind looks up thirteen ids in order and throws a
 * NullPointerException naming the first one that is absent. The schoolLayerBg field is not looked
 * up at all: bind takes it from the root itself. As a result, schoolLayerBg and getRoot() refer to
 * the same ConstraintLayout.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import gov.cynenex.trfinapp.R;

import tw.dratavia.floatbt.IISIFloatingButton;

/**
 * Instances come only from bind through the private constructor, so every field is set when a
 * caller receives one.
 */
public final class ActivitySchoolMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field keeps the capitalised name of its layout id as it stands, so callers must use
     * SchoolMainNestedScrollView exactly.
     */
    @NonNull
    public final NestedScrollView SchoolMainNestedScrollView;

    @NonNull
    public final ImageView addSchool;

    @NonNull
    public final ImageView backBtn;

    /**
     * Found as a LinearLayout. This binding only exposes it and adds no children to it.
     */
    @NonNull
    public final LinearLayout dotLayout;

    /**
     * Typed as IISIFloatingButton, so the view with the floatBt id must be of that class for the
     * lookup's cast to succeed.
     */
    @NonNull
    public final IISIFloatingButton floatBt;

    @NonNull
    public final ImageView leftArrow;

    @NonNull
    public final ImageView rightArrow;

    /**
     * One of the two ViewPager2 fields. They come from different ids, schoolDataViewPage and
     * schoolMainSelectViewPage, so they are separate views.
     */
    @NonNull
    public final ViewPager2 schoolDataViewPage;

    /**
     * Holds the same object as rootView, so changes made through either field affect the one root
     * view.
     */
    @NonNull
    public final ConstraintLayout schoolLayerBg;

    @NonNull
    public final ViewPager2 schoolMainSelectViewPage;

    @NonNull
    public final TextView schoolMainTitle;

    @NonNull
    public final LinearLayout schoolSearchBar;

    @NonNull
    public final ImageView shareSchoolMainView;

    @NonNull
    public final View tipWindowCenter;

    /**
     * Arguments follow the lookup order in bind. schoolLayerBg is placed among them even though it
     * is the root rather than a found child.
     */
    private ActivitySchoolMainBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull NestedScrollView SchoolMainNestedScrollView,
                                      @NonNull ImageView addSchool, @NonNull ImageView backBtn,
                                      @NonNull LinearLayout dotLayout, @NonNull IISIFloatingButton floatBt,
                                      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow,
                                      @NonNull ViewPager2 schoolDataViewPage, @NonNull ConstraintLayout schoolLayerBg,
                                      @NonNull ViewPager2 schoolMainSelectViewPage, @NonNull TextView schoolMainTitle,
                                      @NonNull LinearLayout schoolSearchBar, @NonNull ImageView shareSchoolMainView,
                                      @NonNull View tipWindowCenter) {
        this.rootView = rootView;
        this.SchoolMainNestedScrollView = SchoolMainNestedScrollView;
        this.addSchool = addSchool;
        this.backBtn = backBtn;
        this.dotLayout = dotLayout;
        this.floatBt = floatBt;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.schoolDataViewPage = schoolDataViewPage;
        this.schoolLayerBg = schoolLayerBg;
        this.schoolMainSelectViewPage = schoolMainSelectViewPage;
        this.schoolMainTitle = schoolMainTitle;
        this.schoolSearchBar = schoolSearchBar;
        this.shareSchoolMainView = shareSchoolMainView;
        this.tipWindowCenter = tipWindowCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySchoolMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySchoolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflation is always detached, with parent supplying only layout parameters. addView
        // attaches afterwards, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.activity_school_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySchoolMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run in the order below and stop at the first null. For instance, if backBtn is
        // missing, id holds R.id.backBtn, the later lookups are skipped, and the message names
        // backBtn.
        missingId: {
            id = R.id.SchoolMainNestedScrollView;
            NestedScrollView SchoolMainNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (SchoolMainNestedScrollView == null) {
                break missingId;
            }

            id = R.id.addSchool;
            ImageView addSchool = ViewBindings.findChildViewById(rootView, id);
            if (addSchool == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.dot_layout;
            LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
            if (dotLayout == null) {
                break missingId;
            }

            id = R.id.floatBt;
            IISIFloatingButton floatBt = ViewBindings.findChildViewById(rootView, id);
            if (floatBt == null) {
                break missingId;
            }

            id = R.id.left_arrow;
            ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.schoolDataViewPage;
            ViewPager2 schoolDataViewPage = ViewBindings.findChildViewById(rootView, id);
            if (schoolDataViewPage == null) {
                break missingId;
            }

            // This step assigns no new id, because it cannot fail by a missing view. If the root
            // is not a ConstraintLayout, the cast throws a ClassCastException here instead.
            ConstraintLayout schoolLayerBg = (ConstraintLayout) rootView;

            // id moves straight from schoolDataViewPage to schoolMainSelectViewPage, so any miss
            // is still attributed to the correct lookup.
            id = R.id.schoolMainSelectViewPage;
            ViewPager2 schoolMainSelectViewPage = ViewBindings.findChildViewById(rootView, id);
            if (schoolMainSelectViewPage == null) {
                break missingId;
            }

            id = R.id.schoolMainTitle;
            TextView schoolMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (schoolMainTitle == null) {
                break missingId;
            }

            id = R.id.schoolSearchBar;
            LinearLayout schoolSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (schoolSearchBar == null) {
                break missingId;
            }

            id = R.id.shareSchoolMainView;
            ImageView shareSchoolMainView = ViewBindings.findChildViewById(rootView, id);
            if (shareSchoolMainView == null) {
                break missingId;
            }

            id = R.id.tipWindowCenter;
            View tipWindowCenter = ViewBindings.findChildViewById(rootView, id);
            if (tipWindowCenter == null) {
                break missingId;
            }

            // rootView is cast a second time here. Both the root and schoolLayerBg receive the
            // same reference.
            return new ActivitySchoolMainBinding((ConstraintLayout) rootView, SchoolMainNestedScrollView, addSchool,
                    backBtn, dotLayout, floatBt, leftArrow, rightArrow, schoolDataViewPage, schoolLayerBg,
                    schoolMainSelectViewPage, schoolMainTitle, schoolSearchBar, shareSchoolMainView, tipWindowCenter);
        }
        // Runs only after a break, with id naming the first missing view. getResourceName turns it
        // into package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
