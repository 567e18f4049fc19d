/*
 * Binds the fragment_ss_schedule_his_list layout, giving typed access to two plain views, a
 * RecyclerView and a nested ViewTitleBinding under a ConstraintLayout root. Instances come from
 * inflate, which delegates to bind, or from bind called on an existing tree. bind checks four ids
 * in order and throws, naming the first one that is missing.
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

public final class FragmentSsScheduleHisListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final View pageBg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding over the titleVw view, built in bind only after that view is found.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentSsScheduleHisListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyStatusBar, @NonNull View pageBg, @NonNull RecyclerView recyclerView,
      @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.pageBg = pageBg;
    this.recyclerView = recyclerView;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsScheduleHisListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleHisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the view handed to bind; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_his_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleHisListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // With dummy_status_bar present but page_bg and recycler_view both absent, the error names
      // page_bg, the first missing id in this order.
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.page_bg;
      View pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentSsScheduleHisListBinding((ConstraintLayout) rootView, dummyStatusBar,
          pageBg, recyclerView, binding_titleVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
