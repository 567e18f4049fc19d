/*
 * Gives typed access to the ConstraintLayout root of item_ss_schedule_date, its date text view and
 * its delBtn image view. inflate builds the tree and passes the root to bind. bind checks both ids
 * in order and builds the binding only when both are found; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemSsScheduleDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * This delBtn is an ImageView, while the delBtn in ItemSsFavMainNewBinding is a RelativeLayout,
   * so code shared between the two can only treat it as a View.
   */
  @NonNull
  public final ImageView delBtn;

  private ItemSsScheduleDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ImageView delBtn) {
    this.rootView = rootView;
    this.date = date;
    this.delBtn = delBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsScheduleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSsScheduleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, goes to bind because attach is false here; addView then
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ss_schedule_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsScheduleDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to that view's id; if date is found but delBtn is not,
    // the message names delBtn.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      // Both views are non-null here; the cast requires the layout root to be a ConstraintLayout.
      return new ItemSsScheduleDateBinding((ConstraintLayout) rootView, date, delBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
