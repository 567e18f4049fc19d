/*
 * Binds adapter_guide_info, whose one required child is the image view. inflate builds the layout,
 * and bind finds that child, throwing with its resource name if it is missing.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Holds the views of adapter_guide_info. An instance exists only after every one of its 1 child views has
 * been found.
 */
public final class AdapterGuideInfoBinding implements ViewBinding {
    /**
     * The layout root. bind casts the given view to ConstraintLayout, so that root type is
     * required.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    private AdapterGuideInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGuideInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGuideInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                 boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the next step, and a
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_guide_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGuideInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new AdapterGuideInfoBinding((ConstraintLayout) rootView, image);
        }
        // Reached only through the break, when R.id.image is not found under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
