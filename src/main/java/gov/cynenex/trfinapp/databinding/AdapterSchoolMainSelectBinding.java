/*
 * Holds typed references to the three views of the adapter_school_main_select layout: an area
 * TextView, a ShapeableImageView and a MarqueeTextView for the name. The inflate overloads create
 * the tree and pass its root to bind, which resolves each child id in order and throws if one is
 * absent. The resulting holder does not change; it exposes the views as public fields and the
 * LinearLayout root through getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

public final class AdapterSchoolMainSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView schoolMainSelectArea;

    @NonNull
    public final ShapeableImageView schoolMainSelectLocation;

    @NonNull
    public final MarqueeTextView schoolMainSelectName;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private AdapterSchoolMainSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView schoolMainSelectArea,
            @NonNull ShapeableImageView schoolMainSelectLocation, @NonNull MarqueeTextView schoolMainSelectName) {
        this.rootView = rootView;
        this.schoolMainSelectArea = schoolMainSelectArea;
        this.schoolMainSelectLocation = schoolMainSelectLocation;
        this.schoolMainSelectName = schoolMainSelectName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSchoolMainSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout params are not taken
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSchoolMainSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only so the root's XML layout params are resolved against it; attaching
        // is left to the next step so inflate returns the root itself.
        View root = inflater.inflate(R.layout.adapter_school_main_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSchoolMainSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in declaration order and id tracks the current one, so a failure names
            // the first missing view; if only schoolMainSelectName is absent, the first two
            // succeed and the message reports that id.
            id = R.id.schoolMainSelectArea;
            TextView schoolMainSelectArea = ViewBindings.findChildViewById(rootView, id);
            if (schoolMainSelectArea == null) {
                break missingId;
            }

            id = R.id.schoolMainSelectLocation;
            ShapeableImageView schoolMainSelectLocation = ViewBindings.findChildViewById(rootView, id);
            if (schoolMainSelectLocation == null) {
                break missingId;
            }

            id = R.id.schoolMainSelectName;
            MarqueeTextView schoolMainSelectName = ViewBindings.findChildViewById(rootView, id);
            if (schoolMainSelectName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; otherwise a ClassCastException
            // is thrown here.
            return new AdapterSchoolMainSelectBinding((LinearLayout) rootView, schoolMainSelectArea,
                    schoolMainSelectLocation, schoolMainSelectName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
