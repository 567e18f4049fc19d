/*
 * Gives typed access to the ConstraintLayout root of item_ss_schedule_filter_search_result_group
 * and to its siteClassificationMore and title text views. inflate builds the tree and passes its
 * root to bind. bind checks both ids in order and returns a binding only when both exist;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Looks up the same two ids as ItemSsRecommendGroupBinding but inflates a different layout, so the
 * two bindings cannot be swapped without changing which view tree is built.
 */
public final class ItemSsScheduleFilterSearchResultGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView siteClassificationMore;

  @NonNull
  public final TextView title;

  private ItemSsScheduleFilterSearchResultGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView siteClassificationMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.siteClassificationMore = siteClassificationMore;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsScheduleFilterSearchResultGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSsScheduleFilterSearchResultGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind gets the layout root; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_ss_schedule_filter_search_result_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsScheduleFilterSearchResultGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If siteClassificationMore is absent, the break happens before title is looked up, and the
    // message names siteClassificationMore.
    missingId: {
      id = R.id.siteClassificationMore;
      TextView siteClassificationMore = ViewBindings.findChildViewById(rootView, id);
      if (siteClassificationMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the layout root to be a ConstraintLayout.
      return new ItemSsScheduleFilterSearchResultGroupBinding((ConstraintLayout) rootView,
          siteClassificationMore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
