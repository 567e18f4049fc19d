/*
 * Wraps the adapter_school_search_record layout, a ConstraintLayout root with two ImageViews and a
 * MarqueeTextView, in a holder of non-null references that does not change. inflate builds the
 * tree and delegates to bind, which checks the three ids in order and throws on the first one that
 * is absent.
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

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

public final class AdapterSchoolSearchRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img01;

    @NonNull
    public final MarqueeTextView schoolMainSelectName;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Called only from bind, once all three children are found.
     */
    private AdapterSchoolSearchRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img01,
            @NonNull MarqueeTextView schoolMainSelectName, @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.img01 = img01;
        this.schoolMainSelectName = schoolMainSelectName;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSchoolSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSchoolSearchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout root, not parent, because attachToRoot is false; parent here only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.adapter_school_search_record, parent, false);
        // A true attachToParent with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSchoolSearchRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup so the code after the labeled block knows which view
            // was missing.
            id = R.id.img01;
            ImageView img01 = ViewBindings.findChildViewById(rootView, id);
            if (img01 == null) {
                break missingId;
            }

            id = R.id.schoolMainSelectName;
            MarqueeTextView schoolMainSelectName = ViewBindings.findChildViewById(rootView, id);
            if (schoolMainSelectName == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new AdapterSchoolSearchRecordBinding((ConstraintLayout) rootView, img01, schoolMainSelectName,
                    searchIcon);
        }
        // Example: if searchIcon is absent, img01 and schoolMainSelectName pass, id is
        // R.id.searchIcon, and that name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
