/*
 * Gives typed access to the ConstraintLayout root of item_ss_no_monitor and to its name text view
 * and its pin and surfIndexIcon image views. inflate builds the tree and passes its root to bind.
 * bind checks the three ids in order and returns a binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class ItemSsNoMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ImageView surfIndexIcon;

  private ItemSsNoMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ImageView pin, @NonNull ImageView surfIndexIcon) {
    this.rootView = rootView;
    this.name = name;
    this.pin = pin;
    this.surfIndexIcon = surfIndexIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsNoMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSsNoMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind, while
    // parent still supplies LayoutParams; addView then needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_ss_no_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsNoMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides what is reported: if name is found but pin is not, id stays R.id.pin, the
    // break skips the surfIndexIcon lookup, and the message names pin.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.surfIndexIcon;
      ImageView surfIndexIcon = ViewBindings.findChildViewById(rootView, id);
      if (surfIndexIcon == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ItemSsNoMonitorBinding((ConstraintLayout) rootView, name, pin, surfIndexIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
