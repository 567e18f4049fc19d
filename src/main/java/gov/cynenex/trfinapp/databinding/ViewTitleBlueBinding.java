/*
 * Binds the view_title_blue layout into the same shape as ViewTitleBinding: a RelativeLayout bar
 * with left and right image, text and container views, plus a centre title. bind looks up seven
 * children by the same ids and view types that ViewTitleBinding uses, so this layout must define
 * all of them under those names. The eighth field, titleVw, is simply the root. Both inflate
 * overloads end in bind. Any instance is fully populated, and any absent child raises a
 * NullPointerException naming its id.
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

public final class ViewTitleBlueBinding implements ViewBinding {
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
   * Set to the root in bind, so it is the same object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout titleVw;

  /**
   * Private; bind is the only caller and supplies every view only after all lookups have passed.
   */
  private ViewTitleBlueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImg,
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
  public static ViewTitleBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only informs layout params, and attachment
    // happens next if requested.
    View root = inflater.inflate(R.layout.view_title_blue, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that ask to attach must
      // pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBlueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Children are checked in the order leftImg, leftText, leftVw, rightImage, rightText, rightVw,
    // title; for example, if leftVw is missing, the error names leftVw even when later ones are
    // missing too.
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

      // titleVw comes from the root cast to RelativeLayout, so it needs no lookup and cannot fail
      // as missing.
      RelativeLayout titleVw = (RelativeLayout) rootView;

      // rootView and titleVw receive the same RelativeLayout instance.
      return new ViewTitleBlueBinding((RelativeLayout) rootView, leftImg, leftText, leftVw,
          rightImage, rightText, rightVw, title, titleVw);
    }
    // id here is the id that triggered the break, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
