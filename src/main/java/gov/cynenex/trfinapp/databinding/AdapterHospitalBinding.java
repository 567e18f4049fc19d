/*
 * Binds the adapter_hospital layout to five typed views: address and title text, tel text with its
 * telImg icon, and img. inflate creates the tree from the layout and hands the root to bind, which
 * looks the views up in that order under the root ConstraintLayout. The first absent id ends
 * binding with a NullPointerException, so a returned binding has every field set.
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

public final class AdapterHospitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tel;

  @NonNull
  public final ImageView telImg;

  @NonNull
  public final TextView title;

  private AdapterHospitalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView img, @NonNull TextView tel, @NonNull ImageView telImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.img = img;
    this.tel = tel;
    this.telImg = telImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_hospital, parent, false);
    // Attaching is done here, after inflation, so the parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHospitalBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path knows which view was missing.
    int id;
    missingId: {
      // Lookups run address, img, tel, telImg, title; if both tel and title were absent, only tel
      // would be named, since the block is left at the first failure.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.telImg;
      ImageView telImg = ViewBindings.findChildViewById(rootView, id);
      if (telImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which getRoot then returns.
      return new AdapterHospitalBinding((ConstraintLayout) rootView, address, img, tel, telImg,
          title);
    }
    // For example, a layout lacking tel yields "Missing required view with ID:
    // gov.cynenex.trfinapp:id/tel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
