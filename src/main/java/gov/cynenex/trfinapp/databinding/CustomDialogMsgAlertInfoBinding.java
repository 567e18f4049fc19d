/*
 * Binds the custom_dialog_msg_alert_info layout to seventeen typed child views under a
 * ConstraintLayout root. Five are single views (city, closeBtn, icon, time, title), and the rest
 * form four groups, each with an ImageView, a TextView and a RecyclerView numbered 1 to 4. inflate
 * builds the view tree and passes it to bind, which looks up all seventeen IDs in a fixed order
 * and throws on the first missing one. Only a view containing every ID yields a binding, so
 * callers can use each field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class CustomDialogMsgAlertInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView icon;

  /**
   * Numbered 1 to 4 like textCityType and typeNRecyclerView. Nothing in this class ties a number
   * across the three groups, so any pairing by number is up to the caller.
   */
  @NonNull
  public final ImageView iconCityType1;

  @NonNull
  public final ImageView iconCityType2;

  @NonNull
  public final ImageView iconCityType3;

  @NonNull
  public final ImageView iconCityType4;

  @NonNull
  public final TextView textCityType1;

  @NonNull
  public final TextView textCityType2;

  @NonNull
  public final TextView textCityType3;

  @NonNull
  public final TextView textCityType4;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * The four RecyclerViews get no adapter or layout manager from this class, so each needs both
   * before it can show rows.
   */
  @NonNull
  public final RecyclerView type1RecyclerView;

  @NonNull
  public final RecyclerView type2RecyclerView;

  @NonNull
  public final RecyclerView type3RecyclerView;

  @NonNull
  public final RecyclerView type4RecyclerView;

  /**
   * Private, so bind is the only way to build a binding, and it passes views in the same order as
   * these parameters. Several neighbouring parameters share a type, so swapping two arguments
   * would still compile.
   */
  private CustomDialogMsgAlertInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView city, @NonNull ImageView closeBtn, @NonNull ImageView icon,
      @NonNull ImageView iconCityType1, @NonNull ImageView iconCityType2,
      @NonNull ImageView iconCityType3, @NonNull ImageView iconCityType4,
      @NonNull TextView textCityType1, @NonNull TextView textCityType2,
      @NonNull TextView textCityType3, @NonNull TextView textCityType4, @NonNull TextView time,
      @NonNull TextView title, @NonNull RecyclerView type1RecyclerView,
      @NonNull RecyclerView type2RecyclerView, @NonNull RecyclerView type3RecyclerView,
      @NonNull RecyclerView type4RecyclerView) {
    this.rootView = rootView;
    this.city = city;
    this.closeBtn = closeBtn;
    this.icon = icon;
    this.iconCityType1 = iconCityType1;
    this.iconCityType2 = iconCityType2;
    this.iconCityType3 = iconCityType3;
    this.iconCityType4 = iconCityType4;
    this.textCityType1 = textCityType1;
    this.textCityType2 = textCityType2;
    this.textCityType3 = textCityType3;
    this.textCityType4 = textCityType4;
    this.time = time;
    this.title = title;
    this.type1RecyclerView = type1RecyclerView;
    this.type2RecyclerView = type2RecyclerView;
    this.type3RecyclerView = type3RecyclerView;
    this.type4RecyclerView = type4RecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogMsgAlertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogMsgAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method always receives the layout's root, then attaches by
    // hand when asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_dialog_msg_alert_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogMsgAlertInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. If, for example, the first eleven views exist but
    // time does not, id is left at R.id.time, the remaining six lookups are skipped, and the
    // exception names time.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Layout IDs here use underscores (icon_city_type_1) while the field names use camel case.
      // This line is where the two are matched, so renaming either side means editing it.
      id = R.id.icon_city_type_1;
      ImageView iconCityType1 = ViewBindings.findChildViewById(rootView, id);
      if (iconCityType1 == null) {
        break missingId;
      }

      id = R.id.icon_city_type_2;
      ImageView iconCityType2 = ViewBindings.findChildViewById(rootView, id);
      if (iconCityType2 == null) {
        break missingId;
      }

      id = R.id.icon_city_type_3;
      ImageView iconCityType3 = ViewBindings.findChildViewById(rootView, id);
      if (iconCityType3 == null) {
        break missingId;
      }

      id = R.id.icon_city_type_4;
      ImageView iconCityType4 = ViewBindings.findChildViewById(rootView, id);
      if (iconCityType4 == null) {
        break missingId;
      }

      id = R.id.text_city_type_1;
      TextView textCityType1 = ViewBindings.findChildViewById(rootView, id);
      if (textCityType1 == null) {
        break missingId;
      }

      id = R.id.text_city_type_2;
      TextView textCityType2 = ViewBindings.findChildViewById(rootView, id);
      if (textCityType2 == null) {
        break missingId;
      }

      id = R.id.text_city_type_3;
      TextView textCityType3 = ViewBindings.findChildViewById(rootView, id);
      if (textCityType3 == null) {
        break missingId;
      }

      id = R.id.text_city_type_4;
      TextView textCityType4 = ViewBindings.findChildViewById(rootView, id);
      if (textCityType4 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // These IDs keep the same spelling as the fields, unlike the icon_city_type and
      // text_city_type IDs above.
      id = R.id.type1RecyclerView;
      RecyclerView type1RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (type1RecyclerView == null) {
        break missingId;
      }

      id = R.id.type2RecyclerView;
      RecyclerView type2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (type2RecyclerView == null) {
        break missingId;
      }

      id = R.id.type3RecyclerView;
      RecyclerView type3RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (type3RecyclerView == null) {
        break missingId;
      }

      id = R.id.type4RecyclerView;
      RecyclerView type4RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (type4RecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed. A layout with the wrong root
      // type therefore fails with ClassCastException rather than the missing-ID message.
      return new CustomDialogMsgAlertInfoBinding((ConstraintLayout) rootView, city, closeBtn, icon,
          iconCityType1, iconCityType2, iconCityType3, iconCityType4, textCityType1, textCityType2,
          textCityType3, textCityType4, time, title, type1RecyclerView, type2RecyclerView,
          type3RecyclerView, type4RecyclerView);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    // getResourceName makes it readable as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
