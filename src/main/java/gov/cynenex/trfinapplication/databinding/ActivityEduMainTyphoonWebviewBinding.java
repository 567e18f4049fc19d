/*
 * Binds the activity_edu_main_typhoon_webview layout, which adds a WebView with id webview to the
 * three ids used by the alert bindings. The inflate methods produce the tree and hand it to bind.
 * bind checks bar_backBtn, bar_title, topLayout and webview in that order, and only then
 * constructs the object with the root cast to ConstraintLayout. The first missing id ends the
 * checks and becomes a NullPointerException carrying its full resource name. The WebView is only
 * looked up and stored here; loading content into it is left to callers.
 */
package gov.cynenex.trfinapplication.databinding;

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

import gov.cynenex.trfinapplication.R;

public final class ActivityEduMainTyphoonWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barBackBtn;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final WebView webview;

  private ActivityEduMainTyphoonWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barBackBtn, @NonNull TextView barTitle, @NonNull RelativeLayout topLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.barBackBtn = barBackBtn;
    this.barTitle = barTitle;
    this.topLayout = topLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout parameters from one and stays detached until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityEduMainTyphoonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduMainTyphoonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_edu_main_typhoon_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduMainTyphoonWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bar_backBtn;
      ImageView barBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (barBackBtn == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // This is the one lookup this layout adds over the alert layouts. A missing webview is
      // reported only after the three shared ids have been found.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityEduMainTyphoonWebviewBinding((ConstraintLayout) rootView, barBackBtn,
          barTitle, topLayout, webview);
    }
    // getResourceName turns the failed id back into its full name, so the message points at the
    // layout entry and not at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
