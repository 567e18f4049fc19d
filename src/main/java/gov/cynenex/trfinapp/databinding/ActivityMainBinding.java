/*
 * Wraps the activity_main layout in typed fields for its bottom navigation bar and a ViewPager2.
 * Either inflate overload builds the tree and hands its root to bind. bind checks each id in turn
 * and returns a binding only when both views exist. Otherwise it throws a NullPointerException
 * that names the missing id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import gov.cynenex.trfinapp.R;

/**
 * Fields are set once by the private constructor from a successful bind, so holders can read them
 * without null checks.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNaviBar;

    @NonNull
    public final ViewPager2 stackFragmentViewPager;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNaviBar,
                                @NonNull ViewPager2 stackFragmentViewPager) {
        this.rootView = rootView;
        this.bottomNaviBar = bottomNaviBar;
        this.stackFragmentViewPager = stackFragmentViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is always detached, with parent used only for layout parameters, and the root is
     * added to parent afterwards. Passing true with a null parent therefore fails at addView.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run in declaration order and stop at the first miss. If bottom_navi_bar is
        // absent, id keeps that value, the pager is never searched, and the throw reports
        // bottom_navi_bar.
        missingId: {
            id = R.id.bottom_navi_bar;
            BottomNavigationView bottomNaviBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNaviBar == null) {
                break missingId;
            }

            id = R.id.stack_fragment_view_pager;
            ViewPager2 stackFragmentViewPager = ViewBindings.findChildViewById(rootView, id);
            if (stackFragmentViewPager == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout. Otherwise bind
            // fails with a ClassCastException instead of the missing-view message.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNaviBar, stackFragmentViewPager);
        }
        // Reached only through a break, when id holds the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
