/*
 * Binds the adapter_home_health_role layout to typed fields. inflate builds the tree from the
 * layout resource and passes the root to bind. bind finds six child views by id, including a
 * MarqueeTextView and a ShapeableImageView, and wraps them with the root LinearLayout. Lookups run
 * in field order, and the first missing id aborts binding with a NullPointerException.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

public final class AdapterHomeHealthRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editBt;

  @NonNull
  public final ConstraintLayout layer01;

  @NonNull
  public final TextView location;

  @NonNull
  public final MarqueeTextView name;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ShapeableImageView userIcon;

  private AdapterHomeHealthRoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView editBt,
      @NonNull ConstraintLayout layer01, @NonNull TextView location, @NonNull MarqueeTextView name,
      @NonNull ImageView pin, @NonNull ShapeableImageView userIcon) {
    this.rootView = rootView;
    this.editBt = editBt;
    this.layer01 = layer01;
    this.location = location;
    this.name = name;
    this.pin = pin;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHealthRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHealthRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_health_role, parent, false);
    // attachToParent true needs a non-null parent, because the view is added here after inflation
    // rather than by the inflater itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHealthRoleBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that was not found, which the
    // throw turns into a resource name.
    int id;
    missingId: {
      id = R.id.editBt;
      ImageView editBt = ViewBindings.findChildViewById(rootView, id);
      if (editBt == null) {
        break missingId;
      }

      // The lookup uses R.id.layer_01 while the field is layer01, so searches for this view in the
      // layout must use the underscored name.
      id = R.id.layer_01;
      ConstraintLayout layer01 = ViewBindings.findChildViewById(rootView, id);
      if (layer01 == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      MarqueeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; getRoot later returns this same
      // object.
      return new AdapterHomeHealthRoleBinding((LinearLayout) rootView, editBt, layer01, location,
          name, pin, userIcon);
    }
    // getResourceName turns the int id back into its declared resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
