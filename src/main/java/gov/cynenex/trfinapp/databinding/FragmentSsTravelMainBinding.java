/*
 * Holds typed references to the views of the fragment_ss_travel_main layout, including two
 * RecyclerViews, a FlowLayout from the app's utils package and two nested bindings for included
 * layouts. inflate creates the tree and passes its root to bind. bind walks twelve required ids in
 * a fixed order, wraps the two included roots in their own binding types, and hands everything to
 * the private constructor. A missing id stops the walk with a NullPointerException naming that id,
 * while a found view of the wrong class fails its cast instead.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.FlowLayout;

public final class FragmentSsTravelMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView bottomRecycleVw;

    @NonNull
    public final TextView cancelBtn;

    /**
     * Nested binding for an included layout; the field holds that layout's binding, not the View
     * found under guild_view.
     */
    @NonNull
    public final ViewTravelGuideBinding guildView;

    @NonNull
    public final RecyclerView recyclerViewLoho;

    @NonNull
    public final RecyclerView recyclerViewMystery;

    /**
     * Typed as the app's own FlowLayout, so the view under regionLayout must be that class or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final FlowLayout regionLayout;

    @NonNull
    public final RelativeLayout regionLayoutShell;

    @NonNull
    public final ImageView searchBt;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Like guildView, this stores the binding built from the view found under search_input rather
     * than the view itself.
     */
    @NonNull
    public final FragmentSearchInputBinding searchInput;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final CardView topRecycleVw;

    /**
     * Private, so instances come only from bind; each argument is stored unchanged.
     */
    private FragmentSsTravelMainBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final CardView bottomRecycleVw,
        @NonNull final TextView cancelBtn,
        @NonNull final ViewTravelGuideBinding guildView,
        @NonNull final RecyclerView recyclerViewLoho,
        @NonNull final RecyclerView recyclerViewMystery,
        @NonNull final FlowLayout regionLayout,
        @NonNull final RelativeLayout regionLayoutShell,
        @NonNull final ImageView searchBt,
        @NonNull final ImageView searchIcon,
        @NonNull final FragmentSearchInputBinding searchInput,
        @NonNull final TextView searchText,
        @NonNull final CardView topRecycleVw
    ) {
        this.rootView = rootView;
        this.bottomRecycleVw = bottomRecycleVw;
        this.cancelBtn = cancelBtn;
        this.guildView = guildView;
        this.recyclerViewLoho = recyclerViewLoho;
        this.recyclerViewMystery = recyclerViewMystery;
        this.regionLayout = regionLayout;
        this.regionLayoutShell = regionLayoutShell;
        this.searchBt = searchBt;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.searchText = searchText;
        this.topRecycleVw = topRecycleVw;
    }

    /**
     * Returns the ConstraintLayout passed to bind, beneath which every view held in the fields was
     * found.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSsTravelMainBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always refuses to attach, so the parent only supplies layout params. The root is
     * added by hand before bind, which leaves it attached even if bind then throws.
     */
    @NonNull
    public static FragmentSsTravelMainBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.fragment_ss_travel_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSsTravelMainBinding bind(@NonNull final View rootView) {
        // id is overwritten just before each lookup, so whatever value it holds when control
        // leaves the labeled block is the id that was not found.
        int id;
        missingId: {
            // The lookup order is fixed and decides which id is reported: with both cancel_btn and
            // topRecycleVw absent, cancel_btn is checked first and is named in the exception.
            id = R.id.bottom_recycleVw;
            final CardView bottomRecycleVw = ViewBindings.findChildViewById(rootView, id);
            if (bottomRecycleVw != null) {
                id = R.id.cancel_btn;
                final TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
                if (cancelBtn != null) {
                    id = R.id.guild_view;
                    final View guildView = ViewBindings.findChildViewById(rootView, id);
                    if (guildView != null) {
                        // The included layout is bound as soon as its root is found, before the
                        // remaining nine ids are checked.
                        final ViewTravelGuideBinding bindGuildView = ViewTravelGuideBinding.bind(guildView);
                        id = R.id.recycler_view_loho;
                        final RecyclerView recyclerViewLoho = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerViewLoho != null) {
                            id = R.id.recycler_view_mystery;
                            final RecyclerView recyclerViewMystery = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerViewMystery != null) {
                                id = R.id.regionLayout;
                                final FlowLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
                                if (regionLayout != null) {
                                    id = R.id.regionLayoutShell;
                                    final RelativeLayout regionLayoutShell = ViewBindings.findChildViewById(rootView, id);
                                    if (regionLayoutShell != null) {
                                        id = R.id.searchBt;
                                        final ImageView searchBt = ViewBindings.findChildViewById(rootView, id);
                                        if (searchBt != null) {
                                            id = R.id.search_icon;
                                            final ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (searchIcon != null) {
                                                id = R.id.search_input;
                                                final View searchInput = ViewBindings.findChildViewById(rootView, id);
                                                if (searchInput != null) {
                                                    // Second nested binding; only the binding built from
                                                    // the raw search_input view is kept.
                                                    final FragmentSearchInputBinding bindSearchInput = FragmentSearchInputBinding.bind(searchInput);
                                                    id = R.id.search_text;
                                                    final TextView searchText = ViewBindings.findChildViewById(rootView, id);
                                                    if (searchText != null) {
                                                        id = R.id.topRecycleVw;
                                                        final CardView topRecycleVw = ViewBindings.findChildViewById(rootView, id);
                                                        if (topRecycleVw != null) {
                                                            // Reached only once all twelve lookups have returned
                                                            // non-null; the cast fails with a ClassCastException
                                                            // if the root is some other type.
                                                            return new FragmentSsTravelMainBinding(
                                                                (ConstraintLayout) rootView,
                                                                bottomRecycleVw,
                                                                cancelBtn,
                                                                bindGuildView,
                                                                recyclerViewLoho,
                                                                recyclerViewMystery,
                                                                regionLayout,
                                                                regionLayoutShell,
                                                                searchBt,
                                                                searchIcon,
                                                                bindSearchInput,
                                                                searchText,
                                                                topRecycleVw
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each failed null check falls through to here, so the code after the block never runs
            // when construction succeeded.
            break missingId;
        }
        // Translates the numeric id into its resource name so the error names the missing view;
        // the message is built only on failure.
        final String missingId = ((rootView.getResources().getResourceName(id)));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
