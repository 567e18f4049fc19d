/*
 * Binds the fragment_setting_stack layout, whose only required child is a FrameLayout at
 * stack_fragment_container. inflate builds the layout, and bind checks for that child. bind
 * returns a binding around the ConstraintLayout root or throws if the child is missing.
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

public final class FragmentSettingStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout stackFragmentContainer;

  private FragmentSettingStackBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSettingStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching, if asked for, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingStackBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can still report which id failed.
    int id;
    missingId: {
      id = R.id.stack_fragment_container;
      FrameLayout stackFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stackFragmentContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentSettingStackBinding((ConstraintLayout) rootView, stackFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
