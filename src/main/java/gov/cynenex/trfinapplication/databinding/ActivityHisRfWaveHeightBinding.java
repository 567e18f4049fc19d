/*
 * Binds the activity_his_rf_wave_height layout to typed fields, so callers reach its views without
 * their own lookups. inflate builds the view tree, attaches it to a parent if asked, and passes
 * the root to bind. bind looks up each required child by id and calls the private constructor only
 * after every one is found. A binding is therefore either complete or never created, because bind
 * throws at the first absent view. The included toolbar is exposed as its own binding, not as a
 * plain view.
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
 * Holds one final reference per bound view, set once in the constructor, so a binding stays tied
 * to the view tree it was built from.
 */
public final class ActivityHisRfWaveHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView heightTV;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final FrameLayout nextBtn;

  /**
   * Despite its name this field holds a LinearLayout, the same type bind uses when it looks up
   * R.id.relativeLayout.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Wraps the included toolbar view, so its own children are reached through this nested binding.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final ImageView waveDirIV;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView windDirTextTV;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityHisRfWaveHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView dateTV, @NonNull TextView heightTV,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull FrameLayout nextBtn, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull ImageView waveDirIV,
      @NonNull WebView webview, @NonNull TextView windDirTextTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateTV = dateTV;
    this.heightTV = heightTV;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.nextBtn = nextBtn;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.topTransBar = topTransBar;
    this.waveDirIV = waveDirIV;
    this.webview = webview;
    this.windDirTextTV = windDirTextTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisRfWaveHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisRfWaveHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view; the attach is done separately below.
    View root = inflater.inflate(R.layout.activity_his_rf_wave_height, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisRfWaveHeightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so if both dateTV and nextBtn were absent, id would hold
    // R.id.dateTV at the break and only that view is named in the error.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById returns its result cast to the declared type, so a view of another class
      // under this id fails with ClassCastException instead of breaking out.
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.heightTV;
      TextView heightTV = ViewBindings.findChildViewById(rootView, id);
      if (heightTV == null) {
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

      id = R.id.top_trans_bar;
      View top_trans_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_trans_bar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and null-checked, and only then handed to
      // LayoutTransparentToolbarBinding.bind.
      LayoutTransparentToolbarBinding binding_top_trans_bar = LayoutTransparentToolbarBinding.bind(top_trans_bar);

      id = R.id.waveDirIV;
      ImageView waveDirIV = ViewBindings.findChildViewById(rootView, id);
      if (waveDirIV == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout, so bind needs the layout's top-level view to be one.
      return new ActivityHisRfWaveHeightBinding((ConstraintLayout) rootView, backBtn, dateTV,
          heightTV, linearLayout1, linearLayout2, nextBtn, relativeLayout, relativeLayout2,
          binding_top_trans_bar, waveDirIV, webview, windDirTextTV);
    }
    // getResourceName turns the numeric id into its resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
