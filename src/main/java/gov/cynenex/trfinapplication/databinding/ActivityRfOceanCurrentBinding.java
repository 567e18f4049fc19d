/*
 * Holds typed references to the views of the activity_rf_ocean_current layout; bind sets them once
 * and they are never reassigned. The inflate overloads create the tree and pass its root to bind.
 * bind looks up each required child by id in a fixed order and throws a NullPointerException that
 * names the first absent one. The included toolbar is found as a plain view and wrapped in its own
 * LayoutTransparentToolbarBinding, so its inner views are reached through topTransBar. The root
 * ConstraintLayout is stored both as rootView and as pageContentLayout.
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

public final class ActivityRfOceanCurrentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as pageContentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView currentDirIV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView speedTV;

  /**
   * A nested binding for the included toolbar rather than a raw view; its bind runs inside this
   * class's bind.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView windDirTextTV;

  /**
   * Only bind can call this, so an instance exists only after every required view has been found.
   */
  private ActivityRfOceanCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull ImageView currentDirIV, @NonNull TextView dateTV,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull FrameLayout nextBtn, @NonNull ConstraintLayout pageContentLayout,
      @NonNull LinearLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView speedTV, @NonNull LayoutTransparentToolbarBinding topTransBar,
      @NonNull WebView webview, @NonNull TextView windDirTextTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.currentDirIV = currentDirIV;
    this.dateTV = dateTV;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.nextBtn = nextBtn;
    this.pageContentLayout = pageContentLayout;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.speedTV = speedTV;
    this.topTransBar = topTransBar;
    this.webview = webview;
    this.windDirTextTV = windDirTextTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to resolve against
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityRfOceanCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfOceanCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than the parent. When
    // attachToParent is true, the parent is used for layout params here and for attaching in
    // addView.
    View root = inflater.inflate(R.layout.activity_rf_ocean_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfOceanCurrentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findChildViewById is generic, so this assignment casts to FrameLayout. A view of another
      // class under this id throws ClassCastException instead of taking the missing-id path.
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.currentDirIV;
      ImageView currentDirIV = ViewBindings.findChildViewById(rootView, id);
      if (currentDirIV == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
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

      // The root is this field, so there is no lookup and id is not changed. A cast failure here
      // surfaces as ClassCastException, not through getResourceName.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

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

      id = R.id.speedTV;
      TextView speedTV = ViewBindings.findChildViewById(rootView, id);
      if (speedTV == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything the nested bind throws is raised
      // before webview or windDirTextTV are checked.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.windDirTextTV;
      TextView windDirTextTV = ViewBindings.findChildViewById(rootView, id);
      if (windDirTextTV == null) {
        break missingId;
      }

      return new ActivityRfOceanCurrentBinding((ConstraintLayout) rootView, backBtn, currentDirIV,
          dateTV, linearLayout1, linearLayout2, nextBtn, pageContentLayout, relativeLayout,
          relativeLayout2, speedTV, binding_topTransBar, webview, windDirTextTV);
    }
    // id still holds the value set before the failed lookup, for example R.id.webview if only the
    // web view is absent. getResourceName turns that value into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
