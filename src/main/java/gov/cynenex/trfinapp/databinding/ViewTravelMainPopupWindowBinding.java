/*
 * Binds the view_travel_main_popup_window layout, exposing its ConstraintLayout root and two
 * ImageViews, confirm_button and imageView, as final fields. Both inflate overloads hand the new
 * tree to bind. bind looks up confirm_button first and imageView second, then builds the binding.
 * If either is missing, it throws a NullPointerException naming the first absent id.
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

public final class ViewTravelMainPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Private; reached only from bind once both images have been resolved, so neither field is null.
   */
  private ViewTravelMainPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmButton, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelMainPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the root has no container layout params until
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelMainPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater, while a non-null parent still yields
    // matching layout params.
    View root = inflater.inflate(R.layout.view_travel_main_popup_window, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent when attachToParent is true, as it is used here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelMainPopupWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if confirm_button is present and imageView is absent, id holds R.id.imageView at
    // the break, so the message names imageView; if both are absent, it names confirm_button.
    missingId: {
      id = R.id.confirm_button;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewTravelMainPopupWindowBinding((ConstraintLayout) rootView, confirmButton,
          imageView);
    }
    // Only reached by a break; id is then the unresolved child, shown by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
