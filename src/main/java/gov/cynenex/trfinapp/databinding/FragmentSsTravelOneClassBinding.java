/*
 * Holds typed references to the fragment_ss_travel_one_class layout: a status-bar view, a page
 * background view, a RecyclerView, a TextView and a nested title binding. inflate builds the view
 * tree and calls bind. bind checks five ids in order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentSsTravelOneClassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dummyStatusBar;

    /**
     * A plain View, so a view of any class under page_bg passes bind.
     */
    @NonNull
    public final View pageBg;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView siteTitle;

    @NonNull
    public final ViewTitleBinding titleVw;

    private FragmentSsTravelOneClassBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final View dummyStatusBar,
        @NonNull final View pageBg,
        @NonNull final RecyclerView recyclerView,
        @NonNull final TextView siteTitle,
        @NonNull final ViewTitleBinding titleVw
    ) {
        this.rootView = rootView;
        this.dummyStatusBar = dummyStatusBar;
        this.pageBg = pageBg;
        this.recyclerView = recyclerView;
        this.siteTitle = siteTitle;
        this.titleVw = titleVw;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSsTravelOneClassBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSsTravelOneClassBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.fragment_ss_travel_one_class, parent, false);
        // With attachToParent true, the root is added to the parent before bind runs; a null
        // parent there throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSsTravelOneClassBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.dummy_status_bar;
            final View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (dummyStatusBar != null) {
                id = R.id.page_bg;
                final View pageBg = ViewBindings.findChildViewById(rootView, id);
                if (pageBg != null) {
                    id = R.id.recycler_view;
                    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.site_title;
                        final TextView siteTitle = ViewBindings.findChildViewById(rootView, id);
                        if (siteTitle != null) {
                            id = R.id.titleVw;
                            final View titleVw = ViewBindings.findChildViewById(rootView, id);
                            if (titleVw != null) {
                                // titleVw is the last id this method checks, so once it is found
                                // no lookup here remains, and its root is wrapped in
                                // ViewTitleBinding straight away.
                                final ViewTitleBinding bindTitleVw = ViewTitleBinding.bind(titleVw);
                                // All five lookups succeeded; the root must be a ConstraintLayout
                                // or the cast throws a ClassCastException.
                                return new FragmentSsTravelOneClassBinding(
                                    (ConstraintLayout) rootView,
                                    dummyStatusBar,
                                    pageBg,
                                    recyclerView,
                                    siteTitle,
                                    bindTitleVw
                                );
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only reached after a null lookup. id then holds that lookup's id, for example
        // R.id.page_bg when only the background is absent, and its resource name goes into the
        // message.
        final String missingId = ((rootView.getResources().getResourceName(id)));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
