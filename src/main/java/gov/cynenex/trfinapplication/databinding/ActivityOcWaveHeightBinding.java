/*
 * Inflates or wraps the activity_oc_wave_height layout and exposes its views as typed fields,
 * among them a WebView, height and direction text, and direction images. Each inflate overload
 * delegates to bind. bind checks each required id in a fixed order and builds the binding through
 * the private constructor only when all are found. A missing id ends the lookups with an exception
 * naming it. The root view is shared by getRoot() and pageContentLayout, and the toolbar include
 * becomes a nested binding.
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

public final class ActivityOcWaveHeightBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout pageContentLayout;

  /**
   * Declared as a LinearLayout, so the element under this id in the layout must be a LinearLayout
   * regardless of the field's name; any other class fails the cast in bind.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final ImageView waveDirIV;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView windDirTextTV;

  /**
   * Plain assignment of already-verified references; because the constructor is private, bind is
   * the only way to obtain an instance.
   */
  private ActivityOcWaveHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView dateTV, @NonNull TextView heightTV,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView longWaveIV, @NonNull TextView longWaveTV, @NonNull FrameLayout nextBtn,
      @NonNull ConstraintLayout pageContentLayout, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2,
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
    this.pageContentLayout = pageContentLayout;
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
  public static ActivityOcWaveHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes have no container to resolve
    // against until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcWaveHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds layout params without attaching, and the attach step
    // follows; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_oc_wave_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw here, after the root may already have been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOcWaveHeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves this labeled block through break, skipping the return; only the first
    // missing id in lookup order is ever reported.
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

      // Taken from the root directly instead of searched for, so rootView must be a
      // ConstraintLayout or this cast throws before the later lookups run.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

      id = R.id.relativeLayout;
      // The generic lookup casts to LinearLayout here, matching this field's declared type rather
      // than its name.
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
      // Binds the toolbar include separately; its inner views are checked by that binding's own
      // bind.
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

      // rootView is cast again and passed alongside pageContentLayout, so the two fields hold the
      // same view.
      return new ActivityOcWaveHeightBinding((ConstraintLayout) rootView, backBtn, dateTV,
          heightTV, linearLayout1, linearLayout2, longWaveIV, longWaveTV, nextBtn, pageContentLayout,
          relativeLayout, relativeLayout2, binding_topTransBar, waveDirIV, webview, windDirTextTV);
    }
    // Builds the message from the full resource name, for example one ending in id/windDirTextTV
    // when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name rather than as a
    // resource-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
