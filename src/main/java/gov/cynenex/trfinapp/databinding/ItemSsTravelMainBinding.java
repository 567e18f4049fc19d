/*
 * Binds item_ss_travel_main, a ConstraintLayout holding an ImageView, site_image_1, and a
 * TextView, site_name_2. inflate creates the tree, optionally adds it to a parent and passes it to
 * bind, which fills the two final fields or throws a NullPointerException that names the first
 * missing id.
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

public final class ItemSsTravelMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView siteImage1;

  @NonNull
  public final TextView siteName2;

  private ItemSsTravelMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView siteImage1, @NonNull TextView siteName2) {
    this.rootView = rootView;
    this.siteImage1 = siteImage1;
    this.siteName2 = siteName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsTravelMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attach false gives the root the parent's layout params
   * without adding it. The addView afterward requires a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static ItemSsTravelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ss_travel_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsTravelMainBinding bind(@NonNull View rootView) {
    int id;
    // site_image_1 is checked before site_name_2, so a root missing both reports site_image_1 and
    // never reaches the second lookup.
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

      return new ItemSsTravelMainBinding((ConstraintLayout) rootView, siteImage1, siteName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
