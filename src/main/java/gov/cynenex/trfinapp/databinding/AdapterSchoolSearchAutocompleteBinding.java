/*
 * Binds the adapter_school_search_autocomplete layout, whose RelativeLayout root contains two
 * ConstraintLayout sections, two ImageViews, a name MarqueeTextView and area and count TextViews.
 * Inflation hands the root to bind, which resolves the children by id, reuses the root itself as
 * the itemLayer field and builds a holder that does not change. A missing child aborts with an
 * exception naming its resource id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

public final class AdapterSchoolSearchAutocompleteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img01;

    /**
     * Same object as rootView: bind assigns it from the root rather than looking it up, so the
     * root is exposed under two names.
     */
    @NonNull
    public final RelativeLayout itemLayer;

    @NonNull
    public final ConstraintLayout itemLayer1;

    @NonNull
    public final ConstraintLayout itemLayer2;

    @NonNull
    public final TextView schoolMainSelectArea;

    @NonNull
    public final MarqueeTextView schoolMainSelectName;

    @NonNull
    public final TextView schoolSearchRecyclerViewCount;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Private; bind is the only caller and passes rootView twice, as the root and as itemLayer.
     */
    private AdapterSchoolSearchAutocompleteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img01,
            @NonNull RelativeLayout itemLayer, @NonNull ConstraintLayout itemLayer1,
            @NonNull ConstraintLayout itemLayer2, @NonNull TextView schoolMainSelectArea,
            @NonNull MarqueeTextView schoolMainSelectName, @NonNull TextView schoolSearchRecyclerViewCount,
            @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.img01 = img01;
        this.itemLayer = itemLayer;
        this.itemLayer1 = itemLayer1;
        this.itemLayer2 = itemLayer2;
        this.schoolMainSelectArea = schoolMainSelectArea;
        this.schoolMainSelectName = schoolMainSelectName;
        this.schoolSearchRecyclerViewCount = schoolSearchRecyclerViewCount;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSchoolSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSchoolSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root even when parent is given;
        // attaching, if asked for, happens just below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.adapter_school_search_autocomplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSchoolSearchAutocompleteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // If this lookup fails, id already holds R.id.img01, which the code after the block
            // turns into the error message.
            id = R.id.img01;
            ImageView img01 = ViewBindings.findChildViewById(rootView, id);
            if (img01 == null) {
                break missingId;
            }

            // The root is not searched by id: the layout's itemLayer element is the root itself,
            // so it is taken by a cast and needs no null check, and id is left unchanged.
            RelativeLayout itemLayer = (RelativeLayout) rootView;

            id = R.id.itemLayer1;
            ConstraintLayout itemLayer1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayer1 == null) {
                break missingId;
            }

            id = R.id.itemLayer2;
            ConstraintLayout itemLayer2 = ViewBindings.findChildViewById(rootView, id);
            if (itemLayer2 == null) {
                break missingId;
            }

            id = R.id.schoolMainSelectArea;
            TextView schoolMainSelectArea = ViewBindings.findChildViewById(rootView, id);
            if (schoolMainSelectArea == null) {
                break missingId;
            }

            id = R.id.schoolMainSelectName;
            MarqueeTextView schoolMainSelectName = ViewBindings.findChildViewById(rootView, id);
            if (schoolMainSelectName == null) {
                break missingId;
            }

            // For example, if this view were absent, the five earlier lookups pass, id becomes
            // R.id.schoolSearchRecyclerViewCount, and the thrown message carries its resource
            // name.
            id = R.id.schoolSearchRecyclerViewCount;
            TextView schoolSearchRecyclerViewCount = ViewBindings.findChildViewById(rootView, id);
            if (schoolSearchRecyclerViewCount == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new AdapterSchoolSearchAutocompleteBinding((RelativeLayout) rootView, img01, itemLayer, itemLayer1,
                    itemLayer2, schoolMainSelectArea, schoolMainSelectName, schoolSearchRecyclerViewCount, searchIcon);
        }
        // getResourceName yields the package:type/entry form of the last id tried, which is the
        // view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
