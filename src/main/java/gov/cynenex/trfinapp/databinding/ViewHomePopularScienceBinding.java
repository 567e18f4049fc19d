/*
 * Holds typed references to the views of the view_home_popular_science layout, so callers can
 * reach them without repeated id lookups. Both inflate methods end in bind, and a tree that is
 * already inflated can go straight to bind. bind checks that five required children exist and
 * throws if any is missing, so every field of a returned binding is set. The root view serves as
 * both getRoot() and backgroundLayer.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ViewHomePopularScienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both, so changes made
   * through either name affect one view.
   */
  @NonNull
  public final ConstraintLayout backgroundLayer;

  @NonNull
  public final TextView popScienceAns;

  @NonNull
  public final ImageView popScienceImage;

  @NonNull
  public final LinearLayout popScienceQ;

  @NonNull
  public final TextView popScienceQues;

  @NonNull
  public final TextView popScienceTitle;

  private ViewHomePopularScienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayer, @NonNull TextView popScienceAns,
      @NonNull ImageView popScienceImage, @NonNull LinearLayout popScienceQ,
      @NonNull TextView popScienceQues, @NonNull TextView popScienceTitle) {
    this.rootView = rootView;
    this.backgroundLayer = backgroundLayer;
    this.popScienceAns = popScienceAns;
    this.popScienceImage = popScienceImage;
    this.popScienceQ = popScienceQ;
    this.popScienceQues = popScienceQues;
    this.popScienceTitle = popScienceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree: parent is null, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ViewHomePopularScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePopularScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without
    // attaching. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_home_popular_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePopularScienceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a ConstraintLayout therefore
      // fails here with ClassCastException, not with a missing-id message.
      ConstraintLayout backgroundLayer = (ConstraintLayout) rootView;

      id = R.id.popScienceAns;
      // findChildViewById returns a generic type. A view with this id that is not a TextView fails
      // with ClassCastException on assignment, not with the missing-id error.
      TextView popScienceAns = ViewBindings.findChildViewById(rootView, id);
      if (popScienceAns == null) {
        break missingId;
      }

      id = R.id.popScienceImage;
      ImageView popScienceImage = ViewBindings.findChildViewById(rootView, id);
      if (popScienceImage == null) {
        break missingId;
      }

      id = R.id.popScienceQ;
      LinearLayout popScienceQ = ViewBindings.findChildViewById(rootView, id);
      if (popScienceQ == null) {
        break missingId;
      }

      id = R.id.popScienceQues;
      TextView popScienceQues = ViewBindings.findChildViewById(rootView, id);
      if (popScienceQues == null) {
        break missingId;
      }

      id = R.id.popScienceTitle;
      TextView popScienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (popScienceTitle == null) {
        break missingId;
      }

      return new ViewHomePopularScienceBinding((ConstraintLayout) rootView, backgroundLayer,
          popScienceAns, popScienceImage, popScienceQ, popScienceQues, popScienceTitle);
    }
    // getResourceName maps the int id back to a package:type/name string. For example, a layout
    // without popScienceTitle gives a message ending in id/popScienceTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
