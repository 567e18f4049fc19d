/*
 * Gives typed references to the view_home_menu layout: two guidelines, a left and a right arrow
 * image, and a RecyclerView. The inflate overloads build the tree and delegate to bind, which
 * looks up each child by id and throws with the name of the first one it cannot find.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ViewHomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are found by id like the other children, so a layout that drops either one makes
   * bind throw even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView menuArrowLeft;

  @NonNull
  public final ImageView menuArrowRight;

  @NonNull
  public final RecyclerView menuRecyclerView;

  private ViewHomeMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView menuArrowLeft,
      @NonNull ImageView menuArrowRight, @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.menuArrowLeft = menuArrowLeft;
    this.menuArrowRight = menuArrowRight;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent to get its layout parameters but not attached, so the add below is
    // the only attachment; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the break skips the constructor and id still holds
    // that child's resource; for example, it is R.id.menu_arrow_left if both guidelines were found
    // but that arrow was not.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.menu_arrow_left;
      ImageView menuArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (menuArrowLeft == null) {
        break missingId;
      }

      id = R.id.menu_arrow_right;
      ImageView menuArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (menuArrowRight == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so if the layout root is not a ConstraintLayout, binding
      // fails here with ClassCastException after all children were found.
      return new ViewHomeMenuBinding((ConstraintLayout) rootView, guideline1, guideline2,
          menuArrowLeft, menuArrowRight, menuRecyclerView);
    }
    // Turns the id kept from the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
