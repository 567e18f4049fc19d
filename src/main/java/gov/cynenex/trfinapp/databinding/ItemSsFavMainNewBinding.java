/*
 * Holds typed references to the root ConstraintLayout of the item_ss_fav_main_new layout and to
 * nineteen views inside it, so callers read them as fields instead of looking each one up. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves each id in a
 * fixed order and calls the private constructor only after all nineteen lookups succeed. If any
 * lookup returns null, bind throws a NullPointerException naming the first absent id, so a binding
 * never holds a null view. Every field is final, so a binding stays tied to the one view tree it
 * was built from.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

public final class ItemSsFavMainNewBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, so the root cannot be swapped after bind has
   * checked its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final MarqueeTextView date;

  @NonNull
  public final RelativeLayout delBtn;

  @NonNull
  public final LinearLayout layer01;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ImageView rainIcon;

  @NonNull
  public final TextView rainPercent;

  @NonNull
  public final ImageView surfingIndexIcon;

  @NonNull
  public final TextView surfingIndexText;

  @NonNull
  public final LinearLayout surfingLayout;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final MarqueeTextView title;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the arguments arrive in the same order as the fields are declared.
   */
  private ItemSsFavMainNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertPlayIcon,
      @NonNull TextView alertPlayText, @NonNull ImageView alertSwimIcon,
      @NonNull TextView alertSwimText, @NonNull LinearLayout attractionLayout,
      @NonNull MarqueeTextView date, @NonNull RelativeLayout delBtn,
      @NonNull LinearLayout layer01, @NonNull TextView location, @NonNull ImageView pin,
      @NonNull ImageView rainIcon, @NonNull TextView rainPercent,
      @NonNull ImageView surfingIndexIcon, @NonNull TextView surfingIndexText,
      @NonNull LinearLayout surfingLayout, @NonNull TextView temperature,
      @NonNull MarqueeTextView title, @NonNull LinearLayout warningLayout,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.alertPlayIcon = alertPlayIcon;
    this.alertPlayText = alertPlayText;
    this.alertSwimIcon = alertSwimIcon;
    this.alertSwimText = alertSwimText;
    this.attractionLayout = attractionLayout;
    this.date = date;
    this.delBtn = delBtn;
    this.layer01 = layer01;
    this.location = location;
    this.pin = pin;
    this.rainIcon = rainIcon;
    this.rainPercent = rainPercent;
    this.surfingIndexIcon = surfingIndexIcon;
    this.surfingIndexText = surfingIndexText;
    this.surfingLayout = surfingLayout;
    this.temperature = temperature;
    this.title = title;
    this.warningLayout = warningLayout;
    this.weatherIcon = weatherIcon;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes get no LayoutParams from a container; use
   * the three-argument overload when the target parent is known.
   */
  @NonNull
  public static ItemSsFavMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSsFavMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make inflate return
    // parent instead of the layout root, and bind would then search the wrong view. Passing parent
    // still lets the root's layout attributes become LayoutParams for that parent.
    View root = inflater.inflate(R.layout.item_ss_fav_main_new, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so a view found under an id but of another class fails with
   * ClassCastException at its typed local, not with the NullPointerException below.
   */
  @NonNull
  public static ItemSsFavMainNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this labelled block with id still holding the id that failed,
    // so the code after the block knows which view to report. The lookups run in the listed order:
    // if both date and pin were absent, the message would name date, which is checked sixth, and
    // pin, tenth, would never be looked up.
    missingId: {
      id = R.id.alertPlayIcon;
      ImageView alertPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertPlayIcon == null) {
        break missingId;
      }

      id = R.id.alertPlayText;
      TextView alertPlayText = ViewBindings.findChildViewById(rootView, id);
      if (alertPlayText == null) {
        break missingId;
      }

      id = R.id.alertSwimIcon;
      ImageView alertSwimIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertSwimIcon == null) {
        break missingId;
      }

      id = R.id.alertSwimText;
      TextView alertSwimText = ViewBindings.findChildViewById(rootView, id);
      if (alertSwimText == null) {
        break missingId;
      }

      id = R.id.attractionLayout;
      LinearLayout attractionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attractionLayout == null) {
        break missingId;
      }

      id = R.id.date;
      MarqueeTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delBtn;
      RelativeLayout delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      // The field layer01 reads the id layer_01; rain_icon, rain_percent and weather_icon below
      // map to camel-case fields the same way.
      id = R.id.layer_01;
      LinearLayout layer01 = ViewBindings.findChildViewById(rootView, id);
      if (layer01 == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.rain_icon;
      ImageView rainIcon = ViewBindings.findChildViewById(rootView, id);
      if (rainIcon == null) {
        break missingId;
      }

      id = R.id.rain_percent;
      TextView rainPercent = ViewBindings.findChildViewById(rootView, id);
      if (rainPercent == null) {
        break missingId;
      }

      id = R.id.surfingIndexIcon;
      ImageView surfingIndexIcon = ViewBindings.findChildViewById(rootView, id);
      if (surfingIndexIcon == null) {
        break missingId;
      }

      id = R.id.surfingIndexText;
      TextView surfingIndexText = ViewBindings.findChildViewById(rootView, id);
      if (surfingIndexText == null) {
        break missingId;
      }

      id = R.id.surfingLayout;
      LinearLayout surfingLayout = ViewBindings.findChildViewById(rootView, id);
      if (surfingLayout == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.title;
      MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The cast requires the layout's root
      // element to be a ConstraintLayout, which matches getRoot's return type.
      return new ItemSsFavMainNewBinding((ConstraintLayout) rootView, alertPlayIcon, alertPlayText,
          alertSwimIcon, alertSwimText, attractionLayout, date, delBtn, layer01, location, pin,
          rainIcon, rainPercent, surfingIndexIcon, surfingIndexText, surfingLayout, temperature,
          title, warningLayout, weatherIcon);
    }
    // Turns the numeric id into its resource name, such as "gov.cynenex.trfinapp:id/alertPlayIcon",
    // so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail when the view is bound, not later when some field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
