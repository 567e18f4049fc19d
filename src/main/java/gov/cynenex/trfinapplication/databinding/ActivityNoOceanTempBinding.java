/*
 * Binds the activity_no_ocean_temp layout to typed fields with the same flow as the ocean-current
 * binding: inflate, then bind, then read views from the fields. Each required child is looked up
 * by id under the given root, in declaration order. The first id that yields no view aborts
 * construction with an exception that names that id. On success, the root is kept as a
 * ConstraintLayout and also serves as pageContentLayout.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityNoOceanTempBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy. getRoot returns it, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView barBackBtn;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final FrameLayout nextBtn;

  /**
   * Refers to the root view itself rather than to a child found by id.
   */
  @NonNull
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final FrameLayout playBtn;

  @NonNull
  public final ImageView playBtnImg;

  @NonNull
  public final TextView radarBarTitle;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout topTransBar;

  @NonNull
  public final TextView webTitleTV;

  @NonNull
  public final WebView webview;

  /**
   * Only reachable from bind, so every field it receives has already been checked as non-null.
   */
  private ActivityNoOceanTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull ImageView barBackBtn, @NonNull Guideline guideline1,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5,
      @NonNull FrameLayout nextBtn, @NonNull ConstraintLayout pageContentLayout,
      @NonNull FrameLayout playBtn, @NonNull ImageView playBtnImg, @NonNull TextView radarBarTitle,
      @NonNull ImageView saveBtn, @NonNull SeekBar seekBar, @NonNull RelativeLayout seekLayout,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout topTransBar,
      @NonNull TextView webTitleTV, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barBackBtn = barBackBtn;
    this.guideline1 = guideline1;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.nextBtn = nextBtn;
    this.pageContentLayout = pageContentLayout;
    this.playBtn = playBtn;
    this.playBtnImg = playBtnImg;
    this.radarBarTitle = radarBarTitle;
    this.saveBtn = saveBtn;
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.shareBtn = shareBtn;
    this.topTransBar = topTransBar;
    this.webTitleTV = webTitleTV;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with parent null and attachToParent false.
   */
  @NonNull
  public static ActivityNoOceanTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoOceanTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout parameters can be resolved. Attaching happens
    // separately below, which keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.activity_no_ocean_temp, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. The lookups run in a fixed order, and on a
   * failure the one reported is the first absent id in that order.
   */
  @NonNull
  public static ActivityNoOceanTempBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it records which required view could not be found.
    int id;
    // A break from any null check skips the constructor call and lands on the exception code after
    // the block. For example, a missing seekBar leaves id equal to R.id.seekBar.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bar_backBtn;
      ImageView barBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (barBackBtn == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // No lookup is made, because this field is the root, so there is no break path for it.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

      id = R.id.playBtn;
      FrameLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playBtnImg;
      ImageView playBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (playBtnImg == null) {
        break missingId;
      }

      id = R.id.radar_bar_title;
      TextView radarBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (radarBarTitle == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      RelativeLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      RelativeLayout topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }

      id = R.id.webTitleTV;
      TextView webTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (webTitleTV == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all 16 child lookups returned views. The root is cast again to fill the
      // rootView field.
      return new ActivityNoOceanTempBinding((ConstraintLayout) rootView, backBtn, barBackBtn,
          guideline1, linearLayout, linearLayout5, nextBtn, pageContentLayout, playBtn, playBtnImg,
          radarBarTitle, saveBtn, seekBar, seekLayout, shareBtn, topTransBar, webTitleTV, webview);
    }
    // Turns the failing integer id back into its resource name for the message, such as a
    // package:id/entry style name for webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
