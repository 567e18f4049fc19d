/*
 * Binds the activity_his_rainfall layout. inflate creates the views, and bind resolves eight
 * required children under the ConstraintLayout root, including an included toolbar that is wrapped
 * in LayoutTransparentToolbarBinding. If any child is absent, bind throws with its resource name;
 * otherwise the resulting object exposes the children through final public fields and the root
 * through getRoot.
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

/**
 * Produced only by inflate or bind. Every field is non-null once an instance exists.
 */
public final class ActivityHisRainfallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duringDateTV;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * The rainfall form container scrolls horizontally, and callers add or read its content through
   * this reference.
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
   * The toolbar is an included layout, so this field holds its binding and not the raw view.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  private ActivityHisRainfallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duringDateTV, @NonNull LinearLayout parentLayout,
      @NonNull HorizontalScrollView rainfallFormLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull WebView webview) {
    this.rootView = rootView;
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
  public static ActivityHisRainfallBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that uses no parent and does not attach, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisRainfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the call returns the inflated root, not the parent.
    // Attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_his_rainfall, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisRainfallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The order of the lookups decides which id is reported. If duringDateTV and webview are both
    // missing, the message names duringDateTV.
    missingId: {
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
      // Looked up as a generic View because it is the root of an included layout. The toolbar
      // binding then resolves that layout's own children.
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

      // The root must be a ConstraintLayout, or this cast fails after all the lookups have already
      // passed.
      return new ActivityHisRainfallBinding((ConstraintLayout) rootView, duringDateTV, parentLayout,
          rainfallFormLayout, relativeLayout, relativeLayout2, relativeLayout3, binding_topTransBar,
          webview);
    }
    // At this point id holds the id of the first failed lookup, and getResourceName converts it
    // into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
