/*
 * Binds a RelativeLayout toolbar with a back button, two title labels, a location row with an icon
 * and a scrolling location label, and save and share buttons. inflate inflates the layout and
 * passes the root to bind. bind resolves nine child views in a fixed order, and the binding exists
 * only when every one is present. Callers reach the views through the public fields, for example
 * to set titles or attach click listeners.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.MarqueeTextView;

public final class LayoutTransparentToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barBackBtn;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView locIconIV;

  @NonNull
  public final LinearLayout localLayout;

  @NonNull
  public final MarqueeTextView locationTV;

  @NonNull
  public final TextView radarBarTitle;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ImageView shareBtn;

  /**
   * Refers to the same view object as rootView, since the layout's root carries this id instead of
   * being searched for as a child.
   */
  @NonNull
  public final RelativeLayout transparentToolbarLayout;

  private LayoutTransparentToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barBackBtn, @NonNull TextView barTitle, @NonNull ImageView imageView8,
      @NonNull ImageView locIconIV, @NonNull LinearLayout localLayout,
      @NonNull MarqueeTextView locationTV, @NonNull TextView radarBarTitle,
      @NonNull ImageView saveBtn, @NonNull ImageView shareBtn,
      @NonNull RelativeLayout transparentToolbarLayout) {
    this.rootView = rootView;
    this.barBackBtn = barBackBtn;
    this.barTitle = barTitle;
    this.imageView8 = imageView8;
    this.locIconIV = locIconIV;
    this.localLayout = localLayout;
    this.locationTV = locationTV;
    this.radarBarTitle = radarBarTitle;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.transparentToolbarLayout = transparentToolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_transparent_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransparentToolbarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The searches run from the back button to the share button. Each one sets id first, so a
    // break leaves id naming the first missing view, and later views are not searched.
    missingId: {
      id = R.id.bar_backBtn;
      ImageView barBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (barBackBtn == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.locIconIV;
      ImageView locIconIV = ViewBindings.findChildViewById(rootView, id);
      if (locIconIV == null) {
        break missingId;
      }

      id = R.id.local_Layout;
      LinearLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.locationTV;
      // findChildViewById returns whatever type the assignment asks for. If the view with this id
      // is not a MarqueeTextView, a ClassCastException is thrown here instead of the missing view
      // error.
      MarqueeTextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.radar_bar_title;
      TextView radarBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (radarBarTitle == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // No lookup is needed, since this field is the root itself. So the only requirement is that
      // the root is a RelativeLayout, which is the same cast used for rootView.
      RelativeLayout transparentToolbarLayout = (RelativeLayout) rootView;

      return new LayoutTransparentToolbarBinding((RelativeLayout) rootView, barBackBtn, barTitle,
          imageView8, locIconIV, localLayout, locationTV, radarBarTitle, saveBtn, shareBtn,
          transparentToolbarLayout);
    }
    // getResourceName turns the int id into a readable name, e.g. a missing save button yields a
    // name ending in id/saveBtn in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
