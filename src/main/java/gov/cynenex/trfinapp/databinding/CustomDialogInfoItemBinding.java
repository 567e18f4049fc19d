/*
 * Binds the custom_dialog_info_item layout, a RelativeLayout root with an ImageView child whose ID
 * is info_img. Both inflate overloads funnel into bind, which resolves the image and throws a
 * NullPointerException naming info_img if it is missing.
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

public final class CustomDialogInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView and getRoot(), so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final RelativeLayout imageTourPageMainContainer;

  @NonNull
  public final ImageView infoImg;

  private CustomDialogInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageTourPageMainContainer, @NonNull ImageView infoImg) {
    this.rootView = rootView;
    this.imageTourPageMainContainer = imageTourPageMainContainer;
    this.infoImg = infoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById only searches descendants, so the root container is cast directly
      // instead of looked up. This step cannot break out of the block, but a root of another type
      // throws ClassCastException.
      RelativeLayout imageTourPageMainContainer = (RelativeLayout) rootView;

      id = R.id.info_img;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      return new CustomDialogInfoItemBinding((RelativeLayout) rootView, imageTourPageMainContainer,
          infoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
