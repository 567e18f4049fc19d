/*
 * Binds the fragment_home_stack layout, whose root must be a ConstraintLayout holding one required
 * FrameLayout child. inflate builds the layout and passes its root to bind, which either builds
 * the binding or throws a NullPointerException naming the missing id.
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

public final class FragmentHomeStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout stackFragmentContainer;

  private FragmentHomeStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout stackFragmentContainer) {
    this.rootView = rootView;
    this.stackFragmentContainer = stackFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only supplies layout params. Attaching happens just below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeStackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reported by this method names
      // stack_fragment_container.
      id = R.id.stack_fragment_container;
      FrameLayout stackFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stackFragmentContainer == null) {
        break missingId;
      }

      // The cast runs only after the child is found; a root of another type throws
      // ClassCastException here.
      return new FragmentHomeStackBinding((ConstraintLayout) rootView, stackFragmentContainer);
    }
    // id still holds the id of the failed lookup, which is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
