/*
 * Wraps the view_empty layout, a ConstraintLayout root with three Guideline children: guidelineh1,
 * guidelinev1 and guidelinev2. inflate builds the tree, and bind finds each Guideline by id in
 * that order. bind throws with the resource name of the first one missing, so a returned binding
 * always holds all three.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: callers get the Guideline itself, and the reference cannot be replaced after
   * bind.
   */
  @NonNull
  public final Guideline guidelineh1;

  @NonNull
  public final Guideline guidelinev1;

  @NonNull
  public final Guideline guidelinev2;

  private ViewEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineh1,
      @NonNull Guideline guidelinev1, @NonNull Guideline guidelinev2) {
    this.rootView = rootView;
    this.guidelineh1 = guidelineh1;
    this.guidelinev1 = guidelinev1;
    this.guidelinev2 = guidelinev2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // A view with this id that is not a Guideline makes the assignment throw ClassCastException
      // instead of breaking out.
      id = R.id.guidelineh1;
      Guideline guidelineh1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh1 == null) {
        break missingId;
      }

      id = R.id.guidelinev1;
      Guideline guidelinev1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinev1 == null) {
        break missingId;
      }

      id = R.id.guidelinev2;
      Guideline guidelinev2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinev2 == null) {
        break missingId;
      }

      return new ViewEmptyBinding((ConstraintLayout) rootView, guidelineh1, guidelinev1,
          guidelinev2);
    }
    // Reached only through a break. Example: if guidelineh1 is found but guidelinev1 is not, id
    // holds R.id.guidelinev1, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
