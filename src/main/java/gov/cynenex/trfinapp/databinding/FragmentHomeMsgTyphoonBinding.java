/*
 * Gives typed access to the 14 child views of the fragment_home_msg_typhoon layout: a back button,
 * a title, a marquee text, four tab TextViews, four WebViews, a divider, a status-bar spacer and a
 * RelativeLayout. inflate turns the layout into views and passes the root to bind. bind looks up
 * each child by ID in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it; otherwise it builds the instance. The instance keeps no
 * state beyond these final view references.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

public final class FragmentHomeMsgTyphoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final View dummyStatusBar;

  /**
   * This MarqueeTextView is the class imported at the top of this file, not the one
   * FragmentHomeMsgMainBinding uses under the same simple name, so a view of that other class
   * under marqueeText would fail the cast in bind.
   */
  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final TextView tab01;

  @NonNull
  public final TextView tab02;

  @NonNull
  public final TextView tab03;

  @NonNull
  public final TextView tab04;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final WebView webView01;

  @NonNull
  public final WebView webView02;

  @NonNull
  public final WebView webView03;

  @NonNull
  public final WebView webView04;

  /**
   * Private so that instances come only from bind, after all 14 children were found non-null.
   */
  private FragmentHomeMsgTyphoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull View divider, @NonNull View dummyStatusBar,
      @NonNull MarqueeTextView marqueeText, @NonNull TextView tab01, @NonNull TextView tab02,
      @NonNull TextView tab03, @NonNull TextView tab04, @NonNull TextView titleTV,
      @NonNull RelativeLayout view1, @NonNull WebView webView01, @NonNull WebView webView02,
      @NonNull WebView webView03, @NonNull WebView webView04) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.divider = divider;
    this.dummyStatusBar = dummyStatusBar;
    this.marqueeText = marqueeText;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tab03 = tab03;
    this.tab04 = tab04;
    this.titleTV = titleTV;
    this.view1 = view1;
    this.webView01 = webView01;
    this.webView02 = webView02;
    this.webView03 = webView03;
    this.webView04 = webView04;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMsgTyphoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMsgTyphoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout
    // root itself rather than the parent, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_home_msg_typhoon, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMsgTyphoonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of this block straight to the error path, with id naming the
    // view that failed.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      // A view of any other class under marqueeText makes this assignment throw ClassCastException
      // before the null check.
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tab01;
      TextView tab01 = ViewBindings.findChildViewById(rootView, id);
      if (tab01 == null) {
        break missingId;
      }

      id = R.id.tab02;
      TextView tab02 = ViewBindings.findChildViewById(rootView, id);
      if (tab02 == null) {
        break missingId;
      }

      id = R.id.tab03;
      TextView tab03 = ViewBindings.findChildViewById(rootView, id);
      if (tab03 == null) {
        break missingId;
      }

      id = R.id.tab04;
      TextView tab04 = ViewBindings.findChildViewById(rootView, id);
      if (tab04 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.webView01;
      WebView webView01 = ViewBindings.findChildViewById(rootView, id);
      if (webView01 == null) {
        break missingId;
      }

      id = R.id.webView02;
      WebView webView02 = ViewBindings.findChildViewById(rootView, id);
      if (webView02 == null) {
        break missingId;
      }

      id = R.id.webView03;
      WebView webView03 = ViewBindings.findChildViewById(rootView, id);
      if (webView03 == null) {
        break missingId;
      }

      id = R.id.webView04;
      WebView webView04 = ViewBindings.findChildViewById(rootView, id);
      if (webView04 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though all children were found.
      return new FragmentHomeMsgTyphoonBinding((ConstraintLayout) rootView, backBtn, divider,
          dummyStatusBar, marqueeText, tab01, tab02, tab03, tab04, titleTV, view1, webView01,
          webView02, webView03, webView04);
    }
    // For example, if every view up to tab02 is found but tab03 is not, id holds R.id.tab03 and
    // the message names tab03 by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
