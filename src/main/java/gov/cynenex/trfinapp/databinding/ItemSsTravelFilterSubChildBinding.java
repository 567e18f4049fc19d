/*
 * Binds item_ss_travel_filter_sub_child, the largest row here: a ConstraintLayout root with
 * seventeen views, among them three LinearLayouts for the attraction, surfing and warning
 * sections. It also includes the weather views that the city sub child row uses and the
 * sub_main_title and title TextViews. inflate creates the tree and passes it to bind, which looks
 * up all seventeen ids in one pass and either returns a fully filled binding or throws. No field
 * is reassigned after construction, so callers can hold the binding for as long as the row view
 * lives and write to the views directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ItemSsTravelFilterSubChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the seventeen public view fields is set once by the private constructor from a lookup
   * in bind that was checked for null, so none of them is null on a returned binding.
   */
  @NonNull
  public final ImageView alertPlayIcon;

  @NonNull
  public final TextView alertPlayText;

  @NonNull
  public final ImageView alertSwimIcon;

  @NonNull
  public final TextView alertSwimText;

  @NonNull
  public final LinearLayout attractionLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView rainIcon;

  @NonNull
  public final TextView rainPercent;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView subMainTitle;

  @NonNull
  public final ImageView surfingIndexIcon;

  @NonNull
  public final TextView surfingIndexText;

  @NonNull
  public final LinearLayout surfingLayout;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Arguments are positional, and many neighbours share a type, such as the runs of TextViews. A
   * swapped pair would still compile, so the order here has to match the call at the end of bind.
   */
  private ItemSsTravelFilterSubChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertPlayIcon, @NonNull TextView alertPlayText,
      @NonNull ImageView alertSwimIcon, @NonNull TextView alertSwimText,
      @NonNull LinearLayout attractionLayout, @NonNull View line, @NonNull ImageView rainIcon,
      @NonNull TextView rainPercent, @NonNull TextView region, @NonNull TextView subMainTitle,
      @NonNull ImageView surfingIndexIcon, @NonNull TextView surfingIndexText,
      @NonNull LinearLayout surfingLayout, @NonNull TextView temperature,
      @NonNull TextView title, @NonNull LinearLayout warningLayout,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.alertPlayIcon = alertPlayIcon;
    this.alertPlayText = alertPlayText;
    this.alertSwimIcon = alertSwimIcon;
    this.alertSwimText = alertSwimText;
    this.attractionLayout = attractionLayout;
    this.line = line;
    this.rainIcon = rainIcon;
    this.rainPercent = rainPercent;
    this.region = region;
    this.subMainTitle = subMainTitle;
    this.surfingIndexIcon = surfingIndexIcon;
    this.surfingIndexText = surfingIndexText;
    this.surfingLayout = surfingLayout;
    this.temperature = temperature;
    this.title = title;
    this.warningLayout = warningLayout;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsTravelFilterSubChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the layout params during inflation; attaching is done afterward by
   * addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemSsTravelFilterSubChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ss_travel_filter_sub_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsTravelFilterSubChildBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in the order of the field names, and the first missing one decides
    // the message. A root lacking only title passes fourteen checks and fails on the fifteenth,
    // reporting title.
    missingId: {
      ImageView alertPlayIcon = ViewBindings.findChildViewById(rootView, R.id.alertPlayIcon);
      if (alertPlayIcon == null) {
        id = R.id.alertPlayIcon;
        break missingId;
      }

      TextView alertPlayText = ViewBindings.findChildViewById(rootView, R.id.alertPlayText);
      if (alertPlayText == null) {
        id = R.id.alertPlayText;
        break missingId;
      }

      ImageView alertSwimIcon = ViewBindings.findChildViewById(rootView, R.id.alertSwimIcon);
      if (alertSwimIcon == null) {
        id = R.id.alertSwimIcon;
        break missingId;
      }

      TextView alertSwimText = ViewBindings.findChildViewById(rootView, R.id.alertSwimText);
      if (alertSwimText == null) {
        id = R.id.alertSwimText;
        break missingId;
      }

      LinearLayout attractionLayout = ViewBindings.findChildViewById(rootView, R.id.attractionLayout);
      if (attractionLayout == null) {
        id = R.id.attractionLayout;
        break missingId;
      }

      // line, rain_icon, rain_percent, region, temperature and weather_icon are the same six ids
      // that ItemSsTravelFilterCitySubChildBinding looks up, with the same widget types.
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

      // sub_main_title is also the only view that ItemSsTravelFilterSubChildTitleBinding binds.
      TextView subMainTitle = ViewBindings.findChildViewById(rootView, R.id.sub_main_title);
      if (subMainTitle == null) {
        id = R.id.sub_main_title;
        break missingId;
      }

      ImageView surfingIndexIcon = ViewBindings.findChildViewById(rootView, R.id.surfingIndexIcon);
      if (surfingIndexIcon == null) {
        id = R.id.surfingIndexIcon;
        break missingId;
      }

      TextView surfingIndexText = ViewBindings.findChildViewById(rootView, R.id.surfingIndexText);
      if (surfingIndexText == null) {
        id = R.id.surfingIndexText;
        break missingId;
      }

      LinearLayout surfingLayout = ViewBindings.findChildViewById(rootView, R.id.surfingLayout);
      if (surfingLayout == null) {
        id = R.id.surfingLayout;
        break missingId;
      }

      TextView temperature = ViewBindings.findChildViewById(rootView, R.id.temperature);
      if (temperature == null) {
        id = R.id.temperature;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, R.id.warningLayout);
      if (warningLayout == null) {
        id = R.id.warningLayout;
        break missingId;
      }

      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, R.id.weather_icon);
      if (weatherIcon == null) {
        id = R.id.weather_icon;
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and the arguments follow the
      // constructor's order exactly.
      return new ItemSsTravelFilterSubChildBinding((ConstraintLayout) rootView, alertPlayIcon,
          alertPlayText, alertSwimIcon, alertSwimText, attractionLayout, line, rainIcon,
          rainPercent, region, subMainTitle, surfingIndexIcon, surfingIndexText, surfingLayout,
          temperature, title, warningLayout, weatherIcon);
    }
    // Only the first missing id reaches this point; views that would also be missing later in the
    // order are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
