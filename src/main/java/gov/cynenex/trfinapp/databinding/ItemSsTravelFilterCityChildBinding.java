/*
 * Wraps the inflated item_ss_travel_filter_city_child layout, whose ConstraintLayout root holds
 * one LinearLayout, sub_child_layout, so callers can reach it without their own lookups. Both
 * inflate overloads end in bind, which finds the view, checks it and builds the holder with final
 * fields. getRoot hands back the root for use as a list row or a child view.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ItemSsTravelFilterCityChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout subChildLayout;

  private ItemSsTravelFilterCityChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout subChildLayout) {
    this.rootView = rootView;
    this.subChildLayout = subChildLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsTravelFilterCityChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets the parent's layout params, with attach
   * forced to false. Attaching happens afterward through addView, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemSsTravelFilterCityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ss_travel_filter_city_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsTravelFilterCityChildBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null records its id and breaks out of this labeled block, so the
    // single throw below covers every missing view and the return is reached only when all lookups
    // succeed.
    missingId: {
      LinearLayout subChildLayout = ViewBindings.findChildViewById(rootView, R.id.sub_child_layout);
      if (subChildLayout == null) {
        id = R.id.sub_child_layout;
        break missingId;
      }

      return new ItemSsTravelFilterCityChildBinding((ConstraintLayout) rootView, subChildLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
