/*
 * Gives typed access to the views of the activity_wave_trend layout, whose root is a
 * ConstraintLayout. Both inflate methods inflate that layout and pass the result to bind. bind
 * finds each required child by id and calls the private constructor only once all of them are
 * present. A missing child ends bind with a NullPointerException naming its resource id. Here
 * top_trans_bar is kept as a plain RelativeLayout, not as a nested binding.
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

public final class ActivityWaveTrendBinding implements ViewBinding {
  /**
   * The same object as pageContentLayout; getRoot returns it.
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
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final FrameLayout nextBtn;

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

  /**
   * Typed directly as the container view. No nested binding is built for it, so anything inside it
   * is reached through this view.
   */
  @NonNull
  public final RelativeLayout topTransBar;

  @NonNull
  public final TextView webTitleTV;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private ActivityWaveTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull ImageView barBackBtn, @NonNull Guideline guideline1,
      @NonNull RelativeLayout infoLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout5, @NonNull FrameLayout nextBtn,
      @NonNull ConstraintLayout pageContentLayout, @NonNull FrameLayout playBtn,
      @NonNull ImageView playBtnImg, @NonNull TextView radarBarTitle, @NonNull ImageView saveBtn,
      @NonNull SeekBar seekBar, @NonNull RelativeLayout seekLayout, @NonNull ImageView shareBtn,
      @NonNull RelativeLayout topTransBar, @NonNull TextView webTitleTV, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barBackBtn = barBackBtn;
    this.guideline1 = guideline1;
    this.infoLayout = infoLayout;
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

  @NonNull
  public static ActivityWaveTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are not turned into layout params.
    // The caller must supply them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaveTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root and never the parent. The
    // parent only serves to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_wave_trend, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order, and the first missing one ends the method through the shared
   * throw after the labelled block.
   */
  @NonNull
  public static ActivityWaveTrendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. After a break it still names the view that was not found,
    // which the message after the block relies on.
    missingId: {
      id = R.id.backBtn;
      // The target type drives an implicit cast. A view with this id of another class throws
      // ClassCastException instead of the missing-view error.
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

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      // The root doubles as pageContentLayout. This cast comes after seven lookups, so a missing
      // view among backBtn through nextBtn is reported as missing even when the root is not a
      // ConstraintLayout.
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
      // Looked up directly as a RelativeLayout. The view with this id must be of that class, or
      // the assignment throws ClassCastException.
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

      // Reached only when all seventeen lookups succeeded. The root is cast a second time here for
      // the rootView field.
      return new ActivityWaveTrendBinding((ConstraintLayout) rootView, backBtn, barBackBtn,
          guideline1, infoLayout, linearLayout, linearLayout5, nextBtn, pageContentLayout, playBtn,
          playBtnImg, radarBarTitle, saveBtn, seekBar, seekLayout, shareBtn, topTransBar, webTitleTV,
          webview);
    }
    // getResourceName gives "package:type/entry", for example
    // "gov.cynenex.trfinapplication:id/seek_layout" when the seek layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it. Views after the missing one are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
