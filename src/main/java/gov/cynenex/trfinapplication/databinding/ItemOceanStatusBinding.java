/*
 * Binds the item_ocean_status layout: a RelativeLayout root with titleTV, valueIV and valueTV.
 * inflate turns the layout resource into views and forwards the root to bind. bind finds the three
 * children by id in a fixed order and builds the binding, or throws a NullPointerException that
 * carries the resource name of the first id not found. The resulting public final fields give
 * callers direct, typed access with no further lookups.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

/**
 * Built only from bind, so all three view fields are non-null once an instance exists.
 */
public final class ItemOceanStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView valueIV;

  @NonNull
  public final TextView valueTV;

  private ItemOceanStatusBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleTV,
      @NonNull ImageView valueIV, @NonNull TextView valueTV) {
    this.rootView = rootView;
    this.titleTV = titleTV;
    this.valueIV = valueIV;
    this.valueTV = valueTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOceanStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach makes this the right call when the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOceanStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ocean_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOceanStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checking stops at the first null. For example, if valueIV is missing, valueTV is never
    // looked up and the message names valueIV.
    missingId: {
      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.valueIV;
      ImageView valueIV = ViewBindings.findChildViewById(rootView, id);
      if (valueIV == null) {
        break missingId;
      }

      id = R.id.valueTV;
      TextView valueTV = ViewBindings.findChildViewById(rootView, id);
      if (valueTV == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other type fails the cast with ClassCastException.
      return new ItemOceanStatusBinding((RelativeLayout) rootView, titleTV, valueIV, valueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
