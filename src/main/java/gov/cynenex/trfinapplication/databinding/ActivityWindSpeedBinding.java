/*
 * Gives typed access to the views of the activity_wind_speed layout, whose root is a
 * ConstraintLayout. Both inflate methods inflate that layout and pass the result to bind. bind
 * requires every listed child, wraps the top_trans_bar child in a nested toolbar binding, and then
 * calls the private constructor. The first missing child stops bind with a NullPointerException
 * naming its id.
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

public final class ActivityWindSpeedBinding implements ViewBinding {
  /**
   * Same object as activityWindSpeed; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityWindSpeed;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView duringDateTV;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * A nested binding built from the top_trans_bar child, not a view, so the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView windDirIV;

  @NonNull
  public final TextView windDirTextTV;

  @NonNull
  public final TextView windScaleNumTV;

  @NonNull
  public final TextView windSpeedNumTV;

  /**
   * Private, so instances come only from bind once each looked-up child is known to be non-null.
   */
  private ActivityWindSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityWindSpeed, @NonNull FrameLayout backBtn,
      @NonNull TextView duringDateTV, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull FrameLayout nextBtn,
      @NonNull LinearLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull WebView webview,
      @NonNull ImageView windDirIV, @NonNull TextView windDirTextTV,
      @NonNull TextView windScaleNumTV, @NonNull TextView windSpeedNumTV) {
    this.rootView = rootView;
    this.activityWindSpeed = activityWindSpeed;
    this.backBtn = backBtn;
    this.duringDateTV = duringDateTV;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.nextBtn = nextBtn;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.topTransBar = topTransBar;
    this.webview = webview;
    this.windDirIV = windDirIV;
    this.windDirTextTV = windDirTextTV;
    this.windScaleNumTV = windScaleNumTV;
    this.windSpeedNumTV = windSpeedNumTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWindSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes do not become layout params, so the
    // caller must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWindSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent. The
    // parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_wind_speed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and leaves the labelled block at the first view not
   * found.
   */
  @NonNull
  public static ActivityWindSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id here, so after a break id names the missing view for the
    // message below.
    missingId: {
      // Cast before any lookup. A root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout activityWindSpeed = (ConstraintLayout) rootView;

      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.duringDateTV;
      TextView duringDateTV = ViewBindings.findChildViewById(rootView, id);
      if (duringDateTV == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // Despite its name, this field is typed LinearLayout. The view with this id must be one, or
      // the inferred cast throws ClassCastException.
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      // Kept only long enough to build the nested binding, so a plain View type suffices.
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // Runs before the webview and wind view lookups, so an exception from the nested bind
      // surfaces before any of those could be reported missing.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.windDirIV;
      ImageView windDirIV = ViewBindings.findChildViewById(rootView, id);
      if (windDirIV == null) {
        break missingId;
      }

      id = R.id.windDirTextTV;
      TextView windDirTextTV = ViewBindings.findChildViewById(rootView, id);
      if (windDirTextTV == null) {
        break missingId;
      }

      id = R.id.windScaleNumTV;
      TextView windScaleNumTV = ViewBindings.findChildViewById(rootView, id);
      if (windScaleNumTV == null) {
        break missingId;
      }

      id = R.id.windSpeedNumTV;
      TextView windSpeedNumTV = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedNumTV == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. rootView is passed both as the root and
      // as activityWindSpeed.
      return new ActivityWindSpeedBinding((ConstraintLayout) rootView, activityWindSpeed, backBtn,
          duringDateTV, linearLayout1, linearLayout2, nextBtn, relativeLayout, relativeLayout2,
          binding_topTransBar, webview, windDirIV, windDirTextTV, windScaleNumTV, windSpeedNumTV);
    }
    // The message includes the resource name, for example
    // "gov.cynenex.trfinapplication:id/windDirIV".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it. Only the first missing view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
