/*
 * Holds typed references to the five views of one attraction card. inflate creates the card from
 * its layout resource and hands it to bind. bind looks up cityName, date, image, name and
 * weatherText in that order and builds the binding only when all five exist. Callers then set text
 * and images through the public fields and add getRoot to their list or container.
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

/**
 * Binds item_home_travel_attraction: one attraction card of the home travel section.
 */
public final class ItemHomeTravelAttractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView weatherText;

  private ItemHomeTravelAttractionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityName, @NonNull TextView date, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.date = date;
    this.image = image;
    this.name = name;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTravelAttractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTravelAttractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets it generate the card's layout params from the XML attributes.
    // Attaching is left to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_home_travel_attraction, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null. The one-argument inflate always passes
      // null with false and skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTravelAttractionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the first missing id in lookup
    // order. For example, if both date and image are absent, the exception names date, because the
    // image lookup is never reached.
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; passing any other view to bind
      // throws ClassCastException.
      return new ItemHomeTravelAttractionBinding((ConstraintLayout) rootView, cityName, date, image, name, weatherText);
    }
    // getResourceName converts the id into "package:type/entry" text so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
