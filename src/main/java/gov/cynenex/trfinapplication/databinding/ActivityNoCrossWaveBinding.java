/*
 * Holds typed references to the views of the activity_no_cross_wave layout so callers reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves each
 * required child by id and is the only place the private constructor is called. A layout missing
 * any of those ids makes bind throw instead of returning a partly filled object, so every public
 * field is non-null once an instance exists. The root itself is exposed through getRoot and, as a
 * ConstraintLayout, also through pageContentLayout.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.MarqueeTextView;

public final class ActivityNoCrossWaveBinding implements ViewBinding {
  /**
   * Same object as pageContentLayout; kept private and returned by getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barBackBtn;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final View dateLayoutBg;

  @NonNull
  public final View dot;

  @NonNull
  public final TextView dotHint;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView locIconIV;

  @NonNull
  public final LinearLayout localLayout;

  @NonNull
  public final MarqueeTextView locationTV;

  @NonNull
  public final TextView obsDateText;

  @NonNull
  public final TextView obsLunarText;

  @NonNull
  public final TextView obsTimeText;

  @NonNull
  public final TextView obsTitle;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout topTransBar;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, after each lookup has succeeded, so no argument arrives null; it stores
   * the references and does no checks of its own.
   */
  private ActivityNoCrossWaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barBackBtn, @NonNull View bottomBg, @NonNull View dateLayoutBg,
      @NonNull View dot, @NonNull TextView dotHint, @NonNull ImageView imageView8,
      @NonNull ImageView locIconIV, @NonNull LinearLayout localLayout,
      @NonNull MarqueeTextView locationTV, @NonNull TextView obsDateText,
      @NonNull TextView obsLunarText, @NonNull TextView obsTimeText, @NonNull TextView obsTitle,
      @NonNull ConstraintLayout pageContentLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView saveBtn, @NonNull ImageView shareBtn,
      @NonNull RelativeLayout topTransBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.barBackBtn = barBackBtn;
    this.bottomBg = bottomBg;
    this.dateLayoutBg = dateLayoutBg;
    this.dot = dot;
    this.dotHint = dotHint;
    this.imageView8 = imageView8;
    this.locIconIV = locIconIV;
    this.localLayout = localLayout;
    this.locationTV = locationTV;
    this.obsDateText = obsDateText;
    this.obsLunarText = obsLunarText;
    this.obsTimeText = obsTimeText;
    this.obsTitle = obsTitle;
    this.pageContentLayout = pageContentLayout;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.topTransBar = topTransBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityNoCrossWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoCrossWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from the parent while leaving
    // attachment to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_no_cross_wave, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source; it must be a ConstraintLayout holding every id below, or the
   * call fails with ClassCastException or NullPointerException.
   */
  @NonNull
  public static ActivityNoCrossWaveBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends the block with its id.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it still names the view that was not
      // found; if bar_backBtn exists but bottomBg does not, id is R.id.bottomBg when the block
      // exits.
      id = R.id.bar_backBtn;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException here.
      ImageView barBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (barBackBtn == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.dateLayoutBg;
      View dateLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (dateLayoutBg == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dotHint;
      TextView dotHint = ViewBindings.findChildViewById(rootView, id);
      if (dotHint == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.locIconIV;
      ImageView locIconIV = ViewBindings.findChildViewById(rootView, id);
      if (locIconIV == null) {
        break missingId;
      }

      id = R.id.local_Layout;
      LinearLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.locationTV;
      // locationTV must be a MarqueeTextView in the layout, not a plain TextView, or the
      // assignment's cast fails.
      MarqueeTextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.obsDateText;
      TextView obsDateText = ViewBindings.findChildViewById(rootView, id);
      if (obsDateText == null) {
        break missingId;
      }

      id = R.id.obsLunarText;
      TextView obsLunarText = ViewBindings.findChildViewById(rootView, id);
      if (obsLunarText == null) {
        break missingId;
      }

      id = R.id.obsTimeText;
      TextView obsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (obsTimeText == null) {
        break missingId;
      }

      id = R.id.obsTitle;
      TextView obsTitle = ViewBindings.findChildViewById(rootView, id);
      if (obsTitle == null) {
        break missingId;
      }

      // The root is taken directly because the child search never matches the root's own id; this
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, as rootView and as
      // pageContentLayout.
      return new ActivityNoCrossWaveBinding((ConstraintLayout) rootView, barBackBtn, bottomBg,
          dateLayoutBg, dot, dotHint, imageView8, locIconIV, localLayout, locationTV, obsDateText,
          obsLunarText, obsTimeText, obsTitle, pageContentLayout, recyclerView, saveBtn, shareBtn,
          topTransBar, webview);
    }
    // getResourceName turns the int id into the package:type/entry form, so for the example above
    // the message ends in id/bottomBg rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
