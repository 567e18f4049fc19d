/*
 * Wraps the activity_his_radar layout in typed view references. The inflate methods build the view
 * tree from that layout resource and pass its root to bind. bind looks up each required child by
 * id, wraps the included menu in its own LayoutRadarMenuBinding, and hands everything to the
 * private constructor. Callers reach the outer ConstraintLayout through getRoot and the WebView,
 * SeekBar, playback buttons and title through the public fields. A binding is created only when
 * every lookup succeeds, so no field is null afterwards; otherwise bind throws and names the first
 * absent id.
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
 * Holds one final reference per required view. Instances come only from the static factories,
 * because the constructor is private.
 */
public final class ActivityHisRadarBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which satisfies the ViewBinding contract with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView barBackBtn;

  @NonNull
  public final ImageView changeModeBtn;

  /**
   * A Guideline is a constraint helper with no drawn content, but it still has to be present,
   * since bind requires it like any other view.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Exposed as the binding of the included menu layout rather than as a raw View, so the menu's
   * own children are reached through this object.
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
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final RelativeLayout topTransBar;

  @NonNull
  public final WebView webview;

  /**
   * Called only from bind, after every lookup has succeeded. It stores the references as given and
   * does no checks of its own.
   */
  private ActivityHisRadarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backBtn,
      @NonNull ImageView barBackBtn, @NonNull ImageView changeModeBtn,
      @NonNull Guideline guideline1, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout5, @NonNull LayoutRadarMenuBinding modeLayout,
      @NonNull FrameLayout nextBtn, @NonNull FrameLayout playBtn, @NonNull ImageView playBtnImg,
      @NonNull TextView radarBarTitle, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout seekLayout, @NonNull RelativeLayout topTransBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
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
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.topTransBar = topTransBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and the call returns the layout's own root instead of the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_his_radar, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisRadarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only that view is
    // reported. For example, if nextBtn and webview are both missing, the error names nextBtn.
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
      // Fetched as a plain View because this id marks an included layout. The next line binds it
      // with the menu's own binding class.
      View modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }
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

      id = R.id.top_trans_bar;
      RelativeLayout topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. It runs only after all
      // fifteen child lookups have succeeded.
      return new ActivityHisRadarBinding((ConstraintLayout) rootView, backBtn, barBackBtn,
          changeModeBtn, guideline1, linearLayout, linearLayout5, binding_modeLayout, nextBtn,
          playBtn, playBtnImg, radarBarTitle, seekBar, seekLayout, topTransBar, webview);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
