/*
 * Maps the fishing port menu layout onto typed view fields. inflate turns the layout resource into
 * views and passes the root to bind. bind looks up each required child by id and either builds the
 * binding or throws, naming the first missing id. Only bind constructs instances, so every field a
 * caller reads was found in the layout.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

/**
 * Holds the views of layout_main_menu_fishing_port: the menu header that opens the bottom sheet and one button per weather map screen. The root must be a LinearLayout.
 */
@SuppressWarnings("RedundantSuppression")
public final class LayoutMainMenuFishingPortBinding implements ViewBinding {
  /**
   * The view bind received, stored as the LinearLayout it was cast to; getRoot is its only reader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fpMenuLayoutBtn;

  @NonNull
  public final TextView fpMenuLayoutBtnText;

  @NonNull
  public final TextView fpOceanCurrentBtn;

  @NonNull
  public final TextView fpRadarBtn;

  @NonNull
  public final TextView fpRainfallBtn;

  @NonNull
  public final TextView fpSatBtn;

  @NonNull
  public final TextView fpTempBtn;

  @NonNull
  public final TextView fpTideBtn;

  @NonNull
  public final TextView fpWaveHeightBtn;

  @NonNull
  public final TextView fpWindSpeedBtn;

  /**
   * Private, so bind is the only caller, and every argument is a view it has already found to be
   * non-null.
   */
  private LayoutMainMenuFishingPortBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout fpMenuLayoutBtn, @NonNull TextView fpMenuLayoutBtnText, @NonNull TextView fpOceanCurrentBtn, @NonNull TextView fpRadarBtn, @NonNull TextView fpRainfallBtn, @NonNull TextView fpSatBtn, @NonNull TextView fpTempBtn, @NonNull TextView fpTideBtn, @NonNull TextView fpWaveHeightBtn, @NonNull TextView fpWindSpeedBtn) {
    this.rootView = rootView;
    this.fpMenuLayoutBtn = fpMenuLayoutBtn;
    this.fpMenuLayoutBtnText = fpMenuLayoutBtnText;
    this.fpOceanCurrentBtn = fpOceanCurrentBtn;
    this.fpRadarBtn = fpRadarBtn;
    this.fpRainfallBtn = fpRainfallBtn;
    this.fpSatBtn = fpSatBtn;
    this.fpTempBtn = fpTempBtn;
    this.fpTideBtn = fpTideBtn;
    this.fpWaveHeightBtn = fpWaveHeightBtn;
    this.fpWindSpeedBtn = fpWindSpeedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container; the caller places it.
   */
  @NonNull
  public static LayoutMainMenuFishingPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when attachToParent is true,
   * so bind gets the layout's own root rather than parent. attachToParent true with a null parent
   * throws at parent.addView.
   */
  @NonNull
  public static LayoutMainMenuFishingPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_menu_fishing_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and stops at the first absent one, so when several
   * are missing only the earliest is reported.
   */
  @NonNull
  public static LayoutMainMenuFishingPortBinding bind(@NonNull View rootView) {
    // Always holds the id last looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.fp_menu_layout_btn;
      // Searches the descendants of rootView, not rootView itself; null means the layout has no
      // view with this id.
      RelativeLayout fpMenuLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpMenuLayoutBtn == null) {
        break missingId;
      }

      id = R.id.fp_menu_layout_btn_text;
      TextView fpMenuLayoutBtnText = ViewBindings.findChildViewById(rootView, id);
      if (fpMenuLayoutBtnText == null) {
        break missingId;
      }

      id = R.id.fpOceanCurrentBtn;
      TextView fpOceanCurrentBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpOceanCurrentBtn == null) {
        break missingId;
      }

      id = R.id.fpRadarBtn;
      TextView fpRadarBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpRadarBtn == null) {
        break missingId;
      }

      id = R.id.fpRainfallBtn;
      TextView fpRainfallBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpRainfallBtn == null) {
        break missingId;
      }

      id = R.id.fpSatBtn;
      TextView fpSatBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpSatBtn == null) {
        break missingId;
      }

      id = R.id.fpTempBtn;
      TextView fpTempBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpTempBtn == null) {
        break missingId;
      }

      id = R.id.fpTideBtn;
      TextView fpTideBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpTideBtn == null) {
        break missingId;
      }

      id = R.id.fpWaveHeightBtn;
      TextView fpWaveHeightBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpWaveHeightBtn == null) {
        break missingId;
      }

      id = R.id.fpWindSpeedBtn;
      TextView fpWindSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpWindSpeedBtn == null) {
        break missingId;
      }

      // The cast means a root of another type fails with ClassCastException rather than the
      // missing-view error.
      return new LayoutMainMenuFishingPortBinding((LinearLayout) rootView, fpMenuLayoutBtn, fpMenuLayoutBtnText, fpOceanCurrentBtn, fpRadarBtn, fpRainfallBtn, fpSatBtn, fpTempBtn, fpTideBtn, fpWaveHeightBtn, fpWindSpeedBtn);
    }
    // Example: with fpRadarBtn absent, id still holds R.id.fpRadarBtn, getResourceName gives its
    // package:id/fpRadarBtn name for the message, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
