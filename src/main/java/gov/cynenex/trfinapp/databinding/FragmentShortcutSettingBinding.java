/*
 * Wraps the fragment_shortcut_setting layout. inflate builds it, and bind looks up three children
 * by id, binding the included title view with ViewTitleBinding. The resulting fields are final and
 * stay fixed for the binding's life. Here the root must be a LinearLayout, and getRoot returns it
 * with that type.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentShortcutSettingBinding implements ViewBinding {
  /**
   * Typed LinearLayout; getRoot returns this same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentShortcutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View dummyStatusBar, @NonNull RecyclerView list,
      @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.list = list;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortcutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout's root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_shortcut_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortcutSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // Any exception from ViewTitleBinding.bind propagates unchanged and bypasses the
      // missing-view message below.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The cast requires the layout's root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new FragmentShortcutSettingBinding((LinearLayout) rootView, dummyStatusBar, list,
          binding_titleVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if dummy_status_bar is absent, id is still R.id.dummy_status_bar from the first
    // lookup, no later lookup runs, and the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
