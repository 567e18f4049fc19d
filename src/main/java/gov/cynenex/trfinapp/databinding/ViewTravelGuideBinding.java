/*
 * Binds the view_travel_guide layout, holding its ConstraintLayout root and one ImageView,
 * guilde_close_bt, as final fields. inflate builds the tree and passes it to bind. bind returns a
 * binding only when guilde_close_bt is found and otherwise throws a NullPointerException with that
 * id's resource name.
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

public final class ViewTravelGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guildeCloseBt;

  /**
   * Only bind calls this, after the close image has been found.
   */
  private ViewTravelGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guildeCloseBt) {
    this.rootView = rootView;
    this.guildeCloseBt = guildeCloseBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; parent is used only for layout params.
    View root = inflater.inflate(R.layout.view_travel_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With a single lookup, the exception, when thrown, always names guilde_close_bt.
    missingId: {
      id = R.id.guilde_close_bt;
      ImageView guildeCloseBt = ViewBindings.findChildViewById(rootView, id);
      if (guildeCloseBt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewTravelGuideBinding((ConstraintLayout) rootView, guildeCloseBt);
    }
    // Converts the missing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
