/*
 * Holds references to the views of the adapter_school_sort_item layout: three ImageViews, two name
 * texts, and the ConstraintLayout root, which is also exposed as sortLayer. inflate creates the
 * tree and calls bind, which finds five children by id and takes sortLayer straight from the root.
 * bind then either returns a holder that does not change or throws, naming the first missing id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

public final class AdapterSchoolSortItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView openWeather;

    @NonNull
    public final ImageView schoolDelete;

    @NonNull
    public final MarqueeTextView schoolName;

    @NonNull
    public final ImageView sortArea;

    /**
     * Refers to the same view as rootView; bind assigns it by casting the root.
     */
    @NonNull
    public final ConstraintLayout sortLayer;

    @NonNull
    public final TextView townName;

    /**
     * Only bind constructs instances, passing the root both as rootView and as sortLayer.
     */
    private AdapterSchoolSortItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView openWeather,
            @NonNull ImageView schoolDelete, @NonNull MarqueeTextView schoolName, @NonNull ImageView sortArea,
            @NonNull ConstraintLayout sortLayer, @NonNull TextView townName) {
        this.rootView = rootView;
        this.openWeather = openWeather;
        this.schoolDelete = schoolDelete;
        this.schoolName = schoolName;
        this.sortArea = sortArea;
        this.sortLayer = sortLayer;
        this.townName = townName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSchoolSortItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSchoolSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; attaching is done below
        // only when requested, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_school_sort_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSchoolSortItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id holds the id of the current lookup, so breaking out leaves the missing view's id
            // for the error message.
            id = R.id.openWeather;
            ImageView openWeather = ViewBindings.findChildViewById(rootView, id);
            if (openWeather == null) {
                break missingId;
            }

            id = R.id.schoolDelete;
            ImageView schoolDelete = ViewBindings.findChildViewById(rootView, id);
            if (schoolDelete == null) {
                break missingId;
            }

            id = R.id.schoolName;
            MarqueeTextView schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            id = R.id.sortArea;
            ImageView sortArea = ViewBindings.findChildViewById(rootView, id);
            if (sortArea == null) {
                break missingId;
            }

            // Not a lookup: the sortLayer element is the root, so a cast replaces the search and
            // no null check is needed; id still holds R.id.sortArea here, but the next lookup
            // overwrites it before any failure could use it.
            ConstraintLayout sortLayer = (ConstraintLayout) rootView;

            id = R.id.townName;
            TextView townName = ViewBindings.findChildViewById(rootView, id);
            if (townName == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must be a ConstraintLayout.
            return new AdapterSchoolSortItemBinding((ConstraintLayout) rootView, openWeather, schoolDelete, schoolName,
                    sortArea, sortLayer, townName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
