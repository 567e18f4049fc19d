/*
 * Turns the dialog_alert_area layout into one object holding its ConstraintLayout root and five
 * required child views. Either inflate overload creates the view tree and hands it to bind, which
 * looks each child up by id in a fixed order. The constructor only runs once all five are found.
 * Callers can also call bind directly on a tree they inflated themselves, and every path fails
 * with a NullPointerException naming the first id it could not find.
 */
package gov.cynenex.trfinapplication.databinding;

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

import gov.cynenex.trfinapplication.R;

public final class DialogAlertAreaBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView desTV;

  @NonNull
  public final TextView eventTV;

  @NonNull
  public final TextView nameTV;

  private DialogAlertAreaBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView closeBtn, @NonNull TextView desTV, @NonNull TextView eventTV,
      @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.bg = bg;
    this.closeBtn = closeBtn;
    this.desTV = desTV;
    this.eventTV = eventTV;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply the parent's layout parameters to
    // the root. Attaching happens on its own below, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_alert_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertAreaBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.desTV;
      TextView desTV = ViewBindings.findChildViewById(rootView, id);
      if (desTV == null) {
        break missingId;
      }

      id = R.id.eventTV;
      TextView eventTV = ViewBindings.findChildViewById(rootView, id);
      if (eventTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a tree given to bind with any
      // other root type throws ClassCastException here.
      return new DialogAlertAreaBinding((ConstraintLayout) rootView, bg, closeBtn, desTV, eventTV,
          nameTV);
    }
    // If both desTV and nameTV were absent, the lookup order stops at desTV, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
