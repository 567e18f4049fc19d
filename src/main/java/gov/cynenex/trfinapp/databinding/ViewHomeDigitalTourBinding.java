/*
 * Binds the view_home_digital_tour layout, a ConstraintLayout root with two image views and three
 * text views found by id. inflate delegates to bind. bind checks the five children in order and
 * throws naming the first missing id; otherwise it builds the holder. backgroundLayer is the root
 * itself, so it and getRoot return the same object.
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

public final class ViewHomeDigitalTourBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; holds the root after bind has cast it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView DTImage;

  @NonNull
  public final TextView DTInfo;

  @NonNull
  public final TextView DTName;

  @NonNull
  public final ImageView DTPin;

  @NonNull
  public final TextView DTTitle;

  @NonNull
  public final ConstraintLayout backgroundLayer;

  /**
   * Private, so instances come only from bind, which passes every view after checking it for null.
   */
  private ViewHomeDigitalTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView DTImage, @NonNull TextView DTInfo, @NonNull TextView DTName,
      @NonNull ImageView DTPin, @NonNull TextView DTTitle,
      @NonNull ConstraintLayout backgroundLayer) {
    this.rootView = rootView;
    this.DTImage = DTImage;
    this.DTInfo = DTInfo;
    this.DTName = DTName;
    this.DTPin = DTPin;
    this.DTTitle = DTTitle;
    this.backgroundLayer = backgroundLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDigitalTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived LayoutParams and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDigitalTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // If bind then throws, the root remains added to parent.
    View root = inflater.inflate(R.layout.view_home_digital_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDigitalTourBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.DTImage;
      // Each assignment is an unchecked cast from the generic lookup, so a child of the wrong
      // class under this id throws ClassCastException instead of taking the missing-id path.
      ImageView DTImage = ViewBindings.findChildViewById(rootView, id);
      if (DTImage == null) {
        break missingId;
      }

      id = R.id.DTInfo;
      TextView DTInfo = ViewBindings.findChildViewById(rootView, id);
      if (DTInfo == null) {
        break missingId;
      }

      id = R.id.DTName;
      TextView DTName = ViewBindings.findChildViewById(rootView, id);
      if (DTName == null) {
        break missingId;
      }

      id = R.id.DTPin;
      ImageView DTPin = ViewBindings.findChildViewById(rootView, id);
      if (DTPin == null) {
        break missingId;
      }

      id = R.id.DTTitle;
      TextView DTTitle = ViewBindings.findChildViewById(rootView, id);
      if (DTTitle == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so missing children are reported before a wrong
      // root class raises ClassCastException.
      ConstraintLayout backgroundLayer = (ConstraintLayout) rootView;

      return new ViewHomeDigitalTourBinding((ConstraintLayout) rootView, DTImage, DTInfo, DTName,
          DTPin, DTTitle, backgroundLayer);
    }
    // Yields a name such as "gov.cynenex.trfinapp:id/DTPin" when DTPin is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
