/*
 * Inflates or wraps the fragment_near_hospital layout and holds typed references to its four
 * required views, one of them, titleVw, wrapped in a ViewTitleBinding. inflate creates the tree
 * and hands its root to bind. bind looks each id up in turn and builds the holder only when all
 * four are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentNearHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout myLocation;

  @NonNull
  public final ViewTitleBinding titleVw;

  /**
   * Private, so instances come only from bind after each argument has passed its null check.
   */
  private FragmentNearHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull View dummyStatusBar, @NonNull RecyclerView list, @NonNull RelativeLayout myLocation,
      @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.list = list;
    this.myLocation = myLocation;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's root comes back instead of the parent, and adds it to
    // the parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_near_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearHospitalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      id = R.id.my_location;
      RelativeLayout myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // The title view is kept as a ViewTitleBinding, so its children are reached through titleVw
      // rather than looked up from this root.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      return new FragmentNearHospitalBinding((LinearLayout) rootView, dummyStatusBar, list,
          myLocation, binding_titleVw);
    }
    // Lookups run dummy_status_bar, list, my_location, then titleVw, so when several ids are
    // absent the message names only the earliest of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
