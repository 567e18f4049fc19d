/*
 * Binds the view_home_air_quality layout, whose ConstraintLayout root holds text views, image
 * views, two CircularProgressBar widgets and a LinearLayout. inflate creates the view tree and
 * hands it to bind. bind resolves seventeen children by id in a fixed sequence and either builds
 * the holder or throws for the first absent one. The root is exposed twice, through getRoot and
 * the backgroundLayer field, so both name the same ConstraintLayout.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import gov.cynenex.trfinapp.R;

public final class ViewHomeAirQualityBinding implements ViewBinding {
  /**
   * Private, and returned as-is by getRoot; bind casts the root to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AQIAddrText;

  @NonNull
  public final ImageView AQIAlertTable;

  @NonNull
  public final ImageView AQILoc;

  /**
   * CircularProgressBar comes from the imported com.mikhaellopez.circularprogressbar package, not
   * from android.widget, so its setters are that library's API.
   */
  @NonNull
  public final CircularProgressBar AQIProgressBar;

  @NonNull
  public final TextView AQIQaBtn;

  @NonNull
  public final TextView AQITitle;

  @NonNull
  public final TextView AQIValueNumText;

  @NonNull
  public final TextView AQIValueText;

  @NonNull
  public final TextView AQIValueTitle;

  @NonNull
  public final CircularProgressBar PM25ProgressBar;

  @NonNull
  public final TextView PM25ValueNumText;

  @NonNull
  public final TextView PM25ValueText;

  @NonNull
  public final TextView PM25ValueTitle;

  @NonNull
  public final TextView aqiMsg;

  /**
   * Not found by id: bind assigns it the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout backgroundLayer;

  @NonNull
  public final ImageView iconAQIInfo;

  @NonNull
  public final ImageView iconAQIInfoClose;

  @NonNull
  public final LinearLayout layer01;

  /**
   * Private, so bind is the only way in; the argument order must match the call in bind exactly.
   */
  private ViewHomeAirQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AQIAddrText, @NonNull ImageView AQIAlertTable, @NonNull ImageView AQILoc,
      @NonNull CircularProgressBar AQIProgressBar, @NonNull TextView AQIQaBtn,
      @NonNull TextView AQITitle, @NonNull TextView AQIValueNumText, @NonNull TextView AQIValueText,
      @NonNull TextView AQIValueTitle, @NonNull CircularProgressBar PM25ProgressBar,
      @NonNull TextView PM25ValueNumText, @NonNull TextView PM25ValueText,
      @NonNull TextView PM25ValueTitle, @NonNull TextView aqiMsg,
      @NonNull ConstraintLayout backgroundLayer, @NonNull ImageView iconAQIInfo,
      @NonNull ImageView iconAQIInfoClose, @NonNull LinearLayout layer01) {
    this.rootView = rootView;
    this.AQIAddrText = AQIAddrText;
    this.AQIAlertTable = AQIAlertTable;
    this.AQILoc = AQILoc;
    this.AQIProgressBar = AQIProgressBar;
    this.AQIQaBtn = AQIQaBtn;
    this.AQITitle = AQITitle;
    this.AQIValueNumText = AQIValueNumText;
    this.AQIValueText = AQIValueText;
    this.AQIValueTitle = AQIValueTitle;
    this.PM25ProgressBar = PM25ProgressBar;
    this.PM25ValueNumText = PM25ValueNumText;
    this.PM25ValueText = PM25ValueText;
    this.PM25ValueTitle = PM25ValueTitle;
    this.aqiMsg = aqiMsg;
    this.backgroundLayer = backgroundLayer;
    this.iconAQIInfo = iconAQIInfo;
    this.iconAQIInfoClose = iconAQIInfoClose;
    this.layer01 = layer01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so that LayoutParams come from it while the add is
    // left to the step below. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.view_home_air_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the root has already been added to parent, so a failed
    // bind can leave the view attached.
    return bind(root);
  }

  @NonNull
  public static ViewHomeAirQualityBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.AQIAddrText;
      TextView AQIAddrText = ViewBindings.findChildViewById(rootView, id);
      if (AQIAddrText == null) {
        break missingId;
      }

      id = R.id.AQI_alert_table;
      ImageView AQIAlertTable = ViewBindings.findChildViewById(rootView, id);
      if (AQIAlertTable == null) {
        break missingId;
      }

      id = R.id.AQILoc;
      ImageView AQILoc = ViewBindings.findChildViewById(rootView, id);
      if (AQILoc == null) {
        break missingId;
      }

      id = R.id.AQIProgressBar;
      // findChildViewById is generic in its return type, so this assignment is an unchecked cast.
      // A view of another class under this id throws ClassCastException here rather than being
      // reported as missing.
      CircularProgressBar AQIProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (AQIProgressBar == null) {
        break missingId;
      }

      id = R.id.AQIQaBtn;
      TextView AQIQaBtn = ViewBindings.findChildViewById(rootView, id);
      if (AQIQaBtn == null) {
        break missingId;
      }

      id = R.id.AQI_title;
      TextView AQITitle = ViewBindings.findChildViewById(rootView, id);
      if (AQITitle == null) {
        break missingId;
      }

      id = R.id.AQI_value_num_text;
      TextView AQIValueNumText = ViewBindings.findChildViewById(rootView, id);
      if (AQIValueNumText == null) {
        break missingId;
      }

      id = R.id.AQI_value_text;
      TextView AQIValueText = ViewBindings.findChildViewById(rootView, id);
      if (AQIValueText == null) {
        break missingId;
      }

      id = R.id.AQI_value_title;
      TextView AQIValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (AQIValueTitle == null) {
        break missingId;
      }

      id = R.id.PM25ProgressBar;
      CircularProgressBar PM25ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (PM25ProgressBar == null) {
        break missingId;
      }

      id = R.id.PM25_value_num_text;
      TextView PM25ValueNumText = ViewBindings.findChildViewById(rootView, id);
      if (PM25ValueNumText == null) {
        break missingId;
      }

      id = R.id.PM25_value_text;
      TextView PM25ValueText = ViewBindings.findChildViewById(rootView, id);
      if (PM25ValueText == null) {
        break missingId;
      }

      id = R.id.PM25_value_title;
      TextView PM25ValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (PM25ValueTitle == null) {
        break missingId;
      }

      id = R.id.aqi_msg;
      TextView aqiMsg = ViewBindings.findChildViewById(rootView, id);
      if (aqiMsg == null) {
        break missingId;
      }

      // This cast runs before the last three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here. It does so even if iconAQIInfo, iconAQIInfoClose or
      // layer_01 are also absent, and the missing-id message is then never built for them.
      ConstraintLayout backgroundLayer = (ConstraintLayout) rootView;

      id = R.id.iconAQIInfo;
      ImageView iconAQIInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconAQIInfo == null) {
        break missingId;
      }

      id = R.id.iconAQIInfoClose;
      ImageView iconAQIInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (iconAQIInfoClose == null) {
        break missingId;
      }

      id = R.id.layer_01;
      LinearLayout layer01 = ViewBindings.findChildViewById(rootView, id);
      if (layer01 == null) {
        break missingId;
      }

      // Many arguments share a type (TextView, ImageView, CircularProgressBar), so swapping two of
      // the same type would still compile but wire each field to the wrong view; keep this order
      // aligned with the constructor.
      return new ViewHomeAirQualityBinding((ConstraintLayout) rootView, AQIAddrText, AQIAlertTable,
          AQILoc, AQIProgressBar, AQIQaBtn, AQITitle, AQIValueNumText, AQIValueText, AQIValueTitle,
          PM25ProgressBar, PM25ValueNumText, PM25ValueText, PM25ValueTitle, aqiMsg,
          backgroundLayer, iconAQIInfo, iconAQIInfoClose, layer01);
    }
    // Yields the id's resource name, not the field name. For example, a missing layer01 gives
    // "gov.cynenex.trfinapp:id/layer_01".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and so from both inflate overloads; callers only learn the first absent id,
    // even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
