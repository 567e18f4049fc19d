package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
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

public final class ActivityHisOcOceanTempBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; the cast in bind is what makes it a ConstraintLayout.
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
   * A Guideline is a View subclass, so it is looked up and required like the visible widgets;
   * taking it out of the layout makes bind throw.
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

  @NonNull
  public final LinearLayout selectDateLayout;

  /**
   * A nested binding rather than a View, giving typed access to the toolbar's own children.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  /**
   * Private so that the only way to get an instance is through bind, after every view has been
   * found.
   */
  private ActivityHisOcOceanTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView dateTV, @NonNull TextView fishTempTV,
      @NonNull Guideline guideline5, @NonNull LinearLayout linearLayout1,
      @NonNull TextView locationTempTV, @NonNull FrameLayout nextBtn,
      @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout selectDateLayout,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull WebView webview) {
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
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisOcOceanTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root carries no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisOcOceanTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies LayoutParams, and
    // attaching is done by hand. With attachToParent true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_his_oc_ocean_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing view throws with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHisOcOceanTempBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked one by one in field order, and the first one missing ends the search, so the
    // error reports just that id.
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
      // The included toolbar is found as a plain View and must exist before it is wrapped in its
      // own binding below.
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // even though every lookup succeeded.
      return new ActivityHisOcOceanTempBinding((ConstraintLayout) rootView, backBtn, dateTV,
          fishTempTV, guideline5, linearLayout1, locationTempTV, nextBtn, relativeLayout2,
          selectDateLayout, binding_topTransBar, webview);
    }
    // Only reached by a break; getResourceName gives the id in package:type/name form, so a
    // missing guideline5 gives a message ending in ":id/guideline5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
