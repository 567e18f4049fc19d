/*
 * Binds adapter_setting_today_weather: a ConstraintLayout root plus a check ImageView and a title
 * TextView. bind looks up weather_check, then takes the root as weatherItemVw, then looks up
 * weather_title. It throws with the name of the first missing ID.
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

public final class AdapterSettingTodayWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView weatherCheck;

  /**
   * weatherItemVw is the same object as the private rootView, exposed as a public field while
   * rootView is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout weatherItemVw;

  @NonNull
  public final TextView weatherTitle;

  private AdapterSettingTodayWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView weatherCheck, @NonNull ConstraintLayout weatherItemVw,
      @NonNull TextView weatherTitle) {
    this.rootView = rootView;
    this.weatherCheck = weatherCheck;
    this.weatherItemVw = weatherItemVw;
    this.weatherTitle = weatherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingTodayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettingTodayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_setting_today_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingTodayWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weather_check;
      ImageView weatherCheck = ViewBindings.findChildViewById(rootView, id);
      if (weatherCheck == null) {
        break missingId;
      }

      // The root itself serves as the item view, so it is cast rather than searched for. A root
      // that is not a ConstraintLayout throws a ClassCastException here, after weather_check was
      // found but before weather_title is checked.
      ConstraintLayout weatherItemVw = (ConstraintLayout) rootView;

      id = R.id.weather_title;
      TextView weatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherTitle == null) {
        break missingId;
      }

      return new AdapterSettingTodayWeatherBinding((ConstraintLayout) rootView, weatherCheck,
          weatherItemVw, weatherTitle);
    }
    // The root cast assigns no id. So a missing weather_check yields a message naming
    // weather_check, and a missing weather_title yields one naming weather_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
