/*
 * Binds the adapter_recommend_item layout, whose root ConstraintLayout doubles as itemVw. bind
 * finds six children by id, among them a MarqueeTextView title and the pin, rain_icon and
 * weather_icon images. inflate inflates the resource and calls bind. A missing child id makes bind
 * throw a NullPointerException naming it rather than return a partial binding.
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

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

public final class AdapterRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind takes it by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout itemVw;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView precipitation;

  @NonNull
  public final ImageView rainIcon;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final MarqueeTextView title;

  @NonNull
  public final ImageView weatherIcon;

  private AdapterRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemVw, @NonNull ImageView pin, @NonNull TextView precipitation,
      @NonNull ImageView rainIcon, @NonNull TextView tempText, @NonNull MarqueeTextView title,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.itemVw = itemVw;
    this.pin = pin;
    this.precipitation = precipitation;
    this.rainIcon = rainIcon;
    this.tempText = tempText;
    this.title = title;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before id is assigned, which a non-ConstraintLayout root turns into a
      // ClassCastException before any lookup. Java's definite-assignment rule still holds for the
      // later use of id, because every break follows a lookup that set it.
      ConstraintLayout itemVw = (ConstraintLayout) rootView;

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.precipitation;
      TextView precipitation = ViewBindings.findChildViewById(rootView, id);
      if (precipitation == null) {
        break missingId;
      }

      // The resource ids here use underscores (rain_icon, temp_text, weather_icon) while the
      // fields use camel case, so search the layout for the underscored names.
      id = R.id.rain_icon;
      ImageView rainIcon = ViewBindings.findChildViewById(rootView, id);
      if (rainIcon == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.title;
      MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // rootView appears twice: once as the root and again through itemVw, which was cast from it.
      return new AdapterRecommendItemBinding((ConstraintLayout) rootView, itemVw, pin,
          precipitation, rainIcon, tempText, title, weatherIcon);
    }
    // getResourceName maps the int id of the first view not found back to its declared resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
