/*
 * Collects the views of R.layout.layout_fish_warning_setting, whose root must be a
 * ConstraintLayout, into typed final fields. inflate builds the view tree and passes it to bind.
 * bind runs thirty-five child lookups in a fixed order and throws for the first id it cannot find;
 * otherwise it passes every view, positionally, to the private constructor. Most fields come in
 * sets of three sharing a stem, RainPerHour, RainSixHour, maxTempAlert, maxTempWarning,
 * minTempAlert, minTempWarning or pressure, with LessBtn, PlusBtn and TV suffixes.
 */
package gov.cynenex.trfinapplication.databinding;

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

import gov.cynenex.trfinapplication.R;

public final class LayoutFishWarningSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); no public field of this class refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every LessBtn and PlusBtn field is declared TextView rather than a button class, so the layout
   * may use TextView or any subclass for these ids; a widget outside that hierarchy makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextView RainPerHourLessBtn;

  @NonNull
  public final TextView RainPerHourPlusBtn;

  @NonNull
  public final TextView RainPerHourTV;

  @NonNull
  public final TextView RainSixHourLessBtn;

  @NonNull
  public final TextView RainSixHourPlusBtn;

  @NonNull
  public final TextView RainSixHourTV;

  /**
   * Five ImageViews named after their R.id constants, numbered 2, 5, 6, 7 and 8; each id must sit
   * on an ImageView or a subclass in the layout.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  /**
   * The temperature groups follow one pattern of LessBtn, PlusBtn and TV, in the order
   * maxTempAlert, maxTempWarning, minTempAlert, minTempWarning, which is also the order bind
   * searches them.
   */
  @NonNull
  public final TextView maxTempAlertLessBtn;

  @NonNull
  public final TextView maxTempAlertPlusBtn;

  @NonNull
  public final TextView maxTempAlertTV;

  @NonNull
  public final TextView maxTempWarningLessBtn;

  @NonNull
  public final TextView maxTempWarningPlusBtn;

  @NonNull
  public final TextView maxTempWarningTV;

  @NonNull
  public final TextView minTempAlertLessBtn;

  @NonNull
  public final TextView minTempAlertPlusBtn;

  @NonNull
  public final TextView minTempAlertTV;

  @NonNull
  public final TextView minTempWarningLessBtn;

  @NonNull
  public final TextView minTempWarningPlusBtn;

  @NonNull
  public final TextView minTempWarningTV;

  /**
   * The pressure group is the last three-field set; bind looks it up after the temperature groups
   * and before the plain textView fields.
   */
  @NonNull
  public final TextView pressureLessBtn;

  @NonNull
  public final TextView pressurePlusBtn;

  @NonNull
  public final TextView pressureTV;

  /**
   * Nine plain TextViews declared in the order textView, textView10, textView11, textView2 through
   * textView6, textView9, sorted as text rather than by number. bind searches in this same order,
   * so if both textView10 and textView2 are absent, the error names textView10.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  /**
   * All thirty-five children are passed positionally after the root, and long runs share the type
   * TextView. Swapping two arguments here or in the call in bind still compiles but binds fields
   * to the wrong views, so the parameter order must match that call exactly.
   */
  private LayoutFishWarningSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView RainPerHourLessBtn, @NonNull TextView RainPerHourPlusBtn,
      @NonNull TextView RainPerHourTV, @NonNull TextView RainSixHourLessBtn,
      @NonNull TextView RainSixHourPlusBtn, @NonNull TextView RainSixHourTV,
      @NonNull ImageView imageView2, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull TextView maxTempAlertLessBtn, @NonNull TextView maxTempAlertPlusBtn,
      @NonNull TextView maxTempAlertTV, @NonNull TextView maxTempWarningLessBtn,
      @NonNull TextView maxTempWarningPlusBtn, @NonNull TextView maxTempWarningTV,
      @NonNull TextView minTempAlertLessBtn, @NonNull TextView minTempAlertPlusBtn,
      @NonNull TextView minTempAlertTV, @NonNull TextView minTempWarningLessBtn,
      @NonNull TextView minTempWarningPlusBtn, @NonNull TextView minTempWarningTV,
      @NonNull TextView pressureLessBtn, @NonNull TextView pressurePlusBtn,
      @NonNull TextView pressureTV, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.RainPerHourLessBtn = RainPerHourLessBtn;
    this.RainPerHourPlusBtn = RainPerHourPlusBtn;
    this.RainPerHourTV = RainPerHourTV;
    this.RainSixHourLessBtn = RainSixHourLessBtn;
    this.RainSixHourPlusBtn = RainSixHourPlusBtn;
    this.RainSixHourTV = RainSixHourTV;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.maxTempAlertLessBtn = maxTempAlertLessBtn;
    this.maxTempAlertPlusBtn = maxTempAlertPlusBtn;
    this.maxTempAlertTV = maxTempAlertTV;
    this.maxTempWarningLessBtn = maxTempWarningLessBtn;
    this.maxTempWarningPlusBtn = maxTempWarningPlusBtn;
    this.maxTempWarningTV = maxTempWarningTV;
    this.minTempAlertLessBtn = minTempAlertLessBtn;
    this.minTempAlertPlusBtn = minTempAlertPlusBtn;
    this.minTempAlertTV = minTempAlertTV;
    this.minTempWarningLessBtn = minTempWarningLessBtn;
    this.minTempWarningPlusBtn = minTempWarningPlusBtn;
    this.minTempWarningTV = minTempWarningTV;
    this.pressureLessBtn = pressureLessBtn;
    this.pressurePlusBtn = pressurePlusBtn;
    this.pressureTV = pressureTV;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView9 = textView9;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFishWarningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes without LayoutParams, so
    // they are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFishWarningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the new root instead of parent;
    // a non-null parent still generates its LayoutParams.
    View root = inflater.inflate(R.layout.layout_fish_warning_setting, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFishWarningSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes id, so when one returns null and breaks out, id names exactly that
    // view for the exception after the block; later ids are never checked.
    missingId: {
      id = R.id.RainPerHourLessBtn;
      // The search result is cast to the declared type on assignment. A view with this id that is
      // not a TextView throws ClassCastException here instead of breaking out with the
      // missing-view error.
      TextView RainPerHourLessBtn = ViewBindings.findChildViewById(rootView, id);
      if (RainPerHourLessBtn == null) {
        break missingId;
      }

      id = R.id.RainPerHourPlusBtn;
      TextView RainPerHourPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (RainPerHourPlusBtn == null) {
        break missingId;
      }

      id = R.id.RainPerHourTV;
      TextView RainPerHourTV = ViewBindings.findChildViewById(rootView, id);
      if (RainPerHourTV == null) {
        break missingId;
      }

      id = R.id.RainSixHourLessBtn;
      TextView RainSixHourLessBtn = ViewBindings.findChildViewById(rootView, id);
      if (RainSixHourLessBtn == null) {
        break missingId;
      }

      id = R.id.RainSixHourPlusBtn;
      TextView RainSixHourPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (RainSixHourPlusBtn == null) {
        break missingId;
      }

      id = R.id.RainSixHourTV;
      TextView RainSixHourTV = ViewBindings.findChildViewById(rootView, id);
      if (RainSixHourTV == null) {
        break missingId;
      }

      // From here through imageView8 the target type is ImageView, so these ids must sit on
      // ImageView widgets or subclasses.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.maxTempAlertLessBtn;
      TextView maxTempAlertLessBtn = ViewBindings.findChildViewById(rootView, id);
      if (maxTempAlertLessBtn == null) {
        break missingId;
      }

      id = R.id.maxTempAlertPlusBtn;
      TextView maxTempAlertPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (maxTempAlertPlusBtn == null) {
        break missingId;
      }

      id = R.id.maxTempAlertTV;
      TextView maxTempAlertTV = ViewBindings.findChildViewById(rootView, id);
      if (maxTempAlertTV == null) {
        break missingId;
      }

      id = R.id.maxTempWarningLessBtn;
      TextView maxTempWarningLessBtn = ViewBindings.findChildViewById(rootView, id);
      if (maxTempWarningLessBtn == null) {
        break missingId;
      }

      id = R.id.maxTempWarningPlusBtn;
      TextView maxTempWarningPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (maxTempWarningPlusBtn == null) {
        break missingId;
      }

      id = R.id.maxTempWarningTV;
      TextView maxTempWarningTV = ViewBindings.findChildViewById(rootView, id);
      if (maxTempWarningTV == null) {
        break missingId;
      }

      id = R.id.minTempAlertLessBtn;
      TextView minTempAlertLessBtn = ViewBindings.findChildViewById(rootView, id);
      if (minTempAlertLessBtn == null) {
        break missingId;
      }

      id = R.id.minTempAlertPlusBtn;
      TextView minTempAlertPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minTempAlertPlusBtn == null) {
        break missingId;
      }

      id = R.id.minTempAlertTV;
      TextView minTempAlertTV = ViewBindings.findChildViewById(rootView, id);
      if (minTempAlertTV == null) {
        break missingId;
      }

      id = R.id.minTempWarningLessBtn;
      TextView minTempWarningLessBtn = ViewBindings.findChildViewById(rootView, id);
      if (minTempWarningLessBtn == null) {
        break missingId;
      }

      id = R.id.minTempWarningPlusBtn;
      TextView minTempWarningPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minTempWarningPlusBtn == null) {
        break missingId;
      }

      id = R.id.minTempWarningTV;
      TextView minTempWarningTV = ViewBindings.findChildViewById(rootView, id);
      if (minTempWarningTV == null) {
        break missingId;
      }

      id = R.id.pressureLessBtn;
      TextView pressureLessBtn = ViewBindings.findChildViewById(rootView, id);
      if (pressureLessBtn == null) {
        break missingId;
      }

      id = R.id.pressurePlusBtn;
      TextView pressurePlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (pressurePlusBtn == null) {
        break missingId;
      }

      id = R.id.pressureTV;
      TextView pressureTV = ViewBindings.findChildViewById(rootView, id);
      if (pressureTV == null) {
        break missingId;
      }

      // The plain TextView lookups run in text order of their names, textView10 and textView11
      // before textView2, matching the field and constructor order.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups returned views. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, and the argument order
      // must match the constructor's parameters one for one.
      return new LayoutFishWarningSettingBinding((ConstraintLayout) rootView, RainPerHourLessBtn,
          RainPerHourPlusBtn, RainPerHourTV, RainSixHourLessBtn, RainSixHourPlusBtn, RainSixHourTV,
          imageView2, imageView5, imageView6, imageView7, imageView8, maxTempAlertLessBtn,
          maxTempAlertPlusBtn, maxTempAlertTV, maxTempWarningLessBtn, maxTempWarningPlusBtn,
          maxTempWarningTV, minTempAlertLessBtn, minTempAlertPlusBtn, minTempAlertTV,
          minTempWarningLessBtn, minTempWarningPlusBtn, minTempWarningTV, pressureLessBtn,
          pressurePlusBtn, pressureTV, textView, textView10, textView11, textView2, textView3,
          textView4, textView5, textView6, textView9);
    }
    // For example, a tree lacking R.id.pressureTV leaves id equal to that constant after the
    // break. getResourceName then turns it into a full name of the form package:id/pressureTV,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
