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

public final class ActivityHisPressureBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the cast in bind ensures it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView duringDateTV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final TextView pressureNumTV;

  /**
   * A LinearLayout whatever its name; a view of another class under this id makes bind throw
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * A nested binding, so the toolbar's child views are reached through it rather than searched for
   * here.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView windSpeedNumTV;

  /**
   * Private so that an instance exists only once bind has found every view.
   */
  private ActivityHisPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView duringDateTV, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout1, @NonNull FrameLayout nextBtn,
      @NonNull TextView pressureNumTV, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull LayoutTransparentToolbarBinding topTransBar,
      @NonNull WebView webview, @NonNull TextView windSpeedNumTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.duringDateTV = duringDateTV;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.nextBtn = nextBtn;
    this.pressureNumTV = pressureNumTV;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.topTransBar = topTransBar;
    this.webview = webview;
    this.windSpeedNumTV = windSpeedNumTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no container LayoutParams until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only supplies LayoutParams, and attaching is
    // done by the addView below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_his_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHisPressureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent id in field order ends the search, so only that id appears in the error
    // even if others are missing too.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.duringDateTV;
      TextView duringDateTV = ViewBindings.findChildViewById(rootView, id);
      if (duringDateTV == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pressureNumTV;
      TextView pressureNumTV = ViewBindings.findChildViewById(rootView, id);
      if (pressureNumTV == null) {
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
      // The included toolbar is fetched as a plain View and must be present before it is wrapped
      // in its own binding.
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

      id = R.id.windSpeedNumTV;
      TextView windSpeedNumTV = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedNumTV == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has passed.
      return new ActivityHisPressureBinding((ConstraintLayout) rootView, backBtn, duringDateTV,
          imageView, linearLayout1, nextBtn, pressureNumTV, relativeLayout, relativeLayout2,
          binding_topTransBar, webview, windSpeedNumTV);
    }
    // Only reached by a break; getResourceName yields the package:type/name form, so a missing
    // pressureNumTV gives a message ending in ":id/pressureNumTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
