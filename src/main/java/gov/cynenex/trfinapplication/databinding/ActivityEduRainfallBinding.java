/*
 * Binds the views of the activity_edu_rainfall layout to typed final fields. The caller either
 * calls one of the inflate overloads or passes an already-inflated root to bind. bind finds each
 * required child by id in a fixed order and throws on the first one that is absent, so a returned
 * binding never holds a null field. The toolbar child is exposed as a nested
 * LayoutEduToolbarBinding rather than as a plain view.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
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
 * A view binding for layout file {@code res/layout/activity_edu_rainfall.xml}.
 */
public final class ActivityEduRainfallBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the exact view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself for this field instead
   * of searching for it by id.
   */
  @NonNull
  public final ConstraintLayout activityRainfall;

  @NonNull
  public final ImageView alertIV;

  @NonNull
  public final RelativeLayout alertLayout;

  @NonNull
  public final TextView alertTV;

  @NonNull
  public final TextView alertTimeTV;

  @NonNull
  public final TextView duringDateTV;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final HorizontalScrollView rainfallFormLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * A nested binding rather than a view: bind wraps the view found under top_trans_bar with
   * LayoutEduToolbarBinding.bind, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final LayoutEduToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, which is
   * why every field can be marked NonNull.
   */
  private ActivityEduRainfallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRainfall, @NonNull ImageView alertIV,
      @NonNull RelativeLayout alertLayout, @NonNull TextView alertTV,
      @NonNull TextView alertTimeTV, @NonNull TextView duringDateTV,
      @NonNull LinearLayout parentLayout, @NonNull HorizontalScrollView rainfallFormLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull LayoutEduToolbarBinding topTransBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityRainfall = activityRainfall;
    this.alertIV = alertIV;
    this.alertLayout = alertLayout;
    this.alertTV = alertTV;
    this.alertTimeTV = alertTimeTV;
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

  /**
   * With a null parent the root gets no layout params from a container and is not attached
   * anywhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityEduRainfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduRainfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params suit it. Attaching is
    // done separately because inflating with attach set to true would return the parent, and bind
    // needs the layout's own root. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edu_rainfall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduRainfallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below, and id
    // still holds the id that was not found.
    missingId: {
      // The root is cast directly, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException before any lookup runs.
      ConstraintLayout activityRainfall = (ConstraintLayout) rootView;

      id = R.id.alertIV;
      // The target type is inferred from the assignment, so a view that has this id but a
      // different class fails with a ClassCastException instead of the missing-view error.
      ImageView alertIV = ViewBindings.findChildViewById(rootView, id);
      if (alertIV == null) {
        break missingId;
      }

      id = R.id.alertLayout;
      RelativeLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alertTV;
      TextView alertTV = ViewBindings.findChildViewById(rootView, id);
      if (alertTV == null) {
        break missingId;
      }

      id = R.id.alertTimeTV;
      TextView alertTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeTV == null) {
        break missingId;
      }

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
      // Reached only after the toolbar root is found, so the nested bind never receives null.
      LayoutEduToolbarBinding binding_topTransBar = LayoutEduToolbarBinding.bind(topTransBar);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, and the root is passed twice: once as
      // the binding root and once as activityRainfall.
      return new ActivityEduRainfallBinding((ConstraintLayout) rootView, activityRainfall,
          alertIV, alertLayout, alertTV, alertTimeTV, duringDateTV, parentLayout,
          rainfallFormLayout, relativeLayout, relativeLayout2, relativeLayout3, binding_topTransBar,
          webview);
    }
    // getResourceName gives the package:type/entry form, so a missing alertTV yields a message
    // ending in ":id/alertTV" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
