/*
 * Wraps the custom_dialog_health_disease_scroll_info layout in an object holding its
 * ConstraintLayout root and two ImageView children. Both inflate overloads end in bind, and bind
 * can also be used on a view inflated elsewhere. bind looks each child up by ID and throws on the
 * first one it cannot find, so the private constructor only ever receives non-null views.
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

public final class CustomDialogHealthDiseaseScrollInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView contentImage;

  private CustomDialogHealthDiseaseScrollInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogHealthDiseaseScrollInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogHealthDiseaseScrollInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.custom_dialog_health_disease_scroll_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogHealthDiseaseScrollInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. So if
    // closeBtn is found but contentImage is not, the message names contentImage.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      return new CustomDialogHealthDiseaseScrollInfoBinding((ConstraintLayout) rootView, closeBtn,
          contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
