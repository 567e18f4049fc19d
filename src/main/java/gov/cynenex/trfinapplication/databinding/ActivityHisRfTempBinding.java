/*
 * Binds the activity_his_rf_temp layout, which pairs a WebView with temperature, weather and date
 * displays, a date selector and back/next controls. inflate creates the view tree, and bind finds
 * thirteen required children under the ConstraintLayout root in a fixed order. The included
 * toolbar is wrapped in LayoutTransparentToolbarBinding rather than stored as a raw view. Success
 * returns an instance whose public fields are all non-null. The first absent child aborts bind
 * with an exception naming its id.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

/**
 * Instances exist only through inflate or bind, and they hold a complete set of references that
 * never change.
 */
public final class ActivityHisRfTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView fishTempTV;

  /**
   * A constraint guideline used for positioning. bind still requires it, so removing it from the
   * layout breaks binding.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView locationTempTV;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * The date selection container, typed as a LinearLayout to match its lookup in bind.
   */
  @NonNull
  public final LinearLayout selectDateLayout;

  /**
   * Binding of the included toolbar layout; its child views are accessed through this object.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final ImageView weatherIV;

  @NonNull
  public final TextView weatherTextTV;

  @NonNull
  public final WebView webview;

  /**
   * Private, so the factories are the only way in. It assigns the references without checking
   * them, relying on bind to have done so.
   */
  private ActivityHisRfTempBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backBtn,
      @NonNull TextView dateTV, @NonNull TextView fishTempTV, @NonNull Guideline guideline5,
      @NonNull LinearLayout linearLayout1, @NonNull TextView locationTempTV,
      @NonNull FrameLayout nextBtn, @NonNull RelativeLayout relativeLayout2,
      @NonNull LinearLayout selectDateLayout, @NonNull LayoutTransparentToolbarBinding topTransBar,
      @NonNull ImageView weatherIV, @NonNull TextView weatherTextTV, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateTV = dateTV;
    this.fishTempTV = fishTempTV;
    this.guideline5 = guideline5;
    this.linearLayout1 = linearLayout1;
    this.locationTempTV = locationTempTV;
    this.nextBtn = nextBtn;
    this.relativeLayout2 = relativeLayout2;
    this.selectDateLayout = selectDateLayout;
    this.topTransBar = topTransBar;
    this.weatherIV = weatherIV;
    this.weatherTextTV = weatherTextTV;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisRfTempBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisRfTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent. The parent,
    // if any, is used only for layout params.
    View root = inflater.inflate(R.layout.activity_his_rf_temp, parent, false);
    // When true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisRfTempBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups proceed in declaration order, and the first null exits the block. If both fishTempTV
    // and weatherIV are absent, only fishTempTV is reported.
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

      id = R.id.fishTempTV;
      TextView fishTempTV = ViewBindings.findChildViewById(rootView, id);
      if (fishTempTV == null) {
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

      id = R.id.locationTempTV;
      TextView locationTempTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTempTV == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.selectDateLayout;
      LinearLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      // Retrieved as a plain View because this id marks an included layout, which the toolbar's
      // binding class resolves next.
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout. The cast is reached only once all
      // thirteen lookups have returned views.
      return new ActivityHisRfTempBinding((ConstraintLayout) rootView, backBtn, dateTV, fishTempTV,
          guideline5, linearLayout1, locationTempTV, nextBtn, relativeLayout2, selectDateLayout,
          binding_topTransBar, weatherIV, weatherTextTV, webview);
    }
    // Only a break reaches this line, so id holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // gov.cynenex.trfinapplication:id/dateTV.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
