/*
 * Wraps the inflated adapter_school_main_forecast layout in a holder of typed, non-null references
 * to its date, weekday, weather, moon, UV, humidity, wind and quality views. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * id and passes them all to the private constructor, and code may also call bind directly on a
 * view already inflated from this layout. Once built, the instance never changes, and getRoot
 * returns the same LinearLayout that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * 主界面每日預報元件
 */
public final class AdapterSchoolMainForecastBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts the root it is given to LinearLayout, so the
     * layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fDate;

    @NonNull
    public final LinearLayout fHumidity;

    @NonNull
    public final ImageView fHumidityImg;

    @NonNull
    public final TextView fHumidityTxt;

    @NonNull
    public final ImageView fMoon;

    @NonNull
    public final LinearLayout fQuality;

    @NonNull
    public final ImageView fQualityImg;

    @NonNull
    public final TextView fQualityTxt;

    @NonNull
    public final ImageView fUV;

    @NonNull
    public final RelativeLayout fUVLayer;

    @NonNull
    public final TextView fUVTxt;

    @NonNull
    public final ImageView fWeather;

    @NonNull
    public final TextView fWeek;

    @NonNull
    public final LinearLayout fWind;

    @NonNull
    public final ImageView fWindImg;

    @NonNull
    public final TextView fWindTxt;

    /**
     * Private so that instances only come from bind, which has already checked that every argument
     * was found in the tree; all seventeen references are stored as given.
     */
    private AdapterSchoolMainForecastBinding(@NonNull LinearLayout rootView, @NonNull TextView fDate,
            @NonNull LinearLayout fHumidity, @NonNull ImageView fHumidityImg, @NonNull TextView fHumidityTxt,
            @NonNull ImageView fMoon, @NonNull LinearLayout fQuality, @NonNull ImageView fQualityImg,
            @NonNull TextView fQualityTxt, @NonNull ImageView fUV, @NonNull RelativeLayout fUVLayer,
            @NonNull TextView fUVTxt, @NonNull ImageView fWeather, @NonNull TextView fWeek, @NonNull LinearLayout fWind,
            @NonNull ImageView fWindImg, @NonNull TextView fWindTxt) {
        this.rootView = rootView;
        this.fDate = fDate;
        this.fHumidity = fHumidity;
        this.fHumidityImg = fHumidityImg;
        this.fHumidityTxt = fHumidityTxt;
        this.fMoon = fMoon;
        this.fQuality = fQuality;
        this.fQualityImg = fQualityImg;
        this.fQualityTxt = fQualityTxt;
        this.fUV = fUV;
        this.fUVLayer = fUVLayer;
        this.fUVTxt = fUVTxt;
        this.fWeather = fWeather;
        this.fWeek = fWeek;
        this.fWind = fWind;
        this.fWindImg = fWindImg;
        this.fWindTxt = fWindTxt;
    }

    /**
     * Returns the root passed to bind, so it is the same view the inflate overloads created or the
     * caller supplied.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSchoolMainForecastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSchoolMainForecastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: the parent only supplies layout params for the root,
        // and attaching is done separately, so inflate returns the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.adapter_school_main_forecast, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException; binding happens after attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSchoolMainForecastBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is assigned before each lookup so that, if the lookup fails, it still holds the
            // id of the missing view when control breaks out of the block.
            id = R.id.fDate;
            // Returns null when no view under the root has this id; the result is cast to the
            // declared type, so a view of another class with this id would throw
            // ClassCastException.
            TextView fDate = ViewBindings.findChildViewById(rootView, id);
            if (fDate == null) {
                break missingId;
            }

            id = R.id.fHumidity;
            LinearLayout fHumidity = ViewBindings.findChildViewById(rootView, id);
            if (fHumidity == null) {
                break missingId;
            }

            id = R.id.fHumidityImg;
            ImageView fHumidityImg = ViewBindings.findChildViewById(rootView, id);
            if (fHumidityImg == null) {
                break missingId;
            }

            id = R.id.fHumidityTxt;
            TextView fHumidityTxt = ViewBindings.findChildViewById(rootView, id);
            if (fHumidityTxt == null) {
                break missingId;
            }

            id = R.id.fMoon;
            ImageView fMoon = ViewBindings.findChildViewById(rootView, id);
            if (fMoon == null) {
                break missingId;
            }

            id = R.id.fQuality;
            LinearLayout fQuality = ViewBindings.findChildViewById(rootView, id);
            if (fQuality == null) {
                break missingId;
            }

            id = R.id.fQualityImg;
            ImageView fQualityImg = ViewBindings.findChildViewById(rootView, id);
            if (fQualityImg == null) {
                break missingId;
            }

            id = R.id.fQualityTxt;
            TextView fQualityTxt = ViewBindings.findChildViewById(rootView, id);
            if (fQualityTxt == null) {
                break missingId;
            }

            id = R.id.fUV;
            ImageView fUV = ViewBindings.findChildViewById(rootView, id);
            if (fUV == null) {
                break missingId;
            }

            id = R.id.fUVLayer;
            RelativeLayout fUVLayer = ViewBindings.findChildViewById(rootView, id);
            if (fUVLayer == null) {
                break missingId;
            }

            id = R.id.fUVTxt;
            TextView fUVTxt = ViewBindings.findChildViewById(rootView, id);
            if (fUVTxt == null) {
                break missingId;
            }

            id = R.id.fWeather;
            ImageView fWeather = ViewBindings.findChildViewById(rootView, id);
            if (fWeather == null) {
                break missingId;
            }

            id = R.id.fWeek;
            TextView fWeek = ViewBindings.findChildViewById(rootView, id);
            if (fWeek == null) {
                break missingId;
            }

            id = R.id.fWind;
            LinearLayout fWind = ViewBindings.findChildViewById(rootView, id);
            if (fWind == null) {
                break missingId;
            }

            id = R.id.fWindImg;
            ImageView fWindImg = ViewBindings.findChildViewById(rootView, id);
            if (fWindImg == null) {
                break missingId;
            }

            id = R.id.fWindTxt;
            TextView fWindTxt = ViewBindings.findChildViewById(rootView, id);
            if (fWindTxt == null) {
                break missingId;
            }

            // Reached only if all sixteen lookups succeeded; the cast requires the root to be a
            // LinearLayout.
            return new AdapterSchoolMainForecastBinding((LinearLayout) rootView, fDate, fHumidity, fHumidityImg,
                    fHumidityTxt, fMoon, fQuality, fQualityImg, fQualityTxt, fUV, fUVLayer, fUVTxt, fWeather, fWeek,
                    fWind, fWindImg, fWindTxt);
        }
        // The first failing lookup wins: for example, if fQuality is absent, the checks for fDate
        // through fMoon pass, id is R.id.fQuality, and its full resource name in
        // package:type/entry form goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException instead of returning a partial
        // binding, so callers never see null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
