/*
 * Gives the web view screen typed access to its title bar and WebView. bind first resolves the
 * title bar and wraps it in a ViewTitleBinding, then finds the WebView. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Holds the views of fragment_web_view: the included title bar and the WebView under it.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBinding titleVw;

  @NonNull
  public final WebView webView;

  private FragmentWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBinding titleVw, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleVw = titleVw;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleVw;
      // Found as a plain View, unlike in FragmentAboutBinding, because it is only passed on to
      // ViewTitleBinding.bind.
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // Called before webView is checked, so the nested binding is built even when the WebView
      // turns out to be missing and the method throws.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentWebViewBinding((LinearLayout) rootView, binding_titleVw, webView);
    }
    // Example: a layout with no webView gives a message ending in :id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
