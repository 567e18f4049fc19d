/*
 * Maps the near ocean menu layout onto typed view fields. inflate builds the views from the layout
 * resource, then bind locates each required child by id. bind either returns a binding holding
 * them all or throws an exception naming the first id it could not find. The constructor is
 * private, so every binding in use has all of its views.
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
 * Holds the views of layout_main_menu_near_ocean: the menu header that opens the bottom sheet and one button per weather map screen. The root must be a LinearLayout.
 */
@SuppressWarnings("RedundantSuppression")
public final class LayoutMainMenuNearOceanBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a LinearLayout after the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout noMenuLayoutBtn;

  @NonNull
  public final TextView noMenuLayoutBtnText;

  @NonNull
  public final TextView noCrossWaveBtn;

  @NonNull
  public final TextView noObserveBtn;

  @NonNull
  public final TextView noOceanCurrentBtn;

  @NonNull
  public final TextView noOceanTempBtn;

  @NonNull
  public final TextView noRadarBtn;

  @NonNull
  public final TextView noWaveHeightBtn;

  @NonNull
  public final TextView noWaveTrendBtn;

  @NonNull
  public final TextView noWindSpeedBtn;

  /**
   * Only bind calls this, after each view passed in has been found non-null.
   */
  private LayoutMainMenuNearOceanBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout noMenuLayoutBtn, @NonNull TextView noMenuLayoutBtnText, @NonNull TextView noCrossWaveBtn, @NonNull TextView noObserveBtn, @NonNull TextView noOceanCurrentBtn, @NonNull TextView noOceanTempBtn, @NonNull TextView noRadarBtn, @NonNull TextView noWaveHeightBtn, @NonNull TextView noWaveTrendBtn, @NonNull TextView noWindSpeedBtn) {
    this.rootView = rootView;
    this.noMenuLayoutBtn = noMenuLayoutBtn;
    this.noMenuLayoutBtnText = noMenuLayoutBtnText;
    this.noCrossWaveBtn = noCrossWaveBtn;
    this.noObserveBtn = noObserveBtn;
    this.noOceanCurrentBtn = noOceanCurrentBtn;
    this.noOceanTempBtn = noOceanTempBtn;
    this.noRadarBtn = noRadarBtn;
    this.noWaveHeightBtn = noWaveHeightBtn;
    this.noWaveTrendBtn = noWaveTrendBtn;
    this.noWindSpeedBtn = noWindSpeedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent: the root is left unattached and takes no layout params from any
   * container.
   */
  @NonNull
  public static LayoutMainMenuNearOceanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned view is the layout's own root and bind searches the
   * right tree. When attachToParent is true the root is added by hand, so parent must then be
   * non-null or addView throws.
   */
  @NonNull
  public static LayoutMainMenuNearOceanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here still lets the inflater create layout params for the root that suit
    // parent's type.
    View root = inflater.inflate(R.layout.layout_main_menu_near_ocean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in the order written and stops at the first absent one. When all are
   * found it casts rootView to LinearLayout, so a root of another type throws ClassCastException
   * instead.
   */
  @NonNull
  public static LayoutMainMenuNearOceanBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it always names the view that broke out of the block.
    int id;
    // Any break jumps straight past the return to the error code that follows this block.
    missingId: {
      id = R.id.no_menu_layout_btn;
      // Only views below rootView are searched; null means this id is absent from the layout.
      RelativeLayout noMenuLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (noMenuLayoutBtn == null) {
        break missingId;
      }

      id = R.id.no_menu_layout_btn_text;
      TextView noMenuLayoutBtnText = ViewBindings.findChildViewById(rootView, id);
      if (noMenuLayoutBtnText == null) {
        break missingId;
      }

      id = R.id.noCrossWaveBtn;
      TextView noCrossWaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (noCrossWaveBtn == null) {
        break missingId;
      }

      id = R.id.noObserveBtn;
      TextView noObserveBtn = ViewBindings.findChildViewById(rootView, id);
      if (noObserveBtn == null) {
        break missingId;
      }

      id = R.id.noOceanCurrentBtn;
      TextView noOceanCurrentBtn = ViewBindings.findChildViewById(rootView, id);
      if (noOceanCurrentBtn == null) {
        break missingId;
      }

      id = R.id.noOceanTempBtn;
      TextView noOceanTempBtn = ViewBindings.findChildViewById(rootView, id);
      if (noOceanTempBtn == null) {
        break missingId;
      }

      id = R.id.noRadarBtn;
      TextView noRadarBtn = ViewBindings.findChildViewById(rootView, id);
      if (noRadarBtn == null) {
        break missingId;
      }

      id = R.id.noWaveHeightBtn;
      TextView noWaveHeightBtn = ViewBindings.findChildViewById(rootView, id);
      if (noWaveHeightBtn == null) {
        break missingId;
      }

      id = R.id.noWaveTrendBtn;
      TextView noWaveTrendBtn = ViewBindings.findChildViewById(rootView, id);
      if (noWaveTrendBtn == null) {
        break missingId;
      }

      id = R.id.noWindSpeedBtn;
      TextView noWindSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (noWindSpeedBtn == null) {
        break missingId;
      }

      return new LayoutMainMenuNearOceanBinding((LinearLayout) rootView, noMenuLayoutBtn, noMenuLayoutBtnText, noCrossWaveBtn, noObserveBtn, noOceanCurrentBtn, noOceanTempBtn, noRadarBtn, noWaveHeightBtn, noWaveTrendBtn, noWindSpeedBtn);
    }
    // Example: if noObserveBtn is absent, id holds R.id.noObserveBtn, the message ends with
    // package:id/noObserveBtn, and noOceanCurrentBtn and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
