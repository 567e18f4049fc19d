/*
 * Binds the adapter_home_weather_warning layout, a RelativeLayout root with one required TextView,
 * healthItem. inflate creates the views and passes the root to bind. bind finds healthItem among
 * the root's children and builds the binding, or throws a NullPointerException naming the id when
 * it is absent.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class AdapterHomeWeatherWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView healthItem;

  private AdapterHomeWeatherWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView healthItem) {
    this.rootView = rootView;
    this.healthItem = healthItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeWeatherWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout_ attributes give no LayoutParams, so the container
    // that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeWeatherWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_weather_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeWeatherWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so a failed bind always reports R.id.healthItem.
      id = R.id.healthItem;
      TextView healthItem = ViewBindings.findChildViewById(rootView, id);
      if (healthItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; getRoot returns it with that type.
      return new AdapterHomeWeatherWarningBinding((RelativeLayout) rootView, healthItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
