/*
 * Binds the fragment_ss_schedule_fav layout, whose ConstraintLayout root holds a confirm TextView
 * and a RecyclerView. inflate creates the tree and hands it to bind, which checks both ids in
 * order and either returns the holder or throws, naming the first id it could not find.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentSsScheduleFavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSsScheduleFavBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBt, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmBt = confirmBt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsScheduleFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as this layout's own top view, which bind expects;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_fav, parent, false);
    // A true flag needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleFavBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // confirmBt is checked first, so if both views are absent the message names confirmBt.
      id = R.id.confirmBt;
      TextView confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast fails with ClassCastException.
      return new FragmentSsScheduleFavBinding((ConstraintLayout) rootView, confirmBt, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
