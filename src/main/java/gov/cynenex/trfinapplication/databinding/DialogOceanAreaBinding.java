/*
 * Binds the dialog_ocean_area layout, whose root is a RelativeLayout, to six required child views:
 * two ImageViews, two TextViews, a LinearLayout and a WebView. The inflate overloads create the
 * tree and pass it to bind. bind resolves each id in turn and builds the holder only when none is
 * missing; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. The fields are final and public, so after one bind callers reach the views directly.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class DialogOceanAreaBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind, so getRoot needs no cast at call sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView areaOther1Btn;

  @NonNull
  public final ImageView areaOther2Btn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final WebView webviewChart;

  private DialogOceanAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView areaOther1Btn, @NonNull ImageView areaOther2Btn,
      @NonNull TextView closeBtn, @NonNull LinearLayout closeLayout, @NonNull TextView submitBtn,
      @NonNull WebView webviewChart) {
    this.rootView = rootView;
    this.areaOther1Btn = areaOther1Btn;
    this.areaOther2Btn = areaOther2Btn;
    this.closeBtn = closeBtn;
    this.closeLayout = closeLayout;
    this.submitBtn = submitBtn;
    this.webviewChart = webviewChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOceanAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOceanAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, yet the root is attached only by the
    // explicit addView below when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_ocean_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOceanAreaBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in declaration order; for example, with area_other_2_btn and webview_chart
      // both absent, id still holds area_other_2_btn when the block is left.
      id = R.id.area_other_1_btn;
      ImageView areaOther1Btn = ViewBindings.findChildViewById(rootView, id);
      if (areaOther1Btn == null) {
        break missingId;
      }

      id = R.id.area_other_2_btn;
      ImageView areaOther2Btn = ViewBindings.findChildViewById(rootView, id);
      if (areaOther2Btn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.webview_chart;
      WebView webviewChart = ViewBindings.findChildViewById(rootView, id);
      if (webviewChart == null) {
        break missingId;
      }

      return new DialogOceanAreaBinding((RelativeLayout) rootView, areaOther1Btn, areaOther2Btn,
          closeBtn, closeLayout, submitBtn, webviewChart);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
