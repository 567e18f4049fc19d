/*
 * Binds the custom_dialog_health_warn_grid_item layout, a RelativeLayout root holding a TextView
 * townBody and a nested RelativeLayout townBodyLayer. inflate creates the view tree and hands it
 * to bind, which resolves both children by ID before calling the private constructor.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class CustomDialogHealthWarnGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView townBody;

  @NonNull
  public final RelativeLayout townBodyLayer;

  private CustomDialogHealthWarnGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView townBody, @NonNull RelativeLayout townBodyLayer) {
    this.rootView = rootView;
    this.townBody = townBody;
    this.townBodyLayer = townBodyLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogHealthWarnGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogHealthWarnGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_health_warn_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogHealthWarnGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null jumps past the return, leaving id set to the
    // failed ID for the error message.
    missingId: {
      id = R.id.townBody;
      TextView townBody = ViewBindings.findChildViewById(rootView, id);
      if (townBody == null) {
        break missingId;
      }

      id = R.id.townBodyLayer;
      RelativeLayout townBodyLayer = ViewBindings.findChildViewById(rootView, id);
      if (townBodyLayer == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after both children were found.
      return new CustomDialogHealthWarnGridItemBinding((RelativeLayout) rootView, townBody,
          townBodyLayer);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/townBodyLayer,
    // so the NullPointerException points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
