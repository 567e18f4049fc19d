/*
 * Binds the views of the activity_his_land_temp_detail layout to typed, final fields. The inflate
 * overloads create the tree and hand it to bind, which checks fourteen required ids in order and
 * throws on the first one missing. One of these ids, top_trans_bar, is an included toolbar. It is
 * found as a plain View and wrapped in its own LayoutTransparentToolbarBinding, so this binding
 * exposes a nested binding rather than the toolbar view itself. getRoot returns the outer
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and all fields are
 * set exactly once.
 */
public final class ActivityHisLandTempDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView fishNameTV;

  @NonNull
  public final TextView fishTempTV;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView locationTempTV;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageView shareBtn;

  /**
   * Holds a nested binding object, so callers reach the toolbar's children through this field
   * rather than through a View.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final RelativeLayout warningMsgLayout;

  @NonNull
  public final TextView warningMsgTV;

  @NonNull
  public final WebView webview;

  /**
   * Receives views that bind has already found non-null, in the same order as the fields.
   */
  private ActivityHisLandTempDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView dateTV, @NonNull TextView fishNameTV,
      @NonNull TextView fishTempTV, @NonNull RelativeLayout linearLayout2,
      @NonNull LinearLayout linearLayout5, @NonNull TextView locationTempTV,
      @NonNull FrameLayout nextBtn, @NonNull RelativeLayout relativeLayout2,
      @NonNull ImageView shareBtn, @NonNull LayoutTransparentToolbarBinding topTransBar,
      @NonNull RelativeLayout warningMsgLayout, @NonNull TextView warningMsgTV,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateTV = dateTV;
    this.fishNameTV = fishNameTV;
    this.fishTempTV = fishTempTV;
    this.linearLayout2 = linearLayout2;
    this.linearLayout5 = linearLayout5;
    this.locationTempTV = locationTempTV;
    this.nextBtn = nextBtn;
    this.relativeLayout2 = relativeLayout2;
    this.shareBtn = shareBtn;
    this.topTransBar = topTransBar;
    this.warningMsgLayout = warningMsgLayout;
    this.warningMsgTV = warningMsgTV;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisLandTempDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisLandTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, never the parent. The
    // parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_his_land_temp_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisLandTempDetailBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named below.
    int id;
    // Falling out of this block through a break means a view was missing. Completing it returns
    // the binding.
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

      id = R.id.fishNameTV;
      TextView fishNameTV = ViewBindings.findChildViewById(rootView, id);
      if (fishNameTV == null) {
        break missingId;
      }

      id = R.id.fishTempTV;
      TextView fishTempTV = ViewBindings.findChildViewById(rootView, id);
      if (fishTempTV == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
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

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The included toolbar is checked as a generic View first, so a missing include is reported
      // under top_trans_bar before any nested binding is attempted.
      id = R.id.top_trans_bar;
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // This call runs only after the null check above, so it always receives the included view.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.warningMsgLayout;
      RelativeLayout warningMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningMsgLayout == null) {
        break missingId;
      }

      id = R.id.warningMsgTV;
      TextView warningMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (warningMsgTV == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type causes a ClassCastException here,
      // after every lookup has passed.
      return new ActivityHisLandTempDetailBinding((ConstraintLayout) rootView, backBtn, dateTV,
          fishNameTV, fishTempTV, linearLayout2, linearLayout5, locationTempTV, nextBtn,
          relativeLayout2, shareBtn, binding_topTransBar, warningMsgLayout, warningMsgTV, webview);
    }
    // Example: if warningMsgTV were absent, id would still hold R.id.warningMsgTV, and the message
    // would end in ":id/warningMsgTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
