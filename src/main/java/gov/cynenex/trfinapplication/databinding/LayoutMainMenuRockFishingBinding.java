/*
 * Maps the rock fishing menu layout onto typed view fields. inflate turns the layout resource into
 * views and gives the root to bind. bind checks every required child by id and either returns the
 * filled binding or throws with the first id not found. The private constructor is called only
 * from bind, so each field holds a view found in the layout.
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
 * Holds the views of layout_main_menu_rock_fishing: the menu header that opens the bottom sheet and one button per weather map screen. The root must be a LinearLayout.
 */
@SuppressWarnings("RedundantSuppression")
public final class LayoutMainMenuRockFishingBinding implements ViewBinding {
  /**
   * The root bind received, kept as a LinearLayout after the cast; getRoot is its only reader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rfMenuLayoutBtn;

  @NonNull
  public final TextView rfMenuLayoutBtnText;

  @NonNull
  public final TextView rfOceanCurrentBtn;

  @NonNull
  public final TextView rfRadarBtn;

  @NonNull
  public final TextView rfRainfallBtn;

  @NonNull
  public final TextView rfSatBtn;

  @NonNull
  public final TextView rfTempBtn;

  @NonNull
  public final TextView rfTideBtn;

  @NonNull
  public final TextView rfWaveHeightBtn;

  @NonNull
  public final TextView rfWindSpeedBtn;

  /**
   * Callable only from bind, which passes it views already checked to be non-null.
   */
  private LayoutMainMenuRockFishingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rfMenuLayoutBtn, @NonNull TextView rfMenuLayoutBtnText, @NonNull TextView rfOceanCurrentBtn, @NonNull TextView rfRadarBtn, @NonNull TextView rfRainfallBtn, @NonNull TextView rfSatBtn, @NonNull TextView rfTempBtn, @NonNull TextView rfTideBtn, @NonNull TextView rfWaveHeightBtn, @NonNull TextView rfWindSpeedBtn) {
    this.rootView = rootView;
    this.rfMenuLayoutBtn = rfMenuLayoutBtn;
    this.rfMenuLayoutBtnText = rfMenuLayoutBtnText;
    this.rfOceanCurrentBtn = rfOceanCurrentBtn;
    this.rfRadarBtn = rfRadarBtn;
    this.rfRainfallBtn = rfRainfallBtn;
    this.rfSatBtn = rfSatBtn;
    this.rfTempBtn = rfTempBtn;
    this.rfTideBtn = rfTideBtn;
    this.rfWaveHeightBtn = rfWaveHeightBtn;
    this.rfWindSpeedBtn = rfWindSpeedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static LayoutMainMenuRockFishingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so bind receives the layout's own root and not parent. The
   * root is added to parent manually only when attachToParent is true, and a null parent then
   * throws at addView.
   */
  @NonNull
  public static LayoutMainMenuRockFishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_menu_rock_fishing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and leaves at the first null, so only the first
   * missing id is ever reported.
   */
  @NonNull
  public static LayoutMainMenuRockFishingBinding bind(@NonNull View rootView) {
    // Takes each id just before its lookup, so it names the failing view once the block is left.
    int id;
    missingId: {
      id = R.id.rf_menu_layout_btn;
      // Searches below rootView, not rootView itself; a null result means the layout lacks this
      // id.
      RelativeLayout rfMenuLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (rfMenuLayoutBtn == null) {
        break missingId;
      }

      id = R.id.rf_menu_layout_btn_text;
      TextView rfMenuLayoutBtnText = ViewBindings.findChildViewById(rootView, id);
      if (rfMenuLayoutBtnText == null) {
        break missingId;
      }

      id = R.id.rfOceanCurrentBtn;
      TextView rfOceanCurrentBtn = ViewBindings.findChildViewById(rootView, id);
      if (rfOceanCurrentBtn == null) {
        break missingId;
      }

      id = R.id.rfRadarBtn;
      TextView rfRadarBtn = ViewBindings.findChildViewById(rootView, id);
      if (rfRadarBtn == null) {
        break missingId;
      }

      id = R.id.rfRainfallBtn;
      TextView rfRainfallBtn = ViewBindings.findChildViewById(rootView, id);
      if (rfRainfallBtn == null) {
        break missingId;
      }

      id = R.id.rfSatBtn;
      TextView rfSatBtn = ViewBindings.findChildViewById(rootView, id);
      if (rfSatBtn == null) {
        break missingId;
      }

      id = R.id.rfTempBtn;
      TextView rfTempBtn = ViewBindings.findChildViewById(rootView, id);
      if (rfTempBtn == null) {
        break missingId;
      }

      id = R.id.rfTideBtn;
      TextView rfTideBtn = ViewBindings.findChildViewById(rootView, id);
      if (rfTideBtn == null) {
        break missingId;
      }

      id = R.id.rfWaveHeightBtn;
      TextView rfWaveHeightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rfWaveHeightBtn == null) {
        break missingId;
      }

      id = R.id.rfWindSpeedBtn;
      TextView rfWindSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (rfWindSpeedBtn == null) {
        break missingId;
      }

      // Reached only if all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutMainMenuRockFishingBinding((LinearLayout) rootView, rfMenuLayoutBtn, rfMenuLayoutBtnText, rfOceanCurrentBtn, rfRadarBtn, rfRainfallBtn, rfSatBtn, rfTempBtn, rfTideBtn, rfWaveHeightBtn, rfWindSpeedBtn);
    }
    // Example: with rfSatBtn missing, id holds R.id.rfSatBtn, getResourceName yields its
    // package:id/rfSatBtn name for the message, and rfTempBtn and the later ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
