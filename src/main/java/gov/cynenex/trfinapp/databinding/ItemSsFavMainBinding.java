/*
 * Collects the twenty views of the item_ss_fav_main layout, whose root is a ConstraintLayout, into
 * final typed fields so callers need no id lookups of their own. Both inflate overloads end in
 * bind, and bind is the only place the private constructor is called. Every child is found by id
 * and none is the root itself. Several ids are spelled with underscores (layer_01, rain_icon,
 * rain_percent, weather_icon) while the fields are camelCase, so renaming an id in the layout
 * means changing the matching R.id constant in bind, not the field.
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

public final class ItemSsFavMainBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout, so getRoot returns that type and bind casts the incoming view to it.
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
    public final ImageView checked;

    /**
     * Declared with the MarqueeTextView class rather than TextView. The layout must place that
     * class, or a subclass, under the id date, or the cast in bind fails.
     */
    @NonNull
    public final MarqueeTextView date;

    /**
     * Typed RelativeLayout; bind casts whatever the layout holds under delBtn to that class.
     */
    @NonNull
    public final RelativeLayout delBtn;

    /**
     * The field drops the underscore of its id, layer_01.
     */
    @NonNull
    public final LinearLayout layer01;

    @NonNull
    public final TextView location;

    @NonNull
    public final ImageView pin;

    @NonNull
    public final ImageView rainIcon;

    /**
     * Found by rain_percent, just as rainIcon is found by rain_icon. The TextView cast is the only
     * type check bind applies.
     */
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
    public final TextView title;

    @NonNull
    public final LinearLayout warningLayout;

    @NonNull
    public final ImageView weatherIcon;

    /**
     * The call at the end of bind passes arguments by position, so its order must match this
     * signature; both follow the alphabetical field order. Seven parameters are ImageView and
     * seven are TextView, so swapping two of the same type would still compile and bind the wrong
     * views.
     */
    private ItemSsFavMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertPlayIcon,
            @NonNull TextView alertPlayText, @NonNull ImageView alertSwimIcon,
            @NonNull TextView alertSwimText, @NonNull LinearLayout attractionLayout,
            @NonNull ImageView checked, @NonNull MarqueeTextView date,
            @NonNull RelativeLayout delBtn, @NonNull LinearLayout layer01, @NonNull TextView location,
            @NonNull ImageView pin, @NonNull ImageView rainIcon, @NonNull TextView rainPercent,
            @NonNull ImageView surfingIndexIcon, @NonNull TextView surfingIndexText,
            @NonNull LinearLayout surfingLayout, @NonNull TextView temperature, @NonNull TextView title,
            @NonNull LinearLayout warningLayout, @NonNull ImageView weatherIcon) {
        this.rootView = rootView;
        this.alertPlayIcon = alertPlayIcon;
        this.alertPlayText = alertPlayText;
        this.alertSwimIcon = alertSwimIcon;
        this.alertSwimText = alertSwimText;
        this.attractionLayout = attractionLayout;
        this.checked = checked;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // A covariant override returning ConstraintLayout, so callers can use that class's methods
        // on the root without casting.
        return rootView;
    }

    @NonNull
    public static ItemSsFavMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes yield no LayoutParams, and the result is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSsFavMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ss_fav_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first absent id. id then holds that id, and its
     * full resource name, such as "gov.cynenex.trfinapp:id/pin", goes into the NullPointerException
     * message.
     */
    @NonNull
    public static ItemSsFavMainBinding bind(@NonNull View rootView) {
        // Declared outside missingId so the failing id stays in scope after a break.
        int id;
        // Twenty checks, each breaking on null, and the first absent view wins. If both checked
        // and title are missing, the message names only checked, because title is never tried.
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

            id = R.id.checked;
            ImageView checked = ViewBindings.findChildViewById(rootView, id);
            if (checked == null) {
                break missingId;
            }

            id = R.id.date;
            // The lookup returns whatever the layout holds under date; assigning it to a
            // MarqueeTextView variable casts it, so a plain TextView there throws
            // ClassCastException.
            MarqueeTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.delBtn;
            RelativeLayout delBtn = ViewBindings.findChildViewById(rootView, id);
            if (delBtn == null) {
                break missingId;
            }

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
            TextView title = ViewBindings.findChildViewById(rootView, id);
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

            // Unlike the location binding, the root is cast only here, after all twenty lookups. A
            // root that is not a ConstraintLayout therefore surfaces as ClassCastException only
            // when every child exists.
            return new ItemSsFavMainBinding((ConstraintLayout) rootView, alertPlayIcon, alertPlayText,
                    alertSwimIcon, alertSwimText, attractionLayout, checked, date, delBtn, layer01,
                    location, pin, rainIcon, rainPercent, surfingIndexIcon, surfingIndexText,
                    surfingLayout, temperature, title, warningLayout, weatherIcon);
        }
        // Runs only after a break. With id set to R.id.weather_icon, for example, the message ends
        // in id/weather_icon, the id's spelling rather than the field's.
        String missingId = rootView.getResources().getResourceName(id);
        // Not caught, so it also escapes from both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
