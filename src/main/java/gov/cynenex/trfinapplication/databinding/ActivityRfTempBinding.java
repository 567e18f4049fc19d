/*
 * Collects the views of the activity_rf_temp layout into final, typed fields so that callers skip
 * findViewById. Inflation goes through inflate, which hands the root to bind. bind checks each
 * required id in a fixed order, builds the nested toolbar binding, and either returns a fully
 * filled instance or throws for the first missing view. The root ConstraintLayout is held both as
 * rootView and as pageContentLayout. The Guideline is required like every other child, so a layout
 * without it cannot be bound.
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

public final class ActivityRfTempBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower ConstraintLayout type; the same object as
   * pageContentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView fishTempTV;

  /**
   * A Guideline is a View, so it is looked up and required like any other child even though it
   * only positions constraints.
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
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout selectDateLayout;

  /**
   * Wraps the included toolbar. Its own views are reached through this binding, not through fields
   * of this class.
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
   * Private and assignment-only; bind is the single place that decides whether all views are
   * present.
   */
  private ActivityRfTempBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backBtn,
      @NonNull TextView dateTV, @NonNull TextView fishTempTV, @NonNull Guideline guideline5,
      @NonNull LinearLayout linearLayout1, @NonNull TextView locationTempTV,
      @NonNull FrameLayout nextBtn, @NonNull ConstraintLayout pageContentLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout selectDateLayout,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull ImageView weatherIV,
      @NonNull TextView weatherTextTV, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateTV = dateTV;
    this.fishTempTV = fishTempTV;
    this.guideline5 = guideline5;
    this.linearLayout1 = linearLayout1;
    this.locationTempTV = locationTempTV;
    this.nextBtn = nextBtn;
    this.pageContentLayout = pageContentLayout;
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

  /**
   * Shorthand for inflating with no parent and no attaching, so the root carries no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityRfTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the layout root back for bind.
    // addView then attaches it only when the caller asked for that.
    View root = inflater.inflate(R.layout.activity_rf_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      // The id is written before each lookup. If this search returns null, the break carries
      // R.id.backBtn down to the message.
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
      // The generic lookup casts the result to Guideline on assignment. A different view class
      // under this id fails with ClassCastException, not with the missing-view message.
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

      // Uses the root directly, with no lookup, and leaves id untouched. A non-ConstraintLayout
      // root fails here with ClassCastException.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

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
      // Typed as View because only LayoutTransparentToolbarBinding.bind, just below, looks inside
      // it.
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

      // Reached only after all lookups have returned non-null. The root is cast again, which
      // matches the earlier cast that has already succeeded.
      return new ActivityRfTempBinding((ConstraintLayout) rootView, backBtn, dateTV, fishTempTV,
          guideline5, linearLayout1, locationTempTV, nextBtn, pageContentLayout, relativeLayout2,
          selectDateLayout, binding_topTransBar, weatherIV, weatherTextTV, webview);
    }
    // Only the first missing id is reported. If both selectDateLayout and webview are absent, the
    // message names selectDateLayout because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
