/*
 * Holds typed references to the views of the activity_rainfall layout: a date text view, a
 * horizontally scrolling form area, three RelativeLayouts and a WebView. The inflate overloads
 * create the view tree and call bind. bind casts the root to ConstraintLayout, looks up eight
 * children by ID in a fixed order, and wraps top_trans_bar in a LayoutTransparentToolbarBinding.
 * Only if every lookup succeeds does bind call the private constructor; otherwise it throws a
 * NullPointerException naming the missing resource.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityRainfallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root cast to ConstraintLayout, not a child found by ID; it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout activityRainfall;

  @NonNull
  public final TextView duringDateTV;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Typed HorizontalScrollView, so the view with ID rainfallFormLayout must be one or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final HorizontalScrollView rainfallFormLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Holds the nested binding made from the top_trans_bar child rather than the raw view.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  private ActivityRainfallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRainfall, @NonNull TextView duringDateTV,
      @NonNull LinearLayout parentLayout, @NonNull HorizontalScrollView rainfallFormLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull LayoutTransparentToolbarBinding topTransBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityRainfall = activityRainfall;
    this.duringDateTV = duringDateTV;
    this.parentLayout = parentLayout;
    this.rainfallFormLayout = rainfallFormLayout;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.topTransBar = topTransBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRainfallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never left to the inflater; parent only supplies layout params, and a true
    // attachToParent with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_rainfall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRainfallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, with id still set to
    // the ID just tried.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-view check runs.
      ConstraintLayout activityRainfall = (ConstraintLayout) rootView;

      id = R.id.duringDateTV;
      TextView duringDateTV = ViewBindings.findChildViewById(rootView, id);
      if (duringDateTV == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rainfallFormLayout;
      HorizontalScrollView rainfallFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (rainfallFormLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null from here.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; activityRainfall and the root argument are
      // the same object.
      return new ActivityRainfallBinding((ConstraintLayout) rootView, activityRainfall,
          duringDateTV, parentLayout, rainfallFormLayout, relativeLayout, relativeLayout2,
          relativeLayout3, binding_topTransBar, webview);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
