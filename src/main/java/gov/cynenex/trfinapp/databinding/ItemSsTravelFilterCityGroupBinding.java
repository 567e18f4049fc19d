/*
 * Holds the views of item_ss_travel_filter_city_group: a ConstraintLayout root with two TextViews,
 * site_classification_more and title. inflate builds the view tree and, when asked, adds it to a
 * parent before handing it to bind. bind looks up each id below the root and keeps the results in
 * final fields for the life of the binding.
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

public final class ItemSsTravelFilterCityGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView siteClassificationMore;

  @NonNull
  public final TextView title;

  private ItemSsTravelFilterCityGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSsTravelFilterCityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but with attach false lets the root take the parent's layout params,
   * while this method keeps control of the addView step. attachToParent true with a null parent is
   * not allowed.
   */
  @NonNull
  public static ItemSsTravelFilterCityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ss_travel_filter_city_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsTravelFilterCityGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null wins. If both TextViews are absent, the
    // message names only site_classification_more, because the lookup for title is never reached.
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than with the missing-view message.
      return new ItemSsTravelFilterCityGroupBinding((ConstraintLayout) rootView,
          siteClassificationMore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
