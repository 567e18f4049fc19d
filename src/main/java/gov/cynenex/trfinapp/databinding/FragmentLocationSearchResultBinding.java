/*
 * Binds the fragment_location_search_result layout: a plain View, a RecyclerView and an included
 * title view with its own ViewTitleBinding. inflate builds the layout and calls bind. bind checks
 * the three ids in order and returns the binding only if all are present, otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentLocationSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyView;

  /**
   * The list view itself. This binding only finds it; adapters and layout managers are set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView resultList;

  /**
   * The included title layout, bound through its own binding class.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentLocationSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyView, @NonNull RecyclerView resultList, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.resultList = resultList;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is manual below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // Built only after the title view is found. If ViewTitleBinding.bind throws, the exception
      // passes straight out of this method.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      return new FragmentLocationSearchResultBinding((ConstraintLayout) rootView, dummyView,
          resultList, binding_titleVw);
    }
    // id still holds the failed lookup, which is turned into the full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
