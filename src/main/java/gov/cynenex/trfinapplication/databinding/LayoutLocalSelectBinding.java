/*
 * Holds typed references to the location selection header: back, save, share and menu image
 * buttons, a marquee location label, a message container and a nested layout. inflate builds the
 * tree from the layout resource and hands the root to bind. bind looks up each child by ID in a
 * fixed order and returns the binding only when every one is found; otherwise it throws
 * NullPointerException naming the first absent ID. The root must be a RelativeLayout, or the casts
 * in bind fail.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.MarqueeTextView;

@SuppressWarnings("RedundantSuppression")
public final class LayoutLocalSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView imageView8;

  /**
   * This refers to the root RelativeLayout itself, so it and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout layoutLocalSelect;

  @NonNull
  public final RelativeLayout localLayout;

  @NonNull
  public final MarqueeTextView locationTV;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ImageView otherMenuBtn;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ImageView shareBtn;

  private LayoutLocalSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView imageView8, @NonNull RelativeLayout layoutLocalSelect,
      @NonNull RelativeLayout localLayout, @NonNull MarqueeTextView locationTV,
      @NonNull LinearLayout messageContainer, @NonNull ImageView otherMenuBtn,
      @NonNull ImageView saveBtn, @NonNull ImageView shareBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imageView8 = imageView8;
    this.layoutLocalSelect = layoutLocalSelect;
    this.localLayout = localLayout;
    this.locationTV = locationTV;
    this.messageContainer = messageContainer;
    this.otherMenuBtn = otherMenuBtn;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added below. Because of that, parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_local_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backBtn;
      // findChildViewById returns null when no child has the ID. A child that has the ID but a
      // different type fails at this assignment with ClassCastException instead of breaking out.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is this view. It sits between two
      // lookups, so id still holds R.id.imageView8 at this point.
      RelativeLayout layoutLocalSelect = (RelativeLayout) rootView;

      // The resource ID uses an underscore while the field is named localLayout; message_container
      // maps to messageContainer the same way.
      id = R.id.local_Layout;
      RelativeLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.locationTV;
      MarqueeTextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.otherMenuBtn;
      ImageView otherMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherMenuBtn == null) {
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

      return new LayoutLocalSelectBinding((RelativeLayout) rootView, backBtn, imageView8,
          layoutLocalSelect, localLayout, locationTV, messageContainer, otherMenuBtn, saveBtn,
          shareBtn);
    }
    // This is reached only by a break, with id set to the lookup that failed. getResourceName
    // turns that ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
