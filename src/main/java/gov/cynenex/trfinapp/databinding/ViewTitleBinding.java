/*
 * Binds the view_title layout, a RelativeLayout bar with a left group (image, text, container), a
 * right group of the same three kinds, and a centre title TextView. bind looks up those seven
 * children by id in a fixed order and fills the eighth field, titleVw, with the root itself rather
 * than with a found child. Both inflate overloads route through bind. Any instance therefore holds
 * all nine references, and a layout missing any of the seven children fails with a
 * NullPointerException naming the first absent id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ViewTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final RelativeLayout leftVw;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout rightVw;

  @NonNull
  public final TextView title;

  /**
   * Holds the same object as rootView, so changes made through titleVw and through getRoot land on
   * one view.
   */
  @NonNull
  public final RelativeLayout titleVw;

  /**
   * Called only by bind after all seven lookups succeed, so every field here is non-null.
   */
  private ViewTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImg,
      @NonNull TextView leftText, @NonNull RelativeLayout leftVw, @NonNull ImageView rightImage,
      @NonNull TextView rightText, @NonNull RelativeLayout rightVw, @NonNull TextView title,
      @NonNull RelativeLayout titleVw) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.leftText = leftText;
    this.leftVw = leftVw;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.rightVw = rightVw;
    this.title = title;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated bar carries no container layout params until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.view_title, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run leftImg, leftText, leftVw, rightImage, rightText, rightVw, title, and the first
    // null ends the block; for example, if rightText and title are both absent, id is left at
    // R.id.rightText.
    missingId: {
      id = R.id.leftImg;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.leftVw;
      RelativeLayout leftVw = ViewBindings.findChildViewById(rootView, id);
      if (leftVw == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.rightVw;
      RelativeLayout rightVw = ViewBindings.findChildViewById(rootView, id);
      if (rightVw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup is done for titleVw: it is the root cast to RelativeLayout, so it can never be
      // the missing view.
      RelativeLayout titleVw = (RelativeLayout) rootView;

      // The root is cast twice to the same RelativeLayout, once for rootView and once as titleVw,
      // so both constructor arguments refer to one object.
      return new ViewTitleBinding((RelativeLayout) rootView, leftImg, leftText, leftVw, rightImage,
          rightText, rightVw, title, titleVw);
    }
    // Only reached through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
