/*
 * Binds the rain forecast section: a ConstraintLayout root holding a pop text view, left and right
 * image buttons and a RecyclerView. inflate turns the layout resource into a view tree and hands
 * it to bind. bind resolves the four children by ID in a fixed order and either returns a binding
 * whose fields are all non-null or throws.
 */
package gov.cynenex.trfinapplication.databinding;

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

import gov.cynenex.trfinapplication.R;

@SuppressWarnings("RedundantSuppression")
public final class LayoutMainEduRainForBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView popTextView;

  @NonNull
  public final ImageView rainForAlertLeftBtn;

  @NonNull
  public final ImageView rainForAlertRightBtn;

  /**
   * Only the view reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rainForRecyclerView;

  private LayoutMainEduRainForBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView popTextView, @NonNull ImageView rainForAlertLeftBtn,
      @NonNull ImageView rainForAlertRightBtn, @NonNull RecyclerView rainForRecyclerView) {
    this.rootView = rootView;
    this.popTextView = popTextView;
    this.rainForAlertLeftBtn = rainForAlertLeftBtn;
    this.rainForAlertRightBtn = rainForAlertRightBtn;
    this.rainForRecyclerView = rainForRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainEduRainForBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, so its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainEduRainForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_main_edu_rain_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainEduRainForBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a break, the exception names the exact view
    // that was absent. For example, if rainForAlertRightBtn is missing, the first two lookups
    // succeed and the message names that third ID.
    missingId: {
      id = R.id.popTextView;
      TextView popTextView = ViewBindings.findChildViewById(rootView, id);
      if (popTextView == null) {
        break missingId;
      }

      id = R.id.rainForAlertLeftBtn;
      ImageView rainForAlertLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (rainForAlertLeftBtn == null) {
        break missingId;
      }

      id = R.id.rainForAlertRightBtn;
      ImageView rainForAlertRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rainForAlertRightBtn == null) {
        break missingId;
      }

      id = R.id.rainForRecyclerView;
      RecyclerView rainForRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rainForRecyclerView == null) {
        break missingId;
      }

      return new LayoutMainEduRainForBinding((ConstraintLayout) rootView, popTextView,
          rainForAlertLeftBtn, rainForAlertRightBtn, rainForRecyclerView);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
