/*
 * Wraps the views of the item_no_cross_wave layout: a ConstraintLayout root holding three
 * TextViews and one ImageView. Both inflate overloads build the view tree from the layout resource
 * and pass it to bind. bind looks up each child by id and either returns a binding or throws a
 * NullPointerException naming the first id it could not find. Callers either inflate fresh views
 * or bind a root that is already inflated, then read the public final fields directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

/**
 * Instances come only from bind through the private constructor, so every field holds a view that
 * was found and is non-null.
 */
public final class ItemNoCrossWaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView weekDateText;

  private ItemNoCrossWaveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView hintIcon, @NonNull TextView hourText, @NonNull TextView weekDateText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.hintIcon = hintIcon;
    this.hourText = hourText;
    this.weekDateText = weekDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemNoCrossWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoCrossWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // it while attaching is left to attachToParent. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_no_cross_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoCrossWaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order dateText, hintIcon, hourText, weekDateText. If hintIcon and
    // hourText are both missing, id still holds hintIcon at the break, so only that name is
    // reported.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.hintIcon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hourText;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.weekDateText;
      TextView weekDateText = ViewBindings.findChildViewById(rootView, id);
      if (weekDateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children were found.
      return new ItemNoCrossWaveBinding((ConstraintLayout) rootView, dateText, hintIcon, hourText,
          weekDateText);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
