/*
 * Binds the views of layout fragment_health_weather_v2 to typed, final fields, so callers reach
 * them without doing their own lookups. Either inflate overload inflates the layout without
 * attaching it, optionally adds the result to the parent, and passes the root to bind. bind
 * resolves every required id in a fixed order. The first id that finds no view aborts the whole
 * bind with a NullPointerException naming that id, so a binding object exists only when all its
 * fields are filled. Two fields, healthLayout and weatherLayout, hold nested bindings built from
 * included sub-layouts rather than plain views.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.WrapLayout;

import tw.dratavia.floatbt.IISIFloatingButton;

/**
 * Holds no state beyond the view references set once in the constructor. Instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentHealthWeatherV2Binding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View alignView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnAmbulance;

  @NonNull
  public final ConstraintLayout contentLinearLayout;

  @NonNull
  public final IISIFloatingButton floatBt;

  @NonNull
  public final ImageView goImg;

  @NonNull
  public final ImageView goTravelBt;

  /**
   * A ConstraintLayout positioning helper that draws nothing; other views in the layout can be
   * constrained to it.
   */
  @NonNull
  public final Guideline guidelineH40;

  @NonNull
  public final RecyclerView healthDiseaseCardRecycler;

  /**
   * Not a view but the binding of an included sub-layout, built by calling
   * ViewHomeHealthNewBinding.bind on the view found under R.id.healthLayout.
   */
  @NonNull
  public final ViewHomeHealthNewBinding healthLayout;

  @NonNull
  public final WrapLayout healthNameSelection;

  @NonNull
  public final RecyclerView healthRecommendedSitesRecycler;

  @NonNull
  public final TextView mapAlertText;

  @NonNull
  public final TextView mapAlertTextHint;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group mapEmptyView;

  @NonNull
  public final ConstraintLayout mapTitleVw;

  @NonNull
  public final TextView mapUpdateTimeText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout normalMapTitleVw;

  @NonNull
  public final TextView selectCityBody;

  @NonNull
  public final TextView selectCityTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDisease;

  @NonNull
  public final TextView titleSelection;

  @NonNull
  public final TextView titleSite;

  @NonNull
  public final ImageView twMap;

  /**
   * Like healthLayout, a nested binding, created from the view found under R.id.weatherLayout.
   */
  @NonNull
  public final ViewHomeWeatherBinding weatherLayout;

  /**
   * Private, so every instance passes through bind's null checks first. It only stores the
   * arguments and does no lookups.
   */
  private FragmentHealthWeatherV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View alignView, @NonNull ImageView backBtn, @NonNull ImageView btnAmbulance,
      @NonNull ConstraintLayout contentLinearLayout, @NonNull IISIFloatingButton floatBt,
      @NonNull ImageView goImg, @NonNull ImageView goTravelBt, @NonNull Guideline guidelineH40,
      @NonNull RecyclerView healthDiseaseCardRecycler,
      @NonNull ViewHomeHealthNewBinding healthLayout, @NonNull WrapLayout healthNameSelection,
      @NonNull RecyclerView healthRecommendedSitesRecycler, @NonNull TextView mapAlertText,
      @NonNull TextView mapAlertTextHint, @NonNull Group mapEmptyView,
      @NonNull ConstraintLayout mapTitleVw, @NonNull TextView mapUpdateTimeText,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout normalMapTitleVw,
      @NonNull TextView selectCityBody, @NonNull TextView selectCityTitle, @NonNull TextView title,
      @NonNull TextView titleDisease, @NonNull TextView titleSelection, @NonNull TextView titleSite,
      @NonNull ImageView twMap, @NonNull ViewHomeWeatherBinding weatherLayout) {
    this.rootView = rootView;
    this.alignView = alignView;
    this.backBtn = backBtn;
    this.btnAmbulance = btnAmbulance;
    this.contentLinearLayout = contentLinearLayout;
    this.floatBt = floatBt;
    this.goImg = goImg;
    this.goTravelBt = goTravelBt;
    this.guidelineH40 = guidelineH40;
    this.healthDiseaseCardRecycler = healthDiseaseCardRecycler;
    this.healthLayout = healthLayout;
    this.healthNameSelection = healthNameSelection;
    this.healthRecommendedSitesRecycler = healthRecommendedSitesRecycler;
    this.mapAlertText = mapAlertText;
    this.mapAlertTextHint = mapAlertTextHint;
    this.mapEmptyView = mapEmptyView;
    this.mapTitleVw = mapTitleVw;
    this.mapUpdateTimeText = mapUpdateTimeText;
    this.nestedScrollView = nestedScrollView;
    this.normalMapTitleVw = normalMapTitleVw;
    this.selectCityBody = selectCityBody;
    this.selectCityTitle = selectCityTitle;
    this.title = title;
    this.titleDisease = titleDisease;
    this.titleSelection = titleSelection;
    this.titleSite = titleSite;
    this.twMap = twMap;
    this.weatherLayout = weatherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthWeatherV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthWeatherV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because with true LayoutInflater would return the
    // parent instead of the inflated root, and bind would then search the wrong view. Passing the
    // parent still lets the inflater build layout params for the root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_health_weather_v2, parent, false);
    // Attaching after inflation keeps root pointing at the layout itself. A true flag with a null
    // parent throws NullPointerException here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthWeatherV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block whose only normal exit is the return at its end; each break skips that return
    // and falls through to the exception below.
    missingId: {
      id = R.id.align_view;
      View alignView = ViewBindings.findChildViewById(rootView, id);
      if (alignView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnAmbulance;
      ImageView btnAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (btnAmbulance == null) {
        break missingId;
      }

      id = R.id.content_linear_layout;
      ConstraintLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.floatBt;
      IISIFloatingButton floatBt = ViewBindings.findChildViewById(rootView, id);
      if (floatBt == null) {
        break missingId;
      }

      id = R.id.go_img;
      ImageView goImg = ViewBindings.findChildViewById(rootView, id);
      if (goImg == null) {
        break missingId;
      }

      id = R.id.go_travel_bt;
      ImageView goTravelBt = ViewBindings.findChildViewById(rootView, id);
      if (goTravelBt == null) {
        break missingId;
      }

      id = R.id.guideline_h_40;
      Guideline guidelineH40 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH40 == null) {
        break missingId;
      }

      id = R.id.healthDiseaseCardRecycler;
      RecyclerView healthDiseaseCardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (healthDiseaseCardRecycler == null) {
        break missingId;
      }

      id = R.id.healthLayout;
      // The included layout is first found as a plain View and is wrapped only after its null
      // check, so a missing include is reported under R.id.healthLayout.
      View healthLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthLayout == null) {
        break missingId;
      }
      // Builds the nested binding from the included root; the healthLayout field stores this
      // result, not the raw view.
      ViewHomeHealthNewBinding binding_healthLayout = ViewHomeHealthNewBinding.bind(healthLayout);

      id = R.id.healthNameSelection;
      WrapLayout healthNameSelection = ViewBindings.findChildViewById(rootView, id);
      if (healthNameSelection == null) {
        break missingId;
      }

      id = R.id.healthRecommendedSitesRecycler;
      RecyclerView healthRecommendedSitesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (healthRecommendedSitesRecycler == null) {
        break missingId;
      }

      id = R.id.mapAlertText;
      TextView mapAlertText = ViewBindings.findChildViewById(rootView, id);
      if (mapAlertText == null) {
        break missingId;
      }

      id = R.id.mapAlertTextHint;
      TextView mapAlertTextHint = ViewBindings.findChildViewById(rootView, id);
      if (mapAlertTextHint == null) {
        break missingId;
      }

      id = R.id.map_empty_view;
      Group mapEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mapEmptyView == null) {
        break missingId;
      }

      id = R.id.mapTitleVw;
      ConstraintLayout mapTitleVw = ViewBindings.findChildViewById(rootView, id);
      if (mapTitleVw == null) {
        break missingId;
      }

      id = R.id.mapUpdateTimeText;
      TextView mapUpdateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (mapUpdateTimeText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.normalMapTitleVw;
      LinearLayout normalMapTitleVw = ViewBindings.findChildViewById(rootView, id);
      if (normalMapTitleVw == null) {
        break missingId;
      }

      id = R.id.selectCityBody;
      TextView selectCityBody = ViewBindings.findChildViewById(rootView, id);
      if (selectCityBody == null) {
        break missingId;
      }

      id = R.id.selectCityTitle;
      TextView selectCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectCityTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_disease;
      TextView titleDisease = ViewBindings.findChildViewById(rootView, id);
      if (titleDisease == null) {
        break missingId;
      }

      id = R.id.titleSelection;
      TextView titleSelection = ViewBindings.findChildViewById(rootView, id);
      if (titleSelection == null) {
        break missingId;
      }

      id = R.id.title_site;
      TextView titleSite = ViewBindings.findChildViewById(rootView, id);
      if (titleSite == null) {
        break missingId;
      }

      id = R.id.twMap;
      ImageView twMap = ViewBindings.findChildViewById(rootView, id);
      if (twMap == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      View weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }
      // Same pattern as healthLayout: the nested binding is built only after the include itself
      // has been found.
      ViewHomeWeatherBinding binding_weatherLayout = ViewHomeWeatherBinding.bind(weatherLayout);

      // The cast assumes the layout root is a ConstraintLayout, matching the return type of
      // getRoot. Arguments must follow the constructor's parameter order, because several
      // neighbouring parameters share a type such as TextView, and a swap would still compile.
      return new FragmentHealthWeatherV2Binding((ConstraintLayout) rootView, alignView, backBtn,
          btnAmbulance, contentLinearLayout, floatBt, goImg, goTravelBt, guidelineH40,
          healthDiseaseCardRecycler, binding_healthLayout, healthNameSelection,
          healthRecommendedSitesRecycler, mapAlertText, mapAlertTextHint, mapEmptyView, mapTitleVw,
          mapUpdateTimeText, nestedScrollView, normalMapTitleVw, selectCityBody, selectCityTitle,
          title, titleDisease, titleSelection, titleSite, twMap, binding_weatherLayout);
    }
    // Reached only through a break. The name comes back in package:type/entry form, for example
    // gov.cynenex.trfinapp:id/twMap, which gives the message "Missing required view with ID:
    // gov.cynenex.trfinapp:id/twMap".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
