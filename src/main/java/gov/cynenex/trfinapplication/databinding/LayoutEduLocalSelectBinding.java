/*
 * Binds the layout_edu_local_select layout: a RelativeLayout root with back, share and menu
 * ImageViews, a location MarqueeTextView, a nested RelativeLayout and a LinearLayout container.
 * inflate builds the tree from the layout resource and calls bind. bind finds each child by id and
 * throws a NullPointerException naming the first one missing. Unlike the other children,
 * layoutLocalSelect is not looked up: it is the root itself, so getRoot() and layoutLocalSelect
 * return the same object.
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

/**
 * Every field is filled by bind, and layoutLocalSelect always refers to the same view as rootView.
 */
public final class LayoutEduLocalSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView imageView8;

  /**
   * Refers to the root, not a child, so it is always present once binding succeeds.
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
  public final ImageView shareBtn;

  private LayoutEduLocalSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView imageView8, @NonNull RelativeLayout layoutLocalSelect,
      @NonNull RelativeLayout localLayout, @NonNull MarqueeTextView locationTV,
      @NonNull LinearLayout messageContainer, @NonNull ImageView otherMenuBtn,
      @NonNull ImageView shareBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imageView8 = imageView8;
    this.layoutLocalSelect = layoutLocalSelect;
    this.localLayout = localLayout;
    this.locationTV = locationTV;
    this.messageContainer = messageContainer;
    this.otherMenuBtn = otherMenuBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEduLocalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEduLocalSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edu_local_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEduLocalSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a RelativeLayout
      // throws ClassCastException after backBtn and imageView8 are found but before the remaining
      // ids are checked.
      RelativeLayout layoutLocalSelect = (RelativeLayout) rootView;

      // The resource id names differ from the field names here and for message_container, so the
      // error message shows the resource spelling, not the field name.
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

      // The container is cast to LinearLayout at this assignment; a different view type with this
      // id throws ClassCastException.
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

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as the root and once as the layoutLocalSelect
      // field.
      return new LayoutEduLocalSelectBinding(layoutLocalSelect, backBtn, imageView8, layoutLocalSelect,
          localLayout, locationTV, messageContainer, otherMenuBtn, shareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
