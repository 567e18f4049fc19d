/*
 * Binds the activity_his_rf_ocean_current layout, which shows a WebView alongside date, speed and
 * direction readouts and back/next controls. inflate builds the views from the layout and passes
 * the root to bind. bind resolves twelve required children in a fixed order, wrapping the included
 * toolbar in LayoutTransparentToolbarBinding. Only a full set produces an instance, so every
 * public field is non-null. A missing child stops bind at once with an exception that names it.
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
 * Immutable once built: the fields are final, and the only constructor is private and called from
 * bind.
 */
public final class ActivityHisRfOceanCurrentBinding implements ViewBinding {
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

  /**
   * Declared as a LinearLayout, matching the type bind looks up for this id. Code that uses this
   * field should rely on that type, not on the field's name.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView speedTV;

  /**
   * Holds the included toolbar's binding, whose children are reached through it instead of through
   * this class.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView windDirTextTV;

  /**
   * Stores the references in the order bind passes them. Swapping two arguments of the same type,
   * such as dateTV and speedTV, would still compile but would bind the wrong views.
   */
  private ActivityHisRfOceanCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull ImageView currentDirIV, @NonNull TextView dateTV,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull FrameLayout nextBtn, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView speedTV,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull WebView webview,
      @NonNull TextView windDirTextTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.currentDirIV = currentDirIV;
    this.dateTV = dateTV;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.nextBtn = nextBtn;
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

  @NonNull
  public static ActivityHisRfOceanCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to place the root, for example
    // as the activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisRfOceanCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root correct layout params and
    // makes inflate return the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_his_rf_ocean_current, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisRfOceanCurrentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the first view that
    // could not be found.
    missingId: {
      id = R.id.backBtn;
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
      // The id names an included layout, so the view is taken as a plain View and bound by the
      // toolbar's own binding class.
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

      id = R.id.windDirTextTV;
      TextView windDirTextTV = ViewBindings.findChildViewById(rootView, id);
      if (windDirTextTV == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root element is of that type. It runs
      // only after all twelve lookups succeed.
      return new ActivityHisRfOceanCurrentBinding((ConstraintLayout) rootView, backBtn, currentDirIV,
          dateTV, linearLayout1, linearLayout2, nextBtn, relativeLayout, relativeLayout2, speedTV,
          binding_topTransBar, webview, windDirTextTV);
    }
    // The name has the full package:type/entry form, for example
    // gov.cynenex.trfinapplication:id/speedTV when speedTV is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout-to-binding mismatch fail at bind time, instead of later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
