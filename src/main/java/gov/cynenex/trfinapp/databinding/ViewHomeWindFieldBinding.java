/*
 * Binds the view_home_wind_field layout's two required children and its ConstraintLayout root,
 * which is exposed both by getRoot() and as backgroundLayer. The inflate methods build the tree
 * and pass it to bind, which is also callable on a tree that already exists. bind throws a
 * NullPointerException naming the first missing child, checking WFImage and then WFTitle.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ViewHomeWindFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView WFImage;

  @NonNull
  public final TextView WFTitle;

  /**
   * This field is the root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout backgroundLayer;

  private ViewHomeWindFieldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView WFImage,
      @NonNull TextView WFTitle, @NonNull ConstraintLayout backgroundLayer) {
    this.rootView = rootView;
    this.WFImage = WFImage;
    this.WFTitle = WFTitle;
    this.backgroundLayer = backgroundLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeWindFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeWindFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation. The addView below attaches the
    // view, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_wind_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeWindFieldBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.WFImage;
      ImageView WFImage = ViewBindings.findChildViewById(rootView, id);
      if (WFImage == null) {
        break missingId;
      }

      id = R.id.WFTitle;
      TextView WFTitle = ViewBindings.findChildViewById(rootView, id);
      if (WFTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A non-ConstraintLayout root with both
      // children present fails here with ClassCastException.
      ConstraintLayout backgroundLayer = (ConstraintLayout) rootView;

      return new ViewHomeWindFieldBinding((ConstraintLayout) rootView, WFImage, WFTitle,
          backgroundLayer);
    }
    // If WFImage is missing, the message ends in id/WFImage and WFTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
