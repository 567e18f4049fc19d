/*
 * Binds the fragment_home_web layout: a plain View, a WebView and an included title view bound
 * through its own ViewTitleBinding. The inflate methods build the layout and then call bind. bind
 * checks the three ids in order, builds the nested title binding from the found view, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentHomeWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without a cast
   * failing.
   */
  @NonNull
  public final View dummyStatusBar;

  /**
   * The included title layout, held as its own binding instead of a raw view.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  @NonNull
  public final WebView webView;

  private FragmentHomeWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyStatusBar, @NonNull ViewTitleBinding titleVw, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.titleVw = titleVw;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, because attaching is done by hand below;
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // Built right after the title view is found and before webView is checked. If
      // ViewTitleBinding.bind throws, that exception leaves this method directly rather than
      // through the missing-id message.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentHomeWebBinding((ConstraintLayout) rootView, dummyStatusBar,
          binding_titleVw, webView);
    }
    // id holds whichever lookup failed last, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
