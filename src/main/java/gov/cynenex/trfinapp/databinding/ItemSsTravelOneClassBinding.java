/*
 * Turns the item_ss_travel_one_class layout into a typed holder for its ConstraintLayout root and
 * four child views, two ImageViews and two TextViews. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and throws with the resource name of the first one it
 * cannot find, so a returned binding always has all four fields set. Callers use getRoot to place
 * the view and the public fields to fill it.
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

public final class ItemSsTravelOneClassBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot. bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView siteImage;

  @NonNull
  public final TextView siteLoc;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final ImageView sitePin;

  /**
   * Private, so an instance can only come from bind after all four lookups have succeeded.
   */
  private ItemSsTravelOneClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView siteImage, @NonNull TextView siteLoc, @NonNull TextView siteName,
      @NonNull ImageView sitePin) {
    this.rootView = rootView;
    this.siteImage = siteImage;
    this.siteLoc = siteLoc;
    this.siteName = siteName;
    this.sitePin = sitePin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsTravelOneClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSsTravelOneClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here. parent only supplies layout params, and attaching is
    // done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ss_travel_one_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsTravelOneClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.site_image;
      ImageView siteImage = ViewBindings.findChildViewById(rootView, id);
      if (siteImage == null) {
        break missingId;
      }

      id = R.id.site_loc;
      TextView siteLoc = ViewBindings.findChildViewById(rootView, id);
      if (siteLoc == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.site_pin;
      ImageView sitePin = ViewBindings.findChildViewById(rootView, id);
      if (sitePin == null) {
        break missingId;
      }

      return new ItemSsTravelOneClassBinding((ConstraintLayout) rootView, siteImage, siteLoc,
          siteName, sitePin);
    }
    // Reached only through a break. Example: if site_image and site_loc are found but site_name is
    // not, id holds R.id.site_name, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
