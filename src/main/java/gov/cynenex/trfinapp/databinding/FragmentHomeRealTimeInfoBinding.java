/*
 * Gives typed access to the 11 child views of the fragment_home_real_time_info layout. These are
 * thunder and wave WebViews, a FrameLayout named for each, two FrameLayout tabs, a tab row, a top
 * RelativeLayout, a back button, a title and a status-bar spacer. inflate builds the tree and
 * passes its root to bind, which looks up each child by ID. bind throws a NullPointerException
 * naming the first ID it cannot find, and otherwise hands every view to the private constructor.
 */
package gov.cynenex.trfinapp.databinding;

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

import gov.cynenex.trfinapp.R;

public final class FragmentHomeRealTimeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View dummyStatusBar;

  /**
   * The tabs are FrameLayouts rather than TextViews, so a layout that gives them another class
   * fails the typed lookup in bind.
   */
  @NonNull
  public final FrameLayout tabThunder;

  @NonNull
  public final FrameLayout tabWave;

  /**
   * Bound separately from thunderWebView; bind only checks that both IDs exist under the root, not
   * how the two views are nested.
   */
  @NonNull
  public final FrameLayout thunderWebLayout;

  @NonNull
  public final WebView thunderWebView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final LinearLayout topTabView;

  @NonNull
  public final RelativeLayout topView1;

  @NonNull
  public final FrameLayout waveWebLayout;

  @NonNull
  public final WebView waveWebView;

  private FragmentHomeRealTimeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull View dummyStatusBar, @NonNull FrameLayout tabThunder,
      @NonNull FrameLayout tabWave, @NonNull FrameLayout thunderWebLayout,
      @NonNull WebView thunderWebView, @NonNull TextView titleTV, @NonNull LinearLayout topTabView,
      @NonNull RelativeLayout topView1, @NonNull FrameLayout waveWebLayout,
      @NonNull WebView waveWebView) {
    // These assignments only store references; the instance adds no views and changes none.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dummyStatusBar = dummyStatusBar;
    this.tabThunder = tabThunder;
    this.tabWave = tabWave;
    this.thunderWebLayout = thunderWebLayout;
    this.thunderWebView = thunderWebView;
    this.titleTV = titleTV;
    this.topTabView = topTabView;
    this.topView1 = topView1;
    this.waveWebLayout = waveWebLayout;
    this.waveWebView = waveWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_real_time_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after attaching, so if bind throws, the inflated root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRealTimeInfoBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the error after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.tabThunder;
      FrameLayout tabThunder = ViewBindings.findChildViewById(rootView, id);
      if (tabThunder == null) {
        break missingId;
      }

      id = R.id.tabWave;
      FrameLayout tabWave = ViewBindings.findChildViewById(rootView, id);
      if (tabWave == null) {
        break missingId;
      }

      id = R.id.thunderWebLayout;
      FrameLayout thunderWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (thunderWebLayout == null) {
        break missingId;
      }

      id = R.id.thunderWebView;
      // A view of a class other than WebView under thunderWebView makes this assignment throw
      // ClassCastException.
      WebView thunderWebView = ViewBindings.findChildViewById(rootView, id);
      if (thunderWebView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topTabView;
      LinearLayout topTabView = ViewBindings.findChildViewById(rootView, id);
      if (topTabView == null) {
        break missingId;
      }

      id = R.id.topView1;
      RelativeLayout topView1 = ViewBindings.findChildViewById(rootView, id);
      if (topView1 == null) {
        break missingId;
      }

      id = R.id.waveWebLayout;
      FrameLayout waveWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveWebLayout == null) {
        break missingId;
      }

      id = R.id.waveWebView;
      WebView waveWebView = ViewBindings.findChildViewById(rootView, id);
      if (waveWebView == null) {
        break missingId;
      }

      // Reached only after all 11 children were found; the cast then requires the root to be a
      // ConstraintLayout.
      return new FragmentHomeRealTimeInfoBinding((ConstraintLayout) rootView, backBtn,
          dummyStatusBar, tabThunder, tabWave, thunderWebLayout, thunderWebView, titleTV,
          topTabView, topView1, waveWebLayout, waveWebView);
    }
    // For example, if backBtn through thunderWebView are found but titleTV is missing, id holds
    // R.id.titleTV and the exception message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
