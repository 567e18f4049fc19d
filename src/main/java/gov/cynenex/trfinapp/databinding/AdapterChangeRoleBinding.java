/*
 * Binds the role row layout to typed view fields. inflate creates the layout and hands it to bind,
 * which looks up each required child by id and builds the binding only when all eight are present.
 * The first missing child raises an exception that names its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.WrapLayout;

/**
 * Holds the views of adapter_change_role: one role row with avatar, name, place, disease chips and edit/delete buttons.
 */
public final class AdapterChangeRoleBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView deleteBt;

  @NonNull
  public final WrapLayout diseaseList;

  @NonNull
  public final ImageView editBt;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView region;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ShapeableImageView userIcon;

  /**
   * Private, so instances come only from bind, after every child has been found and checked for
   * null.
   */
  private AdapterChangeRoleBinding(@NonNull LinearLayout rootView, @NonNull TextView city, @NonNull ImageView deleteBt, @NonNull WrapLayout diseaseList, @NonNull ImageView editBt, @NonNull TextView name, @NonNull TextView region, @NonNull LinearLayout topView, @NonNull ShapeableImageView userIcon) {
    this.rootView = rootView;
    this.city = city;
    this.deleteBt = deleteBt;
    this.diseaseList = diseaseList;
    this.editBt = editBt;
    this.name = name;
    this.region = region;
    this.topView = topView;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChangeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that it only supplies layout params for the root;
    // attaching, when asked for, is done by addView. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_change_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChangeRoleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break straight to the throw below, with id still
    // holding the id of the lookup that failed.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.deleteBt;
      ImageView deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      id = R.id.diseaseList;
      WrapLayout diseaseList = ViewBindings.findChildViewById(rootView, id);
      if (diseaseList == null) {
        break missingId;
      }

      id = R.id.editBt;
      ImageView editBt = ViewBindings.findChildViewById(rootView, id);
      if (editBt == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      return new AdapterChangeRoleBinding((LinearLayout) rootView, city, deleteBt, diseaseList, editBt, name, region, topView, userIcon);
    }
    // getResourceName turns the id into its full resource name (package, type and entry), so the
    // message names the view, for example one ending in id/userIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
