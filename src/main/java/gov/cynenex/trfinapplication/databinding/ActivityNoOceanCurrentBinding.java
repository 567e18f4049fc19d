/*
 * Ties the views of the activity_no_ocean_current layout to typed, final fields, so callers reach
 * each view without their own lookups. Either inflate the layout through an inflate overload,
 * which hands the new root to bind, or call bind on a root that is already inflated. bind looks up
 * each required child by id in a fixed order and stops at the first one it cannot find. The result
 * keeps the root for getRoot and exposes the children directly.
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

public final class ActivityNoOceanCurrentBinding implements ViewBinding {
  /**
   * The layout root cast to ConstraintLayout, returned by getRoot, and the same object that
   * pageContentLayout holds.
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
   * Not looked up by id: bind assigns the root view itself here.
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
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityNoOceanCurrentBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy,
   * for example through setContentView.
   */
  @NonNull
  public static ActivityNoOceanCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoOceanCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout root rather than the
    // parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.activity_no_ocean_current, parent, false);
    // Passing true with a null parent throws a NullPointerException here, so attaching needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing id if any required child is absent. It
   * throws a ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityNoOceanCurrentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed check breaks out of this labelled block and falls through to the throw below.
    // Only a full run of all 16 lookups reaches the return. For example, if nextBtn is absent, id
    // is R.id.nextBtn when control leaves the block.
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

      // Cannot fail as a lookup, so it needs no null check. It is the same cast that the
      // constructor call repeats for rootView.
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

      return new ActivityNoOceanCurrentBinding((ConstraintLayout) rootView, backBtn, barBackBtn,
          guideline1, linearLayout, linearLayout5, nextBtn, pageContentLayout, playBtn, playBtnImg,
          radarBarTitle, saveBtn, seekBar, seekLayout, shareBtn, topTransBar, webTitleTV, webview);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which makes
    // the message more readable than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
