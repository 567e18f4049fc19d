/*
 * Holds typed references to the four children of the fragment_ss_travel_filter_result layout: a
 * status-bar view, a TabLayout, a ViewPager and a nested title binding. inflate builds the tree
 * and passes the root to bind. bind checks each id in order and either returns a complete binding
 * or throws a NullPointerException naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gov.cynenex.trfinapp.R;

public final class FragmentSsTravelFilterResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dummyStatusBar;

    @NonNull
    public final TabLayout tabs;

    /**
     * Exposed as the included layout's own binding rather than a View, so callers reach the title
     * bar's children through it.
     */
    @NonNull
    public final ViewTitleBinding titleVw;

    @NonNull
    public final ViewPager viewPager;

    private FragmentSsTravelFilterResultBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final View dummyStatusBar,
        @NonNull final TabLayout tabs,
        @NonNull final ViewTitleBinding titleVw,
        @NonNull final ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.dummyStatusBar = dummyStatusBar;
        this.tabs = tabs;
        this.titleVw = titleVw;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSsTravelFilterResultBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSsTravelFilterResultBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.fragment_ss_travel_filter_result, parent, false);
        // Inflation itself never attaches; with attachToParent true and a null parent, addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSsTravelFilterResultBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.dummy_status_bar;
            final View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (dummyStatusBar != null) {
                id = R.id.tabs;
                final TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                if (tabs != null) {
                    id = R.id.titleVw;
                    final View titleVw = ViewBindings.findChildViewById(rootView, id);
                    if (titleVw != null) {
                        // The included root is wrapped before the view pager is checked, so
                        // ViewTitleBinding.bind runs even when the pager then turns out to be
                        // missing.
                        final ViewTitleBinding bindTitleVw = ViewTitleBinding.bind(titleVw);
                        id = R.id.view_pager;
                        final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // Reached only when all four lookups succeed; the root must be a
                            // ConstraintLayout or the cast throws.
                            return new FragmentSsTravelFilterResultBinding(
                                (ConstraintLayout) rootView,
                                dummyStatusBar,
                                tabs,
                                bindTitleVw,
                                viewPager
                            );
                        }
                    }
                }
            }
            break missingId;
        }
        // id still holds the last id assigned, which is the one whose lookup returned null. For
        // example, with the tab layout absent, id is R.id.tabs and the message names it.
        final String missingId = ((rootView.getResources().getResourceName(id)));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
