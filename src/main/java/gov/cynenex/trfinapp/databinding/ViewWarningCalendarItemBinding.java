/*
 * Binds the view_warning_calendar_item layout, keeping its RelativeLayout root and one ImageView,
 * warning_img, as final fields. inflate builds the tree and calls bind. bind returns a binding
 * only when warning_img exists under the root and otherwise throws a NullPointerException naming
 * warning_img.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ViewWarningCalendarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView warningImg;

  /**
   * Only bind calls this, after warning_img has been found, so the field is never null.
   */
  private ViewWarningCalendarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView warningImg) {
    this.rootView = rootView;
    this.warningImg = warningImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarningCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied to the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWarningCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only guides the root's layout params, and attachment is
    // done below if requested.
    View root = inflater.inflate(R.layout.view_warning_calendar_item, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWarningCalendarItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // There is only one lookup, so any thrown message refers to warning_img.
    missingId: {
      id = R.id.warning_img;
      ImageView warningImg = ViewBindings.findChildViewById(rootView, id);
      if (warningImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewWarningCalendarItemBinding((RelativeLayout) rootView, warningImg);
    }
    // Maps the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
