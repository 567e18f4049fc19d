/*
 * Binds the fragment_sstf_sight_seeing_result layout to typed fields using the same three ids as
 * the city result binding: emptyVw, recycler_view and toTopBtn. Either inflate overload inflates
 * the layout and calls bind. bind checks the ids in order, wraps emptyVw in a ViewEmptyBinding and
 * constructs the instance. If any view is absent, it throws a NullPointerException carrying that
 * id's resource name.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentSstfSightSeeingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewEmptyBinding emptyVw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView toTopBtn;

  private FragmentSstfSightSeeingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmptyBinding emptyVw, @NonNull RecyclerView recyclerView,
      @NonNull ImageView toTopBtn) {
    this.rootView = rootView;
    this.emptyVw = emptyVw;
    this.recyclerView = recyclerView;
    this.toTopBtn = toTopBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSstfSightSeeingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have nothing to build layout params
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * inflating with attachToRoot false and then adding by hand still lets parent supply the layout
   * params.
   */
  @NonNull
  public static FragmentSstfSightSeeingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sstf_sight_seeing_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSstfSightSeeingResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyVw;
      View emptyVw = ViewBindings.findChildViewById(rootView, id);
      if (emptyVw == null) {
        break missingId;
      }
      // Binding emptyVw happens before the other two lookups, so it runs even if recycler_view or
      // toTopBtn later turns out to be missing, and its own failures propagate unchanged.
      ViewEmptyBinding binding_emptyVw = ViewEmptyBinding.bind(emptyVw);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toTopBtn;
      ImageView toTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (toTopBtn == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout gets past every lookup and fails only at
      // this cast.
      return new FragmentSstfSightSeeingResultBinding((ConstraintLayout) rootView, binding_emptyVw,
          recyclerView, toTopBtn);
    }
    // id holds the first id whose lookup returned null, for example R.id.recycler_view when
    // emptyVw is found but the list is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
