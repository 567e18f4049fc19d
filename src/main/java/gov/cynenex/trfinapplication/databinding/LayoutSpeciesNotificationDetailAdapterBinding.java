/*
 * Wraps the inflated list row for a species notification, a RelativeLayout holding a fish name
 * label and a switch, and gives callers typed references to both. Either inflate method inflates
 * the layout and then passes the root to bind. bind can also be called on a view that is already
 * inflated. Each child is looked up once at binding, so later access to the fields needs no
 * search.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class LayoutSpeciesNotificationDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fishNameTV;

  @NonNull
  public final Switch switch1;

  private LayoutSpeciesNotificationDetailAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fishNameTV, @NonNull Switch switch1) {
    this.rootView = rootView;
    this.fishNameTV = fishNameTV;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeciesNotificationDetailAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeciesNotificationDetailAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_species_notification_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeciesNotificationDetailAdapterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is set before each search, so a break leaves id naming the first view not found, and any
    // later views are not searched.
    missingId: {
      id = R.id.fishNameTV;
      TextView fishNameTV = ViewBindings.findChildViewById(rootView, id);
      if (fishNameTV == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      return new LayoutSpeciesNotificationDetailAdapterBinding((RelativeLayout) rootView,
          fishNameTV, switch1);
    }
    // Example: if the switch is absent, id is R.id.switch1 and the message ends with its full
    // resource name, of the form package:id/switch1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
