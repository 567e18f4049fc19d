/*
 * Binds three children of the fragment_ss_schedule_main layout (an ImageView, a TextView and a
 * RecyclerView) to typed fields on a binding rooted at a ConstraintLayout. inflate creates the
 * tree and calls bind, which resolves each id in turn and constructs the binding only if all three
 * are present. It holds no nested bindings, only direct views.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentSsScheduleMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView hisScheduleBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSsScheduleMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addBtn, @NonNull TextView hisScheduleBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.hisScheduleBtn = hisScheduleBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsScheduleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root by hand keeps the returned view the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addBtn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // If addBtn was found but his_schedule_btn is missing, id now holds his_schedule_btn, and
      // that is the name the exception reports.
      id = R.id.his_schedule_btn;
      TextView hisScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (hisScheduleBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new FragmentSsScheduleMainBinding((ConstraintLayout) rootView, addBtn, hisScheduleBtn,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
