/*
 * Wraps the views of the item_ocean_status_2 layout: a RelativeLayout root with a title TextView,
 * a value ImageView and a value TextView. Either inflate call builds the tree from the layout
 * resource and hands it to bind. bind resolves each child by id and returns the binding, or throws
 * with the first missing id. Once the binding exists, callers read the public final fields.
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
 * Its fields and lookup order match ItemOceanStatusBinding; only the layout resource that gets
 * inflated differs.
 */
public final class ItemOceanStatus2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView valueIV;

  @NonNull
  public final TextView valueTV;

  private ItemOceanStatus2Binding(@NonNull RelativeLayout rootView, @NonNull TextView titleTV,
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
  public static ItemOceanStatus2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOceanStatus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the only attach step is the addView below. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_ocean_status_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOceanStatus2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order titleTV, valueIV, valueTV decides which id the error names when more than one view
    // is absent.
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

      // Casting to RelativeLayout throws ClassCastException if the bound root is some other view
      // type.
      return new ItemOceanStatus2Binding((RelativeLayout) rootView, titleTV, valueIV, valueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
