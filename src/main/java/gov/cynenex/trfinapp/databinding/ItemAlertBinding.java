/*
 * Binds one alert-list row layout to an object exposing its background container, its name text
 * and an arrow image. bind looks up cityBg, cityName and townArrow in that order and returns only
 * when all three exist; otherwise it reports the first missing id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Binds item_alert: one area tile of the alert list, coloured by its alert level.
 */
public final class ItemAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cityBg is a RelativeLayout distinct from the FrameLayout root, and the lookup in bind casts to
   * that type.
   */
  @NonNull
  public final RelativeLayout cityBg;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView townArrow;

  private ItemAlertBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout cityBg, @NonNull TextView cityName, @NonNull ImageView townArrow) {
    this.rootView = rootView;
    this.cityBg = cityBg;
    this.cityName = cityName;
    this.townArrow = townArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the row is added to parent at once, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cityBg;
      RelativeLayout cityBg = ViewBindings.findChildViewById(rootView, id);
      if (cityBg == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.townArrow;
      ImageView townArrow = ViewBindings.findChildViewById(rootView, id);
      if (townArrow == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView must be a FrameLayout for this cast.
      return new ItemAlertBinding((FrameLayout) rootView, cityBg, cityName, townArrow);
    }
    // If only townArrow is missing, cityBg and cityName were found first and the message ends in
    // :id/townArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
