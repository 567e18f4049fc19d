/*
 * Gives typed access to the root ConstraintLayout and thirteen named parts of the
 * activity_his_no_wind_speed layout: a date row, a weather icon and text, wind direction and wind
 * scale rows, navigation controls and an included transparent toolbar. Inflating goes through
 * bind, which finds the ids under the root one after another and throws at the first one it cannot
 * find, naming it. The toolbar is kept as its own nested binding; every other part is a direct
 * view reference, fixed once by the private constructor.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityHisNoWindSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final LinearLayout selectDateLayout;

  /**
   * A nested binding wrapping the included toolbar; its views are reached through this object
   * rather than through a plain View field.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final ImageView weatherIV;

  @NonNull
  public final TextView weatherTextTV;

  @NonNull
  public final LinearLayout windDirLayout;

  @NonNull
  public final TextView windDirTextTV;

  @NonNull
  public final LinearLayout windScaleLayout;

  @NonNull
  public final TextView windScaleTV;

  /**
   * Only bind calls this, after all thirteen lookups have returned non-null, so no field is ever
   * left null.
   */
  private ActivityHisNoWindSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView dateTV, @NonNull Guideline guideline5,
      @NonNull LinearLayout linearLayout1, @NonNull FrameLayout nextBtn,
      @NonNull LinearLayout selectDateLayout,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull ImageView weatherIV,
      @NonNull TextView weatherTextTV, @NonNull LinearLayout windDirLayout,
      @NonNull TextView windDirTextTV, @NonNull LinearLayout windScaleLayout,
      @NonNull TextView windScaleTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateTV = dateTV;
    this.guideline5 = guideline5;
    this.linearLayout1 = linearLayout1;
    this.nextBtn = nextBtn;
    this.selectDateLayout = selectDateLayout;
    this.topTransBar = topTransBar;
    this.weatherIV = weatherIV;
    this.weatherTextTV = weatherTextTV;
    this.windDirLayout = windDirLayout;
    this.windDirTextTV = windDirTextTV;
    this.windScaleLayout = windScaleLayout;
    this.windScaleTV = windScaleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisNoWindSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is inflated on its own with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisNoWindSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate would otherwise return the parent
    // instead of this layout's root, and bind must search beneath the root.
    View root = inflater.inflate(R.layout.activity_his_no_wind_speed, parent, false);
    // Requires a non-null parent whenever the flag is true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisNoWindSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block is the failure path: control skips the return and
    // reaches the exception with id set to whichever lookup found nothing.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.selectDateLayout;
      LinearLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      // Found as a bare View so that a missing include is reported through the same id path as the
      // other views.
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // The included root becomes a binding of its own here, before weatherIV and the later ids
      // are checked.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.weatherIV;
      ImageView weatherIV = ViewBindings.findChildViewById(rootView, id);
      if (weatherIV == null) {
        break missingId;
      }

      id = R.id.weatherTextTV;
      TextView weatherTextTV = ViewBindings.findChildViewById(rootView, id);
      if (weatherTextTV == null) {
        break missingId;
      }

      id = R.id.windDirLayout;
      LinearLayout windDirLayout = ViewBindings.findChildViewById(rootView, id);
      if (windDirLayout == null) {
        break missingId;
      }

      id = R.id.windDirTextTV;
      TextView windDirTextTV = ViewBindings.findChildViewById(rootView, id);
      if (windDirTextTV == null) {
        break missingId;
      }

      id = R.id.windScaleLayout;
      LinearLayout windScaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (windScaleLayout == null) {
        break missingId;
      }

      id = R.id.windScaleTV;
      TextView windScaleTV = ViewBindings.findChildViewById(rootView, id);
      if (windScaleTV == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise it throws
      // ClassCastException; the wrapped toolbar binding is passed in place of the raw topTransBar
      // View.
      return new ActivityHisNoWindSpeedBinding((ConstraintLayout) rootView, backBtn, dateTV,
          guideline5, linearLayout1, nextBtn, selectDateLayout, binding_topTransBar, weatherIV,
          weatherTextTV, windDirLayout, windDirTextTV, windScaleLayout, windScaleTV);
    }
    // Example: with windDirLayout present but windDirTextTV absent, id equals R.id.windDirTextTV
    // and the message names a resource of the form package:id/windDirTextTV, while windScaleLayout
    // and windScaleTV are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
