/*
 * Maps the land menu layout onto typed view fields. The inflate overloads create the views from
 * the layout resource and hand the root to bind. bind finds every required child by id and returns
 * a binding, or throws naming the first id it could not find. Instances come only from bind, so no
 * field is ever null.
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
 * Holds the views of layout_main_menu_land: the menu header that opens the bottom sheet and one button per weather map screen. The root must be a LinearLayout.
 */
@SuppressWarnings("RedundantSuppression")
public final class LayoutMainMenuLandBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after its cast to LinearLayout; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout menuLayoutBtn;

  @NonNull
  public final TextView menuLayoutBtnText;

  @NonNull
  public final TextView pressureBtn;

  @NonNull
  public final TextView radarBtn;

  @NonNull
  public final TextView rainfallBtn;

  @NonNull
  public final TextView satBtn;

  @NonNull
  public final TextView sunshineBtn;

  @NonNull
  public final TextView tempBtn;

  @NonNull
  public final TextView tideBtn;

  @NonNull
  public final TextView windSpeedBtn;

  /**
   * Reached only from bind, which passes views it has already checked for null.
   */
  private LayoutMainMenuLandBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout menuLayoutBtn, @NonNull TextView menuLayoutBtnText, @NonNull TextView pressureBtn, @NonNull TextView radarBtn, @NonNull TextView rainfallBtn, @NonNull TextView satBtn, @NonNull TextView sunshineBtn, @NonNull TextView tempBtn, @NonNull TextView tideBtn, @NonNull TextView windSpeedBtn) {
    this.rootView = rootView;
    this.menuLayoutBtn = menuLayoutBtn;
    this.menuLayoutBtnText = menuLayoutBtnText;
    this.pressureBtn = pressureBtn;
    this.radarBtn = radarBtn;
    this.rainfallBtn = rainfallBtn;
    this.satBtn = satBtn;
    this.sunshineBtn = sunshineBtn;
    this.tempBtn = tempBtn;
    this.tideBtn = tideBtn;
    this.windSpeedBtn = windSpeedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached and gets no layout params from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static LayoutMainMenuLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always told not to attach, so it returns the layout's root rather than parent, and
   * bind can search it. Attaching is then done by hand, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static LayoutMainMenuLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_menu_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up one by one in the order below; the first null breaks out of the labeled block
   * to the error lines, skipping the remaining lookups and the return.
   */
  @NonNull
  public static LayoutMainMenuLandBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at a break it holds exactly the id that failed.
    int id;
    missingId: {
      id = R.id.menu_layout_btn;
      // Looks among rootView's descendants only; a null result means the inflated layout lacks
      // this id.
      RelativeLayout menuLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutBtn == null) {
        break missingId;
      }

      id = R.id.menu_layout_btn_text;
      TextView menuLayoutBtnText = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutBtnText == null) {
        break missingId;
      }

      id = R.id.pressureBtn;
      TextView pressureBtn = ViewBindings.findChildViewById(rootView, id);
      if (pressureBtn == null) {
        break missingId;
      }

      id = R.id.radarBtn;
      TextView radarBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarBtn == null) {
        break missingId;
      }

      id = R.id.rainfallBtn;
      TextView rainfallBtn = ViewBindings.findChildViewById(rootView, id);
      if (rainfallBtn == null) {
        break missingId;
      }

      id = R.id.satBtn;
      TextView satBtn = ViewBindings.findChildViewById(rootView, id);
      if (satBtn == null) {
        break missingId;
      }

      id = R.id.sunshineBtn;
      TextView sunshineBtn = ViewBindings.findChildViewById(rootView, id);
      if (sunshineBtn == null) {
        break missingId;
      }

      id = R.id.tempBtn;
      TextView tempBtn = ViewBindings.findChildViewById(rootView, id);
      if (tempBtn == null) {
        break missingId;
      }

      id = R.id.tideBtn;
      TextView tideBtn = ViewBindings.findChildViewById(rootView, id);
      if (tideBtn == null) {
        break missingId;
      }

      id = R.id.windSpeedBtn;
      TextView windSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new LayoutMainMenuLandBinding((LinearLayout) rootView, menuLayoutBtn, menuLayoutBtnText, pressureBtn, radarBtn, rainfallBtn, satBtn, sunshineBtn, tempBtn, tideBtn, windSpeedBtn);
    }
    // Example: if pressureBtn is missing, id is R.id.pressureBtn and the exception message ends
    // with its package:id/pressureBtn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
