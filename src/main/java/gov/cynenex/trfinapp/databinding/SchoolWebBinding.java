/*
 * Wraps the school_web layout, a ConstraintLayout root with a WebView, a TextView title, two
 * RelativeLayouts, an ImageView and a plain View field named dummyStatusBar. inflate builds the
 * tree, and bind finds the six children by id in a fixed order. bind throws with the resource name
 * of the first child missing, so a returned binding always has every field set.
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

import gov.cynenex.trfinapp.R;

public final class SchoolWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with id dummy_status_bar satisfies the lookup.
   */
  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final ImageView leftImg;

  /**
   * leftVw and titleVw are bound as RelativeLayout. A view with either id of another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout leftVw;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleVw;

  @NonNull
  public final WebView webView;

  private SchoolWebBinding(@NonNull ConstraintLayout rootView, @NonNull View dummyStatusBar,
      @NonNull ImageView leftImg, @NonNull RelativeLayout leftVw, @NonNull TextView title,
      @NonNull RelativeLayout titleVw, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.leftImg = leftImg;
    this.leftVw = leftVw;
    this.title = title;
    this.titleVw = titleVw;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. When it is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.school_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in constructor order, ending with webView, so only the earliest missing view
      // is named.
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.leftImg;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.leftVw;
      RelativeLayout leftVw = ViewBindings.findChildViewById(rootView, id);
      if (leftVw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleVw;
      RelativeLayout titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new SchoolWebBinding((ConstraintLayout) rootView, dummyStatusBar, leftImg, leftVw,
          title, titleVw, webView);
    }
    // Reached only through a break. Example: if the first four views are found but titleVw is not,
    // id holds R.id.titleVw, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
