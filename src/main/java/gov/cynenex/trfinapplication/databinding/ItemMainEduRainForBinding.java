/*
 * Binds the item_main_edu_rain_for layout: a ConstraintLayout root holding three TextViews and two
 * ImageViews, all required. inflate produces the tree and optionally adds it to a parent before
 * calling bind. bind finds the five ids one after another and returns the holder only if each is
 * present; otherwise it throws a NullPointerException with the missing resource name.
 */
package gov.cynenex.trfinapplication.databinding;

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

import gov.cynenex.trfinapplication.R;

public final class ItemMainEduRainForBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chanceTV;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView tempTV;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final ImageView weatherIV;

  /**
   * Private; bind is the only caller, and it reaches this point only after all five views were
   * found.
   */
  private ItemMainEduRainForBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chanceTV,
      @NonNull ImageView imageView15, @NonNull TextView tempTV, @NonNull TextView timeTV,
      @NonNull ImageView weatherIV) {
    this.rootView = rootView;
    this.chanceTV = chanceTV;
    this.imageView15 = imageView15;
    this.tempTV = tempTV;
    this.timeTV = timeTV;
    this.weatherIV = weatherIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainEduRainForBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainEduRainForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_main_edu_rain_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainEduRainForBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The order is chanceTV, imageView15, tempTV, timeTV, weatherIV; with tempTV and weatherIV
      // both missing, the block is left at tempTV and the message names only it.
      id = R.id.chanceTV;
      TextView chanceTV = ViewBindings.findChildViewById(rootView, id);
      if (chanceTV == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.tempTV;
      TextView tempTV = ViewBindings.findChildViewById(rootView, id);
      if (tempTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.weatherIV;
      ImageView weatherIV = ViewBindings.findChildViewById(rootView, id);
      if (weatherIV == null) {
        break missingId;
      }

      return new ItemMainEduRainForBinding((ConstraintLayout) rootView, chanceTV, imageView15,
          tempTV, timeTV, weatherIV);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
