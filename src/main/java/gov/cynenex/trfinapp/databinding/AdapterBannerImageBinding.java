/*
 * Binds the adapter_banner_image layout, a ConstraintLayout root that holds one required ImageView
 * named img. bind looks img up by ID and throws a NullPointerException naming it when it is
 * absent. The inflate overloads load the layout, optionally add it to a parent, and delegate to
 * bind.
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

/**
 * A collection of designer-specified widgets for a screen.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)}.
 */
public final class AdapterBannerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Private; only bind constructs instances, after img has been found.
   */
  private AdapterBannerImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. Passing parent with attachment off still
   * lets the inflater give the root layout parameters taken from parent.
   */
  @NonNull
  public static AdapterBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBannerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root cast raises ClassCastException if the layout's root is not a ConstraintLayout.
      return new AdapterBannerImageBinding((ConstraintLayout) rootView, img);
    }
    // Only img can be missing here, so the message always ends in id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
