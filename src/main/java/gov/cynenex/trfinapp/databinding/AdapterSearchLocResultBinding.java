/*
 * Wraps the adapter_search_loc_result layout, a ConstraintLayout root with two TextViews, region
 * and regionCity. inflate builds the tree and calls bind, which resolves both by id in order and
 * returns a holder that does not change, throwing if either is absent.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class AdapterSearchLocResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView region;

    @NonNull
    public final TextView regionCity;

    /**
     * Only bind calls this, with both lookups already checked for null.
     */
    private AdapterSearchLocResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView region,
            @NonNull TextView regionCity) {
        this.rootView = rootView;
        this.region = region;
        this.regionCity = regionCity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSearchLocResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchLocResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the layout root; parent, if given, only resolves
        // the root's layout params.
        View root = inflater.inflate(R.layout.adapter_search_loc_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSearchLocResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.region;
            TextView region = ViewBindings.findChildViewById(rootView, id);
            if (region == null) {
                break missingId;
            }

            // The id is region_city in the layout, stored in the regionCity field; a failure here
            // leaves id set to it for the message.
            id = R.id.region_city;
            TextView regionCity = ViewBindings.findChildViewById(rootView, id);
            if (regionCity == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new AdapterSearchLocResultBinding((ConstraintLayout) rootView, region, regionCity);
        }
        // Resolves the last attempted id to its package:type/entry name, for example region if the
        // first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
