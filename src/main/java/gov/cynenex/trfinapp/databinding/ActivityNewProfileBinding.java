/*
 * Wraps the activity_new_profile layout, whose only required child is the role_circle
 * RelativeLayout. inflate creates the tree detached and passes the root to bind. bind returns a
 * binding if role_circle is found and throws a NullPointerException naming that id if it is not.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ActivityNewProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout roleCircle;

    /**
     * Reached only from bind after role_circle was found, so both fields are set.
     */
    private ActivityNewProfileBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout roleCircle) {
        this.rootView = rootView;
        this.roleCircle = roleCircle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The false argument keeps the new tree detached while still taking parent's layout
        // parameters. The later addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_new_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // With a single lookup, a break can only mean role_circle was missing, so the throw always
        // reports that id.
        missingId: {
            id = R.id.role_circle;
            RelativeLayout roleCircle = ViewBindings.findChildViewById(rootView, id);
            if (roleCircle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ActivityNewProfileBinding((ConstraintLayout) rootView, roleCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
