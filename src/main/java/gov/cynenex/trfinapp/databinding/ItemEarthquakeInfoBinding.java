/*
 * Binds one earthquake report row, exposing a number text, a status image and a time text under a
 * ConstraintLayout root. inflate creates the row without attaching it and optionally adds it to
 * parent. bind then finds num, statusIV and time in that order and fails on the first one that is
 * missing.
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

/**
 * Binds item_earthquake_info: one earthquake report row.
 */
public final class ItemEarthquakeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView num;

  @NonNull
  public final ImageView statusIV;

  @NonNull
  public final TextView time;

  private ItemEarthquakeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView num, @NonNull ImageView statusIV, @NonNull TextView time) {
    this.rootView = rootView;
    this.num = num;
    this.statusIV = statusIV;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarthquakeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarthquakeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_earthquake_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarthquakeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // statusIV must be an ImageView; the lookup's generic return type is inferred from this
      // declaration.
      id = R.id.statusIV;
      ImageView statusIV = ViewBindings.findChildViewById(rootView, id);
      if (statusIV == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A successful bind always yields all three fields non-null, so callers need no null checks
      // on them.
      return new ItemEarthquakeInfoBinding((ConstraintLayout) rootView, num, statusIV, time);
    }
    // Example: a missing time view leaves id at R.id.time, and the message ends in :id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
