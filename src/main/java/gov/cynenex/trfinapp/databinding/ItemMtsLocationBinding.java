/*
 * Binds the views of the item_mts_location layout into one object, so callers reach each child
 * through a typed final field instead of doing their own id lookups. Callers get an instance from
 * either inflate overload, which inflates the layout and hands its root to bind, or from bind
 * directly on a view inflated elsewhere. bind resolves each required child by id in a fixed order
 * and fails on the first one absent. Only when all are found does it pass them to the private
 * constructor, which just stores them. No field changes after construction, so a binding stays
 * tied to one inflated view tree.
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

public final class ItemMtsLocationBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, the method the ViewBinding interface declares.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView alertImg;

    @NonNull
    public final ImageView alertPlayIcon;

    @NonNull
    public final TextView alertPlayText;

    @NonNull
    public final ImageView alertSwimIcon;

    @NonNull
    public final TextView alertSwimText;

    @NonNull
    public final ConstraintLayout attractionLayout;

    @NonNull
    public final ConstraintLayout bodylayer01;

    /**
     * Not found by id: bind sets it to the root view itself, so this field and getRoot() refer to
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayer;

    @NonNull
    public final View leftLine;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView num;

    @NonNull
    public final ImageView rainIcon;

    @NonNull
    public final TextView rainText;

    @NonNull
    public final View rightLine;

    @NonNull
    public final View rightSpace;

    @NonNull
    public final ImageView surfingIndexIcon;

    @NonNull
    public final TextView surfingIndexText;

    @NonNull
    public final LinearLayout surfingLayout;

    @NonNull
    public final LinearLayout warningLayout;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final TextView weatherText;

    /**
     * Private, so every instance comes from bind. Parameters follow the order in which bind
     * resolves the views, and each reference is stored as given with no further checks.
     */
    private ItemMtsLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertImg,
            @NonNull ImageView alertPlayIcon, @NonNull TextView alertPlayText,
            @NonNull ImageView alertSwimIcon, @NonNull TextView alertSwimText,
            @NonNull ConstraintLayout attractionLayout, @NonNull ConstraintLayout bodylayer01,
            @NonNull LinearLayout contentLayer, @NonNull View leftLine, @NonNull TextView name,
            @NonNull TextView num, @NonNull ImageView rainIcon, @NonNull TextView rainText,
            @NonNull View rightLine, @NonNull View rightSpace, @NonNull ImageView surfingIndexIcon,
            @NonNull TextView surfingIndexText, @NonNull LinearLayout surfingLayout,
            @NonNull LinearLayout warningLayout, @NonNull ImageView weatherIcon,
            @NonNull TextView weatherText) {
        this.rootView = rootView;
        this.alertImg = alertImg;
        this.alertPlayIcon = alertPlayIcon;
        this.alertPlayText = alertPlayText;
        this.alertSwimIcon = alertSwimIcon;
        this.alertSwimText = alertSwimText;
        this.attractionLayout = attractionLayout;
        this.bodylayer01 = bodylayer01;
        this.contentLayer = contentLayer;
        this.leftLine = leftLine;
        this.name = name;
        this.num = num;
        this.rainIcon = rainIcon;
        this.rainText = rainText;
        this.rightLine = rightLine;
        this.rightSpace = rightSpace;
        this.surfingIndexIcon = surfingIndexIcon;
        this.surfingIndexText = surfingIndexText;
        this.surfingLayout = surfingLayout;
        this.warningLayout = warningLayout;
        this.weatherIcon = weatherIcon;
        this.weatherText = weatherText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMtsLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMtsLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mts_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in a fixed order and stops at the first one missing. The id variable
     * keeps the last id tried, so the exception after the block names exactly that view, e.g.
     * "gov.cynenex.trfinapp:id/name" when name is absent. Each result is cast to the declared type,
     * so a view of another class under the same id throws ClassCastException instead.
     */
    @NonNull
    public static ItemMtsLocationBinding bind(@NonNull View rootView) {
        // Declared before the label because a variable declared inside the block would be out of
        // scope at the getResourceName call after it.
        int id;
        // The labeled block works as a forward jump: each break leaves it, skipping the
        // constructor call, and control falls through to the throw. Only a pass with no null
        // lookup returns.
        missingId: {
            id = R.id.alert_img;
            ImageView alertImg = ViewBindings.findChildViewById(rootView, id);
            if (alertImg == null) {
                break missingId;
            }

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
            ConstraintLayout attractionLayout = ViewBindings.findChildViewById(rootView, id);
            if (attractionLayout == null) {
                break missingId;
            }

            id = R.id.bodylayer01;
            ConstraintLayout bodylayer01 = ViewBindings.findChildViewById(rootView, id);
            if (bodylayer01 == null) {
                break missingId;
            }

            // The root is cast here, not looked up, and this cast sits between the seventh and
            // eighth lookups. A root that is not a LinearLayout therefore throws
            // ClassCastException only after alert_img through bodylayer01 are found, and before
            // leftLine is tried.
            LinearLayout contentLayer = (LinearLayout) rootView;

            id = R.id.leftLine;
            View leftLine = ViewBindings.findChildViewById(rootView, id);
            if (leftLine == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.rainIcon;
            ImageView rainIcon = ViewBindings.findChildViewById(rootView, id);
            if (rainIcon == null) {
                break missingId;
            }

            id = R.id.rainText;
            TextView rainText = ViewBindings.findChildViewById(rootView, id);
            if (rainText == null) {
                break missingId;
            }

            id = R.id.rightLine;
            View rightLine = ViewBindings.findChildViewById(rootView, id);
            if (rightLine == null) {
                break missingId;
            }

            id = R.id.rightSpace;
            View rightSpace = ViewBindings.findChildViewById(rootView, id);
            if (rightSpace == null) {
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

            id = R.id.warningLayout;
            LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
            if (warningLayout == null) {
                break missingId;
            }

            id = R.id.weatherIcon;
            ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (weatherIcon == null) {
                break missingId;
            }

            id = R.id.weatherText;
            TextView weatherText = ViewBindings.findChildViewById(rootView, id);
            if (weatherText == null) {
                break missingId;
            }

            // Casts the root a second time for the rootView field. Once the cast for contentLayer
            // has succeeded this one cannot fail, so both fields hold the same object.
            return new ItemMtsLocationBinding((LinearLayout) rootView, alertImg, alertPlayIcon,
                    alertPlayText, alertSwimIcon, alertSwimText, attractionLayout, bodylayer01,
                    contentLayer, leftLine, name, num, rainIcon, rainText, rightLine, rightSpace,
                    surfingIndexIcon, surfingIndexText, surfingLayout, warningLayout, weatherIcon,
                    weatherText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing catches this, so it also propagates out of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
