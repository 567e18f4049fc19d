/*
 * Binds the activity_main_old layout, whose ConstraintLayout root holds image and text views such
 * as weatherText and TempText, guidelines, a SlidingDrawer, a bottom sheet, a floating button and
 * six included sub-layouts. inflate loads the layout and passes the root to bind, which can also
 * be called on an existing hierarchy. bind resolves the fields in declaration order, and for each
 * include it finds the sub-layout's root view and hands it to that layout's own binding class. The
 * result is one immutable holder whose fields are never null, or a NullPointerException naming the
 * first ID not found.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.MyHorizontalScrollView;

import tw.dratavia.floatbt.IISIFloatingButton;

public final class ActivityMainOldBinding implements ViewBinding {
    /**
     * Same object as activityMain; both come from the one rootView passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView TempText;

    /**
     * Not found by ID: bind assigns the root itself here, so it can never be reported missing and
     * is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout activityMain;

    @NonNull
    public final RelativeLayout alertBtnLayout;

    /**
     * Declared with the project class MyHorizontalScrollView, so the view under alertBtnScrollView
     * must be that class or a subclass, or bind fails its cast.
     */
    @NonNull
    public final MyHorizontalScrollView alertBtnScrollView;

    @NonNull
    public final ImageView alertLeftBtn;

    @NonNull
    public final ImageView alertRightBtn;

    /**
     * Held as NestedScrollView; a view of that class or a subclass under bottom_sheet satisfies
     * the assignment in bind.
     */
    @NonNull
    public final NestedScrollView bottomSheet;

    /**
     * Declared as CoordinatorLayout and looked up by R.id.cl like any other child, not taken from
     * the root.
     */
    @NonNull
    public final CoordinatorLayout cl;

    @NonNull
    public final ImageView fishingPortBtn;

    /**
     * A binding, not a view: bind finds the included layout's root under fishingPortMenu and
     * passes it to LayoutMainMenuFishingPortBinding.bind, so its inner views are reached through
     * this field.
     */
    @NonNull
    public final LayoutMainMenuFishingPortBinding fishingPortMenu;

    /**
     * Typed as IISIFloatingButton from the imported floatbt package; the view with ID floatBt must
     * be that class or a subclass.
     */
    @NonNull
    public final IISIFloatingButton floatBt;

    /**
     * Guidelines are looked up like other views and are required, so removing one from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guidelineOc;

    /**
     * Binding for the layout found under R.id.include, built by LayoutLocalSelectBinding.bind in
     * the same way as the menu bindings.
     */
    @NonNull
    public final LayoutLocalSelectBinding include;

    @NonNull
    public final ImageView landBtn;

    /**
     * Binding object for the landMenu include, created inside bind from the view found under that
     * ID.
     */
    @NonNull
    public final LayoutMainMenuLandBinding landMenu;

    @NonNull
    public final LinearLayout myContent;

    @NonNull
    public final RelativeLayout myHandle;

    @NonNull
    public final ImageView nearOceanBtn;

    /**
     * Binding for the nearOceanMenu include, built the same way as fishingPortMenu.
     */
    @NonNull
    public final LayoutMainMenuNearOceanBinding nearOceanMenu;

    @NonNull
    public final TextView obsTimeTV;

    @NonNull
    public final ImageView ocWeatherIV;

    @NonNull
    public final TextView ocWeatherText;

    @NonNull
    public final ImageView oceanBtn;

    /**
     * Binding for the oceanMenu include, built the same way as fishingPortMenu.
     */
    @NonNull
    public final LayoutMainMenuOceanBinding oceanMenu;

    @NonNull
    public final ImageView rainAlertBtn;

    @NonNull
    public final ImageView rightMenuIcon;

    @NonNull
    public final TextView rightMenuTV;

    @NonNull
    public final ImageView rockFishingBtn;

    /**
     * Binding for the rockFishingMenu include, built the same way as fishingPortMenu.
     */
    @NonNull
    public final LayoutMainMenuRockFishingBinding rockFishingMenu;

    @NonNull
    public final SlidingDrawer slidingDrawer;

    @NonNull
    public final ImageView tempAlertBtn;

    @NonNull
    public final ImageView tempHotAlertBtn;

    @NonNull
    public final ImageView typhoonAlertBtn;

    @NonNull
    public final LinearLayout weatherContentLayout;

    @NonNull
    public final ImageView weatherIV;

    @NonNull
    public final RelativeLayout weatherLayout;

    @NonNull
    public final TextView weatherText;

    /**
     * Private, so bind is the only caller; it stores references and does no checks, relying on
     * bind having rejected every null.
     */
    private ActivityMainOldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TempText,
            @NonNull ConstraintLayout activityMain, @NonNull RelativeLayout alertBtnLayout,
            @NonNull MyHorizontalScrollView alertBtnScrollView, @NonNull ImageView alertLeftBtn,
            @NonNull ImageView alertRightBtn, @NonNull NestedScrollView bottomSheet, @NonNull CoordinatorLayout cl,
            @NonNull ImageView fishingPortBtn, @NonNull LayoutMainMenuFishingPortBinding fishingPortMenu,
            @NonNull IISIFloatingButton floatBt, @NonNull Guideline guideline, @NonNull Guideline guideline5,
            @NonNull Guideline guideline6, @NonNull Guideline guidelineOc, @NonNull LayoutLocalSelectBinding include,
            @NonNull ImageView landBtn, @NonNull LayoutMainMenuLandBinding landMenu, @NonNull LinearLayout myContent,
            @NonNull RelativeLayout myHandle, @NonNull ImageView nearOceanBtn,
            @NonNull LayoutMainMenuNearOceanBinding nearOceanMenu, @NonNull TextView obsTimeTV,
            @NonNull ImageView ocWeatherIV, @NonNull TextView ocWeatherText, @NonNull ImageView oceanBtn,
            @NonNull LayoutMainMenuOceanBinding oceanMenu, @NonNull ImageView rainAlertBtn,
            @NonNull ImageView rightMenuIcon, @NonNull TextView rightMenuTV, @NonNull ImageView rockFishingBtn,
            @NonNull LayoutMainMenuRockFishingBinding rockFishingMenu, @NonNull SlidingDrawer slidingDrawer,
            @NonNull ImageView tempAlertBtn, @NonNull ImageView tempHotAlertBtn, @NonNull ImageView typhoonAlertBtn,
            @NonNull LinearLayout weatherContentLayout, @NonNull ImageView weatherIV,
            @NonNull RelativeLayout weatherLayout, @NonNull TextView weatherText) {
        // Stores references only; these are the live views in the hierarchy, so changes made
        // through the fields act on them directly.
        this.rootView = rootView;
        this.TempText = TempText;
        this.activityMain = activityMain;
        this.alertBtnLayout = alertBtnLayout;
        this.alertBtnScrollView = alertBtnScrollView;
        this.alertLeftBtn = alertLeftBtn;
        this.alertRightBtn = alertRightBtn;
        this.bottomSheet = bottomSheet;
        this.cl = cl;
        this.fishingPortBtn = fishingPortBtn;
        this.fishingPortMenu = fishingPortMenu;
        this.floatBt = floatBt;
        this.guideline = guideline;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guidelineOc = guidelineOc;
        this.include = include;
        this.landBtn = landBtn;
        this.landMenu = landMenu;
        this.myContent = myContent;
        this.myHandle = myHandle;
        this.nearOceanBtn = nearOceanBtn;
        this.nearOceanMenu = nearOceanMenu;
        this.obsTimeTV = obsTimeTV;
        this.ocWeatherIV = ocWeatherIV;
        this.ocWeatherText = ocWeatherText;
        this.oceanBtn = oceanBtn;
        this.oceanMenu = oceanMenu;
        this.rainAlertBtn = rainAlertBtn;
        this.rightMenuIcon = rightMenuIcon;
        this.rightMenuTV = rightMenuTV;
        this.rockFishingBtn = rockFishingBtn;
        this.rockFishingMenu = rockFishingMenu;
        this.slidingDrawer = slidingDrawer;
        this.tempAlertBtn = tempAlertBtn;
        this.tempHotAlertBtn = tempHotAlertBtn;
        this.typhoonAlertBtn = typhoonAlertBtn;
        this.weatherContentLayout = weatherContentLayout;
        this.weatherIV = weatherIV;
        this.weatherLayout = weatherLayout;
        this.weatherText = weatherText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is detached and inflated without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach; parent, when given, only shapes the root's layout
        // params, and attaching is done below through addView.
        View root = inflater.inflate(R.layout.activity_main_old, parent, false);
        // attachToParent true with a null parent fails at addView, so the two must be passed
        // together.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so freshly inflated and externally supplied hierarchies get
        // identical checks.
        return bind(root);
    }

    @NonNull
    public static ActivityMainOldBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // Every break leaves this block with id still holding the lookup that failed, and control
        // drops to the throw; when all lookups succeed, the return inside ends the method first.
        missingId: {
            // TempText is checked first, so if it and later IDs are both absent, the message names
            // TempText.
            id = R.id.TempText;
            TextView TempText = ViewBindings.findChildViewById(rootView, id);
            if (TempText == null) {
                break missingId;
            }

            // The root is reused as activityMain without a lookup; the cast throws
            // ClassCastException if the root is not a ConstraintLayout, after TempText but before
            // any later ID is checked.
            ConstraintLayout activityMain = (ConstraintLayout) rootView;

            id = R.id.alertBtnLayout;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a view of the wrong class under this ID throws ClassCastException rather
            // than taking the missing-view path.
            RelativeLayout alertBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertBtnLayout == null) {
                break missingId;
            }

            id = R.id.alertBtnScrollView;
            MyHorizontalScrollView alertBtnScrollView = ViewBindings.findChildViewById(rootView, id);
            if (alertBtnScrollView == null) {
                break missingId;
            }

            id = R.id.alertLeftBtn;
            ImageView alertLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (alertLeftBtn == null) {
                break missingId;
            }

            id = R.id.alertRightBtn;
            ImageView alertRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (alertRightBtn == null) {
                break missingId;
            }

            id = R.id.bottom_sheet;
            NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.cl;
            CoordinatorLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.fishingPortBtn;
            ImageView fishingPortBtn = ViewBindings.findChildViewById(rootView, id);
            if (fishingPortBtn == null) {
                break missingId;
            }

            id = R.id.fishingPortMenu;
            // Looked up as a plain View because only its existence is checked here; its type and
            // inner IDs are left to the nested bind.
            View fishingPortMenu = ViewBindings.findChildViewById(rootView, id);
            if (fishingPortMenu == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any exception it raises
            // escapes here before floatBt and later IDs are checked.
            LayoutMainMenuFishingPortBinding binding_fishingPortMenu = LayoutMainMenuFishingPortBinding
                    .bind(fishingPortMenu);

            id = R.id.floatBt;
            IISIFloatingButton floatBt = ViewBindings.findChildViewById(rootView, id);
            if (floatBt == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.guideline_oc;
            Guideline guidelineOc = ViewBindings.findChildViewById(rootView, id);
            if (guidelineOc == null) {
                break missingId;
            }

            id = R.id.include;
            // Same two-step pattern as fishingPortMenu: confirm the view exists, then bind it with
            // LayoutLocalSelectBinding.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            LayoutLocalSelectBinding binding_include = LayoutLocalSelectBinding.bind(include);

            id = R.id.landBtn;
            ImageView landBtn = ViewBindings.findChildViewById(rootView, id);
            if (landBtn == null) {
                break missingId;
            }

            id = R.id.landMenu;
            View landMenu = ViewBindings.findChildViewById(rootView, id);
            if (landMenu == null) {
                break missingId;
            }
            // The nested binding is built at this point in the sequence, so its checks run between
            // landBtn and my_content.
            LayoutMainMenuLandBinding binding_landMenu = LayoutMainMenuLandBinding.bind(landMenu);

            // IDs here mix styles: my_content and my_handle use underscores while their fields are
            // myContent and myHandle, and the R.id names must match the layout exactly.
            id = R.id.my_content;
            LinearLayout myContent = ViewBindings.findChildViewById(rootView, id);
            if (myContent == null) {
                break missingId;
            }

            id = R.id.my_handle;
            RelativeLayout myHandle = ViewBindings.findChildViewById(rootView, id);
            if (myHandle == null) {
                break missingId;
            }

            id = R.id.nearOceanBtn;
            ImageView nearOceanBtn = ViewBindings.findChildViewById(rootView, id);
            if (nearOceanBtn == null) {
                break missingId;
            }

            id = R.id.nearOceanMenu;
            View nearOceanMenu = ViewBindings.findChildViewById(rootView, id);
            if (nearOceanMenu == null) {
                break missingId;
            }
            LayoutMainMenuNearOceanBinding binding_nearOceanMenu = LayoutMainMenuNearOceanBinding
                    .bind(nearOceanMenu);

            id = R.id.obsTimeTV;
            TextView obsTimeTV = ViewBindings.findChildViewById(rootView, id);
            if (obsTimeTV == null) {
                break missingId;
            }

            id = R.id.ocWeatherIV;
            ImageView ocWeatherIV = ViewBindings.findChildViewById(rootView, id);
            if (ocWeatherIV == null) {
                break missingId;
            }

            id = R.id.ocWeatherText;
            TextView ocWeatherText = ViewBindings.findChildViewById(rootView, id);
            if (ocWeatherText == null) {
                break missingId;
            }

            id = R.id.oceanBtn;
            ImageView oceanBtn = ViewBindings.findChildViewById(rootView, id);
            if (oceanBtn == null) {
                break missingId;
            }

            id = R.id.oceanMenu;
            View oceanMenu = ViewBindings.findChildViewById(rootView, id);
            if (oceanMenu == null) {
                break missingId;
            }
            LayoutMainMenuOceanBinding binding_oceanMenu = LayoutMainMenuOceanBinding.bind(oceanMenu);

            id = R.id.rainAlertBtn;
            ImageView rainAlertBtn = ViewBindings.findChildViewById(rootView, id);
            if (rainAlertBtn == null) {
                break missingId;
            }

            id = R.id.rightMenuIcon;
            ImageView rightMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightMenuIcon == null) {
                break missingId;
            }

            id = R.id.rightMenuTV;
            TextView rightMenuTV = ViewBindings.findChildViewById(rootView, id);
            if (rightMenuTV == null) {
                break missingId;
            }

            id = R.id.rockFishingBtn;
            ImageView rockFishingBtn = ViewBindings.findChildViewById(rootView, id);
            if (rockFishingBtn == null) {
                break missingId;
            }

            id = R.id.rockFishingMenu;
            View rockFishingMenu = ViewBindings.findChildViewById(rootView, id);
            if (rockFishingMenu == null) {
                break missingId;
            }
            // As with every include, the nested binding is created before slidingDrawer and the
            // alert buttons are checked.
            LayoutMainMenuRockFishingBinding binding_rockFishingMenu = LayoutMainMenuRockFishingBinding
                    .bind(rockFishingMenu);

            id = R.id.slidingDrawer;
            SlidingDrawer slidingDrawer = ViewBindings.findChildViewById(rootView, id);
            if (slidingDrawer == null) {
                break missingId;
            }

            id = R.id.tempAlertBtn;
            ImageView tempAlertBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempAlertBtn == null) {
                break missingId;
            }

            id = R.id.tempHotAlertBtn;
            ImageView tempHotAlertBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempHotAlertBtn == null) {
                break missingId;
            }

            // Alert button lookups run in field order, tempAlertBtn, then tempHotAlertBtn, then
            // typhoonAlertBtn, so the first absent one is the one named in the error.
            id = R.id.typhoonAlertBtn;
            ImageView typhoonAlertBtn = ViewBindings.findChildViewById(rootView, id);
            if (typhoonAlertBtn == null) {
                break missingId;
            }

            id = R.id.weatherContentLayout;
            LinearLayout weatherContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (weatherContentLayout == null) {
                break missingId;
            }

            id = R.id.weatherIV;
            ImageView weatherIV = ViewBindings.findChildViewById(rootView, id);
            if (weatherIV == null) {
                break missingId;
            }

            id = R.id.weatherLayout;
            RelativeLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
            if (weatherLayout == null) {
                break missingId;
            }

            // Last lookup; reaching it means all earlier IDs were found and every nested binding
            // succeeded.
            id = R.id.weatherText;
            TextView weatherText = ViewBindings.findChildViewById(rootView, id);
            if (weatherText == null) {
                break missingId;
            }

            // The cast repeats the one made for activityMain and cannot fail here, since that
            // earlier cast already passed.
            return new ActivityMainOldBinding((ConstraintLayout) rootView, TempText, activityMain, alertBtnLayout,
                    alertBtnScrollView, alertLeftBtn, alertRightBtn, bottomSheet, cl, fishingPortBtn,
                    binding_fishingPortMenu, floatBt, guideline, guideline5, guideline6, guidelineOc,
                    binding_include, landBtn, binding_landMenu, myContent, myHandle, nearOceanBtn,
                    binding_nearOceanMenu, obsTimeTV, ocWeatherIV, ocWeatherText, oceanBtn,
                    binding_oceanMenu, rainAlertBtn, rightMenuIcon, rightMenuTV, rockFishingBtn,
                    binding_rockFishingMenu, slidingDrawer, tempAlertBtn, tempHotAlertBtn,
                    typhoonAlertBtn, weatherContentLayout, weatherIV, weatherLayout, weatherText);
        }
        // getResourceName turns the numeric id of the failed lookup into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
