/*
 * Binds the fragment_top_stack layout, whose only required child is a FrameLayout with the
 * stack_fragment_container id. Both inflate overloads inflate the layout and call bind, which
 * constructs the instance when that child is found. Otherwise bind throws a NullPointerException
 * naming the id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentTopStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout stackFragmentContainer;

  private FragmentTopStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout stackFragmentContainer) {
    this.rootView = rootView;
    this.stackFragmentContainer = stackFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into layout params, and the
   * caller has to attach the view itself.
   */
  @NonNull
  public static FragmentTopStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentTopStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopStackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, id is always R.id.stack_fragment_container whenever the block is left.
    missingId: {
      id = R.id.stack_fragment_container;
      FrameLayout stackFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stackFragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // container was found.
      return new FragmentTopStackBinding((ConstraintLayout) rootView, stackFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
