/*
 * Maps the ocean menu layout onto typed view fields. inflate creates the views and passes the root
 * to bind, which finds each required child by id. bind returns a binding only when all are present
 * and otherwise throws with the first missing id. Only bind creates instances, so callers never
 * see a null view field.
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
 * Holds the views of layout_main_menu_ocean: the menu header that opens the bottom sheet and one button per weather map screen. The root must be a LinearLayout.
 */
@SuppressWarnings("RedundantSuppression")
public final class LayoutMainMenuOceanBinding implements ViewBinding {
  /**
   * Stores the root that bind was given, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ocMenuLayoutBtn;

  @NonNull
  public final TextView ocMenuLayoutBtnText;

  @NonNull
  public final TextView ocOceanCurrentBtn;

  @NonNull
  public final TextView ocOceanTempBtn;

  @NonNull
  public final TextView ocRadarBtn;

  @NonNull
  public final TextView ocSatBtn;

  @NonNull
  public final TextView ocTideBtn;

  @NonNull
  public final TextView ocWaveHeightBtn;

  /**
   * Private; bind passes in only views it has already found.
   */
  private LayoutMainMenuOceanBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ocMenuLayoutBtn, @NonNull TextView ocMenuLayoutBtnText, @NonNull TextView ocOceanCurrentBtn, @NonNull TextView ocOceanTempBtn, @NonNull TextView ocRadarBtn, @NonNull TextView ocSatBtn, @NonNull TextView ocTideBtn, @NonNull TextView ocWaveHeightBtn) {
    this.rootView = rootView;
    this.ocMenuLayoutBtn = ocMenuLayoutBtn;
    this.ocMenuLayoutBtnText = ocMenuLayoutBtnText;
    this.ocOceanCurrentBtn = ocOceanCurrentBtn;
    this.ocOceanTempBtn = ocOceanTempBtn;
    this.ocRadarBtn = ocRadarBtn;
    this.ocSatBtn = ocSatBtn;
    this.ocTideBtn = ocTideBtn;
    this.ocWaveHeightBtn = ocWaveHeightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root has no container layout params
   * until the caller places it.
   */
  @NonNull
  public static LayoutMainMenuOceanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because inflate never attaches, it returns the layout's root rather than parent, which bind
   * then searches. Manual attaching follows only when asked, and it needs a non-null parent.
   */
  @NonNull
  public static LayoutMainMenuOceanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_menu_ocean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in the order listed and breaks out at the first null, so the earliest missing
   * view is the one reported. With all found, it casts the root to LinearLayout, and any other
   * root type throws ClassCastException.
   */
  @NonNull
  public static LayoutMainMenuOceanBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the failed id.
    int id;
    missingId: {
      id = R.id.oc_menu_layout_btn;
      // The search covers rootView's descendants only; null means no view with this id exists in
      // the layout.
      RelativeLayout ocMenuLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (ocMenuLayoutBtn == null) {
        break missingId;
      }

      id = R.id.oc_menu_layout_btn_text;
      TextView ocMenuLayoutBtnText = ViewBindings.findChildViewById(rootView, id);
      if (ocMenuLayoutBtnText == null) {
        break missingId;
      }

      id = R.id.ocOceanCurrentBtn;
      TextView ocOceanCurrentBtn = ViewBindings.findChildViewById(rootView, id);
      if (ocOceanCurrentBtn == null) {
        break missingId;
      }

      id = R.id.ocOceanTempBtn;
      TextView ocOceanTempBtn = ViewBindings.findChildViewById(rootView, id);
      if (ocOceanTempBtn == null) {
        break missingId;
      }

      id = R.id.ocRadarBtn;
      TextView ocRadarBtn = ViewBindings.findChildViewById(rootView, id);
      if (ocRadarBtn == null) {
        break missingId;
      }

      id = R.id.ocSatBtn;
      TextView ocSatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ocSatBtn == null) {
        break missingId;
      }

      id = R.id.ocTideBtn;
      TextView ocTideBtn = ViewBindings.findChildViewById(rootView, id);
      if (ocTideBtn == null) {
        break missingId;
      }

      id = R.id.ocWaveHeightBtn;
      TextView ocWaveHeightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ocWaveHeightBtn == null) {
        break missingId;
      }

      return new LayoutMainMenuOceanBinding((LinearLayout) rootView, ocMenuLayoutBtn, ocMenuLayoutBtnText, ocOceanCurrentBtn, ocOceanTempBtn, ocRadarBtn, ocSatBtn, ocTideBtn, ocWaveHeightBtn);
    }
    // Example: a layout without ocTideBtn leaves id at R.id.ocTideBtn, so the message ends with
    // package:id/ocTideBtn and ocWaveHeightBtn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
