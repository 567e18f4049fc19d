/*
 * Gives typed access to the custom_dialog_health_alert layout: a ConstraintLayout root with three
 * images, three text views and a close button image. The inflate overloads create the layout and
 * hand its root to bind; bind takes the root as bg and finds every other view beneath it. It
 * throws a NullPointerException naming the first id it cannot find, so each field is set on any
 * instance it returns.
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

public final class CustomDialogHealthAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertImg;

  @NonNull
  public final ImageView alertLevelImg;

  @NonNull
  public final TextView alertLevelText;

  @NonNull
  public final TextView alertMsg;

  /**
   * Bound from the id alertlvText, separate from alert_level_text behind alertLevelText; the two
   * text views are distinct, and field names come from ids with underscores turned into camel
   * case.
   */
  @NonNull
  public final TextView alertlvText;

  /**
   * The same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView speaker;

  private CustomDialogHealthAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertImg, @NonNull ImageView alertLevelImg,
      @NonNull TextView alertLevelText, @NonNull TextView alertMsg, @NonNull TextView alertlvText,
      @NonNull ConstraintLayout bg, @NonNull ImageView closeBtn, @NonNull ImageView speaker) {
    this.rootView = rootView;
    this.alertImg = alertImg;
    this.alertLevelImg = alertLevelImg;
    this.alertLevelText = alertLevelText;
    this.alertMsg = alertMsg;
    this.alertlvText = alertlvText;
    this.bg = bg;
    this.closeBtn = closeBtn;
    this.speaker = speaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogHealthAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogHealthAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout parameters; attachToParent true needs a
    // non-null parent because addView is called on it below.
    View root = inflater.inflate(R.layout.custom_dialog_health_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogHealthAlertBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and the first null ends the block, so
      // the later views are not searched at all.
      id = R.id.alert_img;
      ImageView alertImg = ViewBindings.findChildViewById(rootView, id);
      if (alertImg == null) {
        break missingId;
      }

      id = R.id.alert_level_img;
      ImageView alertLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (alertLevelImg == null) {
        break missingId;
      }

      id = R.id.alert_level_text;
      TextView alertLevelText = ViewBindings.findChildViewById(rootView, id);
      if (alertLevelText == null) {
        break missingId;
      }

      id = R.id.alert_msg;
      TextView alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.alertlvText;
      TextView alertlvText = ViewBindings.findChildViewById(rootView, id);
      if (alertlvText == null) {
        break missingId;
      }

      // This cast sits between lookups but never breaks out; a root that is not a ConstraintLayout
      // throws ClassCastException here, even if closeBtn or speaker is also missing.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      return new CustomDialogHealthAlertBinding((ConstraintLayout) rootView, alertImg, alertLevelImg,
          alertLevelText, alertMsg, alertlvText, bg, closeBtn, speaker);
    }
    // If speaker is the only absent view, id is R.id.speaker and the message ends with its
    // package:id/speaker resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
