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

public final class ActivityHisOcWaveHeightBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, and bind's cast guarantees its type.
   */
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
  public final ImageView longWaveIV;

  @NonNull
  public final TextView longWaveTV;

  @NonNull
  public final FrameLayout nextBtn;

  /**
   * Typed as LinearLayout despite the name; a view of another class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Stores a binding for the included toolbar rather than a View, so its children are reached
   * through that object.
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
   * Private so that every instance comes from bind, which has already verified each argument.
   */
  private ActivityHisOcWaveHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView dateTV, @NonNull TextView heightTV,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView longWaveIV, @NonNull TextView longWaveTV, @NonNull FrameLayout nextBtn,
      @NonNull LinearLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull ImageView waveDirIV,
      @NonNull WebView webview, @NonNull TextView windDirTextTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateTV = dateTV;
    this.heightTV = heightTV;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.longWaveIV = longWaveIV;
    this.longWaveTV = longWaveTV;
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
  public static ActivityHisOcWaveHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container LayoutParams until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisOcWaveHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only lends LayoutParams here, and
    // addView below does the attaching. When attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_his_oc_wave_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityHisOcWaveHeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks stop at the first missing id, so when several views are absent only the earliest in
    // field order is named.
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

      id = R.id.longWaveIV;
      ImageView longWaveIV = ViewBindings.findChildViewById(rootView, id);
      if (longWaveIV == null) {
        break missingId;
      }

      id = R.id.longWaveTV;
      TextView longWaveTV = ViewBindings.findChildViewById(rootView, id);
      if (longWaveTV == null) {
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
      // The included toolbar is found as a plain View and converted to its nested binding before
      // the lookups go on to waveDirIV.
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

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

      // The cast requires a ConstraintLayout at the layout root; any other class throws
      // ClassCastException here, after all fifteen lookups have passed.
      return new ActivityHisOcWaveHeightBinding((ConstraintLayout) rootView, backBtn, dateTV,
          heightTV, linearLayout1, linearLayout2, longWaveIV, longWaveTV, nextBtn, relativeLayout,
          relativeLayout2, binding_topTransBar, waveDirIV, webview, windDirTextTV);
    }
    // Only reached through a break; getResourceName renders the id as package:type/name, so a
    // missing longWaveTV gives a message ending in ":id/longWaveTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
