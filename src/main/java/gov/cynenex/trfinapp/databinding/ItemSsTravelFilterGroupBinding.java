/*
 * Caches the two TextViews of item_ss_travel_filter_group, site_classification_more and title,
 * under a ConstraintLayout root. It matches the city group binding field for field and id for id,
 * but it inflates item_ss_travel_filter_group. bind itself checks only ids and the root type, so
 * either class can bind any ConstraintLayout root that contains both TextViews.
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

public final class ItemSsTravelFilterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView siteClassificationMore;

  @NonNull
  public final TextView title;

  private ItemSsTravelFilterGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSsTravelFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with the parent for layout params but is not attached there; the explicit
   * addView does that, and it needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemSsTravelFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ss_travel_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsTravelFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    // site_classification_more is checked before title. A root missing both reports only
    // site_classification_more, and nothing is built unless both lookups succeed.
    missingId: {
      TextView siteClassificationMore = ViewBindings.findChildViewById(rootView, R.id.site_classification_more);
      if (siteClassificationMore == null) {
        id = R.id.site_classification_more;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ItemSsTravelFilterGroupBinding((ConstraintLayout) rootView,
          siteClassificationMore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
