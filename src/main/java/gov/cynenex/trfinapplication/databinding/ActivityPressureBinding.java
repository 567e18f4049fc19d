/*
 * Holds typed references to the views of the activity_pressure layout, including a WebView and the
 * pressure and wind-speed text views. Both inflate overloads inflate without attaching, optionally
 * add the root to a parent, then call bind. bind casts the root to ConstraintLayout first, then
 * looks up each required child in a fixed order, wrapping top_trans_bar in a
 * LayoutTransparentToolbarBinding. Only when every lookup succeeds does it build the object;
 * otherwise it throws a NullPointerException naming the missing resource.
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

public final class ActivityPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself cast to ConstraintLayout, not a looked-up child; it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout activityPressure;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView duringDateTV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final TextView pressureNumTV;

  /**
   * Typed LinearLayout, so the view with ID relativeLayout must be a LinearLayout or bind throws
   * ClassCastException at its assignment; relativeLayout2 below is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Holds the nested binding made from the top_trans_bar child rather than the view itself.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView windSpeedNumTV;

  private ActivityPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityPressure, @NonNull FrameLayout backBtn,
      @NonNull TextView duringDateTV, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout1, @NonNull FrameLayout nextBtn,
      @NonNull TextView pressureNumTV, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull LayoutTransparentToolbarBinding topTransBar,
      @NonNull WebView webview, @NonNull TextView windSpeedNumTV) {
    this.rootView = rootView;
    this.activityPressure = activityPressure;
    this.backBtn = backBtn;
    this.duringDateTV = duringDateTV;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.nextBtn = nextBtn;
    this.pressureNumTV = pressureNumTV;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.topTransBar = topTransBar;
    this.webview = webview;
    this.windSpeedNumTV = windSpeedNumTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a container, and the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never left to the inflater; parent only supplies layout params here, and a true
    // attachToParent with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // which the code after the block turns into the error message.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check can run.
      ConstraintLayout activityPressure = (ConstraintLayout) rootView;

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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.pressureNumTV;
      TextView pressureNumTV = ViewBindings.findChildViewById(rootView, id);
      if (pressureNumTV == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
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
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // Wraps the found view only after its null check, so the nested bind never receives null
      // from this method.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.windSpeedNumTV;
      TextView windSpeedNumTV = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedNumTV == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; activityPressure and the root argument are
      // the same object.
      return new ActivityPressureBinding((ConstraintLayout) rootView, activityPressure, backBtn,
          duringDateTV, imageView, linearLayout1, nextBtn, pressureNumTV, relativeLayout,
          relativeLayout2, binding_topTransBar, webview, windSpeedNumTV);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows a
    // name such as the entry webview rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
