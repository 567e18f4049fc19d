/*
 * Gives typed references to the view_home_plan_my_travel layout: two text views and three images.
 * Inflation delegates to bind, which finds each child by id in order and throws with the resource
 * name of the first one that is missing.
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

import gov.cynenex.trfinapp.R;

public final class ViewHomePlanMyTravelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up from R.id.DTName, so renaming that id in the layout means renaming this field and
   * its lookup together.
   */
  @NonNull
  public final TextView DTName;

  @NonNull
  public final ImageView PMTHint;

  @NonNull
  public final ImageView PMTImage;

  @NonNull
  public final ImageView PMTPin;

  @NonNull
  public final TextView PMTTitle;

  /**
   * Private; bind calls it only after all five lookups have succeeded, so no argument is null.
   */
  private ViewHomePlanMyTravelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView DTName,
      @NonNull ImageView PMTHint, @NonNull ImageView PMTImage, @NonNull ImageView PMTPin,
      @NonNull TextView PMTTitle) {
    this.rootView = rootView;
    this.DTName = DTName;
    this.PMTHint = PMTHint;
    this.PMTImage = PMTImage;
    this.PMTPin = PMTPin;
    this.PMTTitle = PMTTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePlanMyTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePlanMyTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout parameters but not attached, so the add below is the
    // only attachment; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_plan_my_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePlanMyTravelBinding bind(@NonNull View rootView) {
    int id;
    // For example, if R.id.PMTHint is missing, DTName is found, the PMTHint test breaks out with
    // id equal to R.id.PMTHint, and the three lookups after it are skipped.
    missingId: {
      id = R.id.DTName;
      TextView DTName = ViewBindings.findChildViewById(rootView, id);
      if (DTName == null) {
        break missingId;
      }

      id = R.id.PMTHint;
      ImageView PMTHint = ViewBindings.findChildViewById(rootView, id);
      if (PMTHint == null) {
        break missingId;
      }

      id = R.id.PMTImage;
      ImageView PMTImage = ViewBindings.findChildViewById(rootView, id);
      if (PMTImage == null) {
        break missingId;
      }

      id = R.id.PMTPin;
      ImageView PMTPin = ViewBindings.findChildViewById(rootView, id);
      if (PMTPin == null) {
        break missingId;
      }

      id = R.id.PMTTitle;
      TextView PMTTitle = ViewBindings.findChildViewById(rootView, id);
      if (PMTTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so if the layout root is not a ConstraintLayout, this
      // line throws ClassCastException.
      return new ViewHomePlanMyTravelBinding((ConstraintLayout) rootView, DTName, PMTHint, PMTImage,
          PMTPin, PMTTitle);
    }
    // Turns the id kept from the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
