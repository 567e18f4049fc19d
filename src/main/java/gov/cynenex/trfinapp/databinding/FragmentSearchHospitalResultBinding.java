/*
 * Gives typed access to the views of the fragment_search_hospital_result layout. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id, wraps the
 * included title view in a ViewTitleBinding, and stores them all in final fields. A binding is
 * built only when every lookup succeeds; otherwise bind throws, naming the first id it could not
 * find. getRoot returns the ConstraintLayout that bind was given.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentSearchHospitalResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchNoData;

  /**
   * Holds a nested binding for the included title view, not the view itself; that view's own
   * children are reached through it.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentSearchHospitalResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyStatusBar, @NonNull RecyclerView list,
      @NonNull LinearLayout searchNoData, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.list = list;
    this.searchNoData = searchNoData;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHospitalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHospitalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by addView below, so bind always receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_search_hospital_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHospitalResultBinding bind(@NonNull View rootView) {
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

      id = R.id.search_no_data;
      LinearLayout searchNoData = ViewBindings.findChildViewById(rootView, id);
      if (searchNoData == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The cast requires the layout's root to be a ConstraintLayout; any other class throws
      // ClassCastException after every lookup has already passed.
      return new FragmentSearchHospitalResultBinding((ConstraintLayout) rootView, dummyStatusBar,
          list, searchNoData, binding_titleVw);
    }
    // getResourceName gives the full name, e.g. "gov.cynenex.trfinapp:id/list", and throws
    // Resources.NotFoundException for an id the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
