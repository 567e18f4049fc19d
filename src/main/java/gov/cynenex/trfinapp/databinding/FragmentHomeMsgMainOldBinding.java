/*
 * Binds the fragment_home_msg_main_old layout, whose ConstraintLayout root holds a status-bar
 * spacer view, a TabLayout, a ViewPager and an included title layout. inflate creates the tree and
 * hands the root to bind, which finds each child by ID and throws NullPointerException naming the
 * first one missing. The included title is wrapped in its own ViewTitleBinding, so its inner views
 * are reached through that nested binding.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gov.cynenex.trfinapp.R;

public final class FragmentHomeMsgMainOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds a nested binding rather than a view; its root is the view found under R.id.titleVw.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeMsgMainOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyStatusBar, @NonNull TabLayout tabs, @NonNull ViewTitleBinding titleVw,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.tabs = tabs;
    this.titleVw = titleVw;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMsgMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMsgMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passed the parent for layout params but never attached by the inflater; attaching is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_msg_main_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMsgMainOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleVw;
      // Looked up as a plain View because only its presence is checked here; the nested bind call
      // below handles the views inside it.
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // This nested bind runs between the titleVw and view_pager lookups, so whatever it does
      // happens before view_pager is checked.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeMsgMainOldBinding((ConstraintLayout) rootView, dummyStatusBar, tabs,
          binding_titleVw, viewPager);
    }
    // id still holds the ID whose lookup failed. For example, if dummy_status_bar was found but
    // tabs was not, the message names tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
