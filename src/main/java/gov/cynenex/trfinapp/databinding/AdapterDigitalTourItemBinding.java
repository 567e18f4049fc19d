/*
 * Binds the digital tour item layout. inflate builds the layout and passes it to bind, which finds
 * the item_layout and station_name children in that order and throws an exception naming the first
 * one that is absent.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Holds the views of adapter_digital_tour_item. An instance exists only after every one of its 2 child views has
 * been found.
 */
public final class AdapterDigitalTourItemBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the root to LinearLayout, so the layout must start
     * with one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView stationName;

    private AdapterDigitalTourItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull TextView stationName) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.stationName = stationName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDigitalTourItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut with no parent and no attaching, so the root carries no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDigitalTourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                 boolean attachToParent) {
        // Inflating against the parent without attaching still gives the root that parent's layout
        // params. addView then attaches it only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_digital_tour_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDigitalTourItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.item_layout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.station_name;
            TextView stationName = ViewBindings.findChildViewById(rootView, id);
            if (stationName == null) {
                break missingId;
            }

            return new AdapterDigitalTourItemBinding((LinearLayout) rootView, itemLayout, stationName);
        }
        // Runs only after a break, with id set to the failed lookup; for example it holds
        // R.id.station_name when item_layout was found but station_name was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
