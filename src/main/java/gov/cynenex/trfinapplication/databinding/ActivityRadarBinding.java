/*
 * Holds typed references to the views of the activity_radar layout: playback controls, a SeekBar,
 * save, share and mode buttons, a WebView and a title. The inflate overloads create the view tree
 * and call bind, which casts the root to ConstraintLayout and looks up seventeen children by ID in
 * a fixed order. The modeLayout child is wrapped in a LayoutRadarMenuBinding, while top_trans_bar
 * is kept as a plain RelativeLayout. The object is built only if every lookup succeeds; the first
 * failure throws a NullPointerException naming that resource.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every field is
 * then non-null and final.
 */
public final class ActivityRadarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root cast to ConstraintLayout, not a child found by ID; it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout activityRadar;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView barBackBtn;

  @NonNull
  public final ImageView changeModeBtn;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * A nested binding over the modeLayout child; callers reach that child's views through
   * LayoutRadarMenuBinding rather than through this class.
   */
  @NonNull
  public final LayoutRadarMenuBinding modeLayout;

  @NonNull
  public final FrameLayout nextBtn;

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
   * Unlike in ActivityPressureBinding and ActivityRainfallBinding, top_trans_bar is held here as a
   * plain RelativeLayout, not as a nested toolbar binding.
   */
  @NonNull
  public final RelativeLayout topTransBar;

  @NonNull
  public final WebView webview;

  private ActivityRadarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRadar, @NonNull FrameLayout backBtn,
      @NonNull ImageView barBackBtn, @NonNull ImageView changeModeBtn, @NonNull Guideline guideline1,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5,
      @NonNull LayoutRadarMenuBinding modeLayout, @NonNull FrameLayout nextBtn,
      @NonNull FrameLayout playBtn, @NonNull ImageView playBtnImg, @NonNull TextView radarBarTitle,
      @NonNull ImageView saveBtn, @NonNull SeekBar seekBar, @NonNull RelativeLayout seekLayout,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout topTransBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityRadar = activityRadar;
    this.backBtn = backBtn;
    this.barBackBtn = barBackBtn;
    this.changeModeBtn = changeModeBtn;
    this.guideline1 = guideline1;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.modeLayout = modeLayout;
    this.nextBtn = nextBtn;
    this.playBtn = playBtn;
    this.playBtnImg = playBtnImg;
    this.radarBarTitle = radarBarTitle;
    this.saveBtn = saveBtn;
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.shareBtn = shareBtn;
    this.topTransBar = topTransBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container layout params, and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and
    // attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.activity_radar, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRadarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, with id left at the
    // ID just tried so the code after the block can name it.
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException before any
      // missing-view check.
      ConstraintLayout activityRadar = (ConstraintLayout) rootView;

      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The XML ID bar_backBtn maps to the field barBackBtn; if it is absent, the error message
      // shows the XML entry bar_backBtn, not the field name.
      id = R.id.bar_backBtn;
      ImageView barBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (barBackBtn == null) {
        break missingId;
      }

      id = R.id.changeModeBtn;
      ImageView changeModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeModeBtn == null) {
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

      id = R.id.modeLayout;
      View modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutRadarMenuBinding.bind never receives null from
      // here; the field keeps the nested binding, not the view.
      LayoutRadarMenuBinding binding_modeLayout = LayoutRadarMenuBinding.bind(modeLayout);

      id = R.id.nextBtn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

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
      // The generic lookup is cast to SeekBar at this assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the null check.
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
      // Found and stored as a RelativeLayout directly; no nested bind call is made for this ID in
      // this class.
      RelativeLayout topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root argument and activityRadar are
      // the same object.
      return new ActivityRadarBinding((ConstraintLayout) rootView, activityRadar, backBtn,
          barBackBtn, changeModeBtn, guideline1, linearLayout, linearLayout5, binding_modeLayout,
          nextBtn, playBtn, playBtnImg, radarBarTitle, saveBtn, seekBar, seekLayout, shareBtn,
          topTransBar, webview);
    }
    // getResourceName converts the integer ID into its full resource name, so the message is
    // readable; it runs only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
