/*
 * Binds the activity_start layout, whose only required child is the startVersion text view under a
 * ConstraintLayout root. bind finds it by the ID start_version and throws a NullPointerException
 * naming that ID if it is absent. The inflate overloads load the layout and delegate to bind.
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

/**
 * A collection of designer-specified widgets for a screen.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)}.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView startVersion;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView startVersion) {
    this.rootView = rootView;
    this.startVersion = startVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it only supplies layout
   * parameters to the inflated root.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the throw below is reached only when start_version is absent, so its
    // message always names that ID.
    missingId: {
      id = R.id.start_version;
      TextView startVersion = ViewBindings.findChildViewById(rootView, id);
      if (startVersion == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityStartBinding((ConstraintLayout) rootView, startVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
