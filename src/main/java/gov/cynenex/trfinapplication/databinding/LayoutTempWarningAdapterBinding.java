/*
 * Binds the LinearLayout row used in the temperature warning list, holding a fish name label, a
 * fish picture and a status image. inflate inflates the layout and passes the root to bind. bind
 * searches for the three children in turn and builds the binding only when all are found, so every
 * public field is non-null once an instance exists.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class LayoutTempWarningAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fishNameTV;

  @NonNull
  public final ImageView fishPicIV;

  @NonNull
  public final ImageView fishStatusIV;

  private LayoutTempWarningAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fishNameTV, @NonNull ImageView fishPicIV,
      @NonNull ImageView fishStatusIV) {
    this.rootView = rootView;
    this.fishNameTV = fishNameTV;
    this.fishPicIV = fishPicIV;
    this.fishStatusIV = fishStatusIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTempWarningAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTempWarningAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root happens below, so true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_temp_warning_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTempWarningAdapterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each break leaves id holding the view that was not found. Searching stops at the first miss,
    // so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.fishNameTV;
      TextView fishNameTV = ViewBindings.findChildViewById(rootView, id);
      if (fishNameTV == null) {
        break missingId;
      }

      id = R.id.fishPicIV;
      // The result is cast to ImageView when assigned, so a view with this id of another type
      // throws ClassCastException here instead of breaking out.
      ImageView fishPicIV = ViewBindings.findChildViewById(rootView, id);
      if (fishPicIV == null) {
        break missingId;
      }

      id = R.id.fishStatusIV;
      ImageView fishStatusIV = ViewBindings.findChildViewById(rootView, id);
      if (fishStatusIV == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutTempWarningAdapterBinding((LinearLayout) rootView, fishNameTV, fishPicIV,
          fishStatusIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
