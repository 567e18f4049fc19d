/*
 * Binds item_ss_travel_filter_city_sub_child, a ConstraintLayout row with six children: a divider
 * view, rain and weather ImageViews, and TextViews for rain percent, region and temperature.
 * Callers get a binding through inflate, which creates the tree and optionally adds it to a
 * parent, or through bind when the view already exists. bind resolves every id once and stores the
 * views in final public fields, so later updates to the row go straight to those fields with no
 * further searching.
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

public final class ItemSsTravelFilterCitySubChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView rainIcon;

  @NonNull
  public final TextView rainPercent;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final ImageView weatherIcon;

  private ItemSsTravelFilterCitySubChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull ImageView rainIcon, @NonNull TextView rainPercent,
      @NonNull TextView region, @NonNull TextView temperature, @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.line = line;
    this.rainIcon = rainIcon;
    this.rainPercent = rainPercent;
    this.region = region;
    this.temperature = temperature;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsTravelFilterCitySubChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attach is false means the root is built with the parent's layout params
   * but is not yet added. The later addView relies on parent being non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemSsTravelFilterCitySubChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ss_travel_filter_city_sub_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsTravelFilterCitySubChildBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and jumps past the return. For a layout lacking both
    // rain_percent and weather_icon, the exception reports rain_percent, because it is checked
    // third and weather_icon sixth.
    missingId: {
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      ImageView rainIcon = ViewBindings.findChildViewById(rootView, R.id.rain_icon);
      if (rainIcon == null) {
        id = R.id.rain_icon;
        break missingId;
      }

      TextView rainPercent = ViewBindings.findChildViewById(rootView, R.id.rain_percent);
      if (rainPercent == null) {
        id = R.id.rain_percent;
        break missingId;
      }

      TextView region = ViewBindings.findChildViewById(rootView, R.id.region);
      if (region == null) {
        id = R.id.region;
        break missingId;
      }

      TextView temperature = ViewBindings.findChildViewById(rootView, R.id.temperature);
      if (temperature == null) {
        id = R.id.temperature;
        break missingId;
      }

      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, R.id.weather_icon);
      if (weatherIcon == null) {
        id = R.id.weather_icon;
        break missingId;
      }

      return new ItemSsTravelFilterCitySubChildBinding((ConstraintLayout) rootView, line, rainIcon,
          rainPercent, region, temperature, weatherIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
