/*
 * Collects the views of the dialog_wheel_area layout under a ConstraintLayout root: two TextViews,
 * a Guideline and two WheelView instances from the com.wx.wheelview library. The inflate overloads
 * produce the tree and pass it to bind, which looks up the five ids in a set order and constructs
 * the holder only when all are present. A missing id ends the lookup at once, and bind throws a
 * NullPointerException naming it.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wx.wheelview.widget.WheelView;

import gov.cynenex.trfinapplication.R;

public final class DialogWheelAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeBtn;

  /**
   * Even the Guideline, which only positions other views, is required; a layout without guideline7
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final WheelView mainWheelview;

  @NonNull
  public final WheelView subWheelview;

  @NonNull
  public final TextView submitBtn;

  private DialogWheelAreaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeBtn,
      @NonNull Guideline guideline7, @NonNull WheelView mainWheelview,
      @NonNull WheelView subWheelview, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.guideline7 = guideline7;
    this.mainWheelview = mainWheelview;
    this.subWheelview = subWheelview;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent if one is given, but stays detached unless
    // attachToParent asks for the addView below, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_wheel_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelAreaBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // Both wheels are looked up separately, so a layout that keeps main_wheelview but drops
      // sub_wheelview still fails, reporting sub_wheelview.
      id = R.id.main_wheelview;
      WheelView mainWheelview = ViewBindings.findChildViewById(rootView, id);
      if (mainWheelview == null) {
        break missingId;
      }

      id = R.id.sub_wheelview;
      WheelView subWheelview = ViewBindings.findChildViewById(rootView, id);
      if (subWheelview == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new DialogWheelAreaBinding((ConstraintLayout) rootView, closeBtn, guideline7,
          mainWheelview, subWheelview, submitBtn);
    }
    // Runs only after a break, so id is always the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
