/*
 * Binds the custom_dialog_travel_info layout, a RelativeLayout root with three ImageView children:
 * iconCloseBt, iconGoTravelBt and iconTravelImg. Callers either inflate it, optionally into a
 * parent, or bind an existing view. Either way, bind resolves the three IDs in order and throws a
 * NullPointerException naming the first missing one.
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

public final class CustomDialogTravelInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconCloseBt;

  @NonNull
  public final ImageView iconGoTravelBt;

  /**
   * Shares its ID with the LinearLayout field in the town status binding but is typed here as an
   * ImageView. Each binding class resolves the ID against its own layout.
   */
  @NonNull
  public final ImageView iconTravelImg;

  private CustomDialogTravelInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconCloseBt, @NonNull ImageView iconGoTravelBt,
      @NonNull ImageView iconTravelImg) {
    this.rootView = rootView;
    this.iconCloseBt = iconCloseBt;
    this.iconGoTravelBt = iconGoTravelBt;
    this.iconTravelImg = iconTravelImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTravelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTravelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_travel_info, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps bind working on the inflated root. With a null parent and
      // attachToParent true, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTravelInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconCloseBt;
      ImageView iconCloseBt = ViewBindings.findChildViewById(rootView, id);
      if (iconCloseBt == null) {
        break missingId;
      }

      id = R.id.iconGoTravelBt;
      ImageView iconGoTravelBt = ViewBindings.findChildViewById(rootView, id);
      if (iconGoTravelBt == null) {
        break missingId;
      }

      id = R.id.iconTravelImg;
      ImageView iconTravelImg = ViewBindings.findChildViewById(rootView, id);
      if (iconTravelImg == null) {
        break missingId;
      }

      // All three views share the ImageView type, so matching the constructor's argument order is
      // what keeps each field pointing at its own view.
      return new CustomDialogTravelInfoBinding((RelativeLayout) rootView, iconCloseBt,
          iconGoTravelBt, iconTravelImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
