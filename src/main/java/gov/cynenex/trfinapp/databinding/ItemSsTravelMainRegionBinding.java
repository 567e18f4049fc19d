/*
 * Binds item_ss_travel_main_region, which repeats the two ids of ItemSsTravelMainBinding,
 * site_image_1 and site_name_2, and adds a third ImageView, triangle, under a ConstraintLayout
 * root. inflate creates the tree and optionally attaches it, and bind resolves the three ids in
 * order. bind returns a holder with final fields, or throws a NullPointerException that names the
 * first id it could not find.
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

public final class ItemSsTravelMainRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView siteImage1;

  @NonNull
  public final TextView siteName2;

  @NonNull
  public final ImageView triangle;

  private ItemSsTravelMainRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView siteImage1, @NonNull TextView siteName2, @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.siteImage1 = siteImage1;
    this.siteName2 = siteName2;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsTravelMainRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflated root its layout params, but attaching is left to the explicit
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemSsTravelMainRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ss_travel_main_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsTravelMainRegionBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is site_image_1, site_name_2, triangle. A layout with the first two but no
    // triangle fails on the third lookup, and the message names triangle.
    missingId: {
      ImageView siteImage1 = ViewBindings.findChildViewById(rootView, R.id.site_image_1);
      if (siteImage1 == null) {
        id = R.id.site_image_1;
        break missingId;
      }

      TextView siteName2 = ViewBindings.findChildViewById(rootView, R.id.site_name_2);
      if (siteName2 == null) {
        id = R.id.site_name_2;
        break missingId;
      }

      ImageView triangle = ViewBindings.findChildViewById(rootView, R.id.triangle);
      if (triangle == null) {
        id = R.id.triangle;
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new ItemSsTravelMainRegionBinding((ConstraintLayout) rootView, siteImage1, siteName2,
          triangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
