/*
 * Binds the views of the activity_his_no_cross_wave layout to typed, final fields, so callers can
 * reach each child without repeated lookups. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind finds all eighteen required children by id and passes them to
 * the private constructor. bind can also be called on a view tree inflated elsewhere. Every field
 * is assigned once, so one binding instance stays tied to one view tree, and a missing child makes
 * bind throw a NullPointerException naming the first absent id.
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

public final class ActivityHisNoCrossWaveBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's root element must be of that type.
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

  /**
   * Typed as MarqueeTextView, so the view with id locationTV must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private ActivityHisNoCrossWaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barBackBtn, @NonNull View bottomBg, @NonNull View dateLayoutBg,
      @NonNull View dot, @NonNull TextView dotHint, @NonNull ImageView imageView8,
      @NonNull ImageView locIconIV, @NonNull LinearLayout localLayout,
      @NonNull MarqueeTextView locationTV, @NonNull TextView obsDateText,
      @NonNull TextView obsLunarText, @NonNull TextView obsTimeText, @NonNull TextView obsTitle,
      @NonNull RecyclerView recyclerView, @NonNull ImageView saveBtn, @NonNull ImageView shareBtn,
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

  @NonNull
  public static ActivityHisNoCrossWaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is not attached
    // anywhere; the caller must add it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisNoCrossWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_his_no_cross_wave, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child throws only after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHisNoCrossWaveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the id still names the view
      // that was not found.
      id = R.id.bar_backBtn;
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

      // Reached only when all eighteen lookups succeed. The cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityHisNoCrossWaveBinding((ConstraintLayout) rootView, barBackBtn, bottomBg,
          dateLayoutBg, dot, dotHint, imageView8, locIconIV, localLayout, locationTV, obsDateText,
          obsLunarText, obsTimeText, obsTitle, recyclerView, saveBtn, shareBtn, topTransBar,
          webview);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "gov.cynenex.trfinapplication:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding: callers get either a complete instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
