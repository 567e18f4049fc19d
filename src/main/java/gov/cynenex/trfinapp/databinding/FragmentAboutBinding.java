/*
 * Builds a typed handle onto the about screen's inflated layout. inflate creates the view tree,
 * and bind walks five ids in a fixed order, stopping at the first one that is absent. The title
 * bar is itself wrapped by ViewTitleBinding.bind, so callers reach its children through titleVw.
 * The returned object only keeps references and does no further lookups.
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

/**
 * Holds the views of fragment_about. An instance exists only after every one of its 5 child views has
 * been found.
 */
public final class FragmentAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView TextView5;

    @NonNull
    public final View dummyView;

    @NonNull
    public final TextView privacyVw;

    @NonNull
    public final ViewTitleBinding titleVw;

    @NonNull
    public final TextView version;

    private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TextView5, @NonNull View dummyView, @NonNull TextView privacyVw, @NonNull ViewTitleBinding titleVw, @NonNull TextView version) {
        this.rootView = rootView;
        this.TextView5 = TextView5;
        this.dummyView = dummyView;
        this.privacyVw = privacyVw;
        this.titleVw = titleVw;
        this.version = version;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                 boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root rather than parent.
        // Given a parent, it still builds the root's layout params from it.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The labelled block lets each failed lookup jump straight to the error code below with id
        // already set. A full success returns from inside the block, so the lines after it run
        // only on failure.
        missingId: {
            id = R.id.TextView5;
            TextView TextView5 = ViewBindings.findChildViewById(rootView, id);
            if (TextView5 == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            id = R.id.privacyVw;
            TextView privacyVw = ViewBindings.findChildViewById(rootView, id);
            if (privacyVw == null) {
                break missingId;
            }

            id = R.id.titleVw;
            // Declared as RelativeLayout, so the generic lookup casts to that type. A view with
            // this id of another class throws ClassCastException here.
            RelativeLayout titleVw = ViewBindings.findChildViewById(rootView, id);
            if (titleVw == null) {
                break missingId;
            }
            // The nested binding is created before version is checked, so if version is missing
            // this wrapper is simply dropped when the method throws.
            ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            return new FragmentAboutBinding((ConstraintLayout) rootView, TextView5, dummyView, privacyVw, binding_titleVw, version);
        }
        // Example: a layout lacking dummy_view leaves id at R.id.dummy_view, so the message ends
        // in :id/dummy_view, and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
