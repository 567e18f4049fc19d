/*
 * Binds the fragment_sstf_city_result layout to typed fields. bind looks up emptyVw, recycler_view
 * and toTopBtn in that order and wraps emptyVw in a ViewEmptyBinding. It builds the instance only
 * if all three are present. Both inflate overloads inflate the layout and delegate to bind, and a
 * missing id ends in a NullPointerException that names it.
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

public final class FragmentSstfCityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the emptyVw view, not the raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final ViewEmptyBinding emptyVw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView toTopBtn;

  private FragmentSstfCityResultBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSstfCityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; passing parent to inflate while attachToRoot is
   * false lets it supply layout params before addView attaches the root.
   */
  @NonNull
  public static FragmentSstfCityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sstf_city_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSstfCityResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyVw;
      View emptyVw = ViewBindings.findChildViewById(rootView, id);
      if (emptyVw == null) {
        break missingId;
      }
      // Runs before recycler_view and toTopBtn are checked, so the nested bind happens, and
      // anything it throws surfaces, even when a later view would have been reported missing.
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

      // Assumes the root is a ConstraintLayout; any other root type passes all three lookups and
      // then throws ClassCastException here.
      return new FragmentSstfCityResultBinding((ConstraintLayout) rootView, binding_emptyVw,
          recyclerView, toTopBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
