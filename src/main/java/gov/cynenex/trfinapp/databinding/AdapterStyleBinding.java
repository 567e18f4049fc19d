/*
 * Gives typed access to the views of the adapter_style layout, so callers do not look up ids by
 * hand. Both inflate overloads build the layout and pass its root to bind, and callers holding an
 * already inflated root call bind directly. bind finds the card, check image, style image and
 * title below the root and casts the root itself to a ConstraintLayout. If a child is missing, no
 * instance is built, so each public field is non-null on any object that exists.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class AdapterStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final ImageView checked;

  /**
   * This is the same object as rootView; the root carries this id, so bind takes it by cast
   * instead of by search.
   */
  @NonNull
  public final ConstraintLayout itemVw;

  @NonNull
  public final ImageView styleImg;

  @NonNull
  public final TextView title;

  private AdapterStyleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView CardView,
      @NonNull ImageView checked, @NonNull ConstraintLayout itemVw, @NonNull ImageView styleImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.checked = checked;
    this.itemVw = itemVw;
    this.styleImg = styleImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens separately below, so
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.adapter_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStyleBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so the root's own
      // view is taken by cast; a root of any other type throws ClassCastException here.
      ConstraintLayout itemVw = (ConstraintLayout) rootView;

      id = R.id.style_img;
      ImageView styleImg = ViewBindings.findChildViewById(rootView, id);
      if (styleImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterStyleBinding((ConstraintLayout) rootView, CardView, checked, itemVw,
          styleImg, title);
    }
    // id still holds the last id tried: if checked is absent, id is R.id.checked and the message
    // ends with that id's name in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
