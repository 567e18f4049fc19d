/*
 * Gives typed access to the views of the fragment_ss_schedule_filter layout: two FlowLayouts and a
 * CitySelectLayout with their RelativeLayout containers and fold TextViews, a keyword
 * LinearLayout, search and add buttons, three titles and a nested search-input binding. The
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on
 * an existing tree. bind checks seventeen ids in a fixed order and binds the included search input
 * as soon as its view is found. It throws with the resource name of the first id it cannot find.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.CitySelectLayout;
import gov.cynenex.trfinapp.utils.FlowLayout;

/**
 * All fields are final and assigned once in the private constructor, so an instance exists only
 * when every id has resolved.
 */
public final class FragmentSsScheduleFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout activitiesFlowLayout;

  @NonNull
  public final RelativeLayout activitiesLayout;

  @NonNull
  public final TextView activityFold;

  @NonNull
  public final TextView addUserDefBtn;

  /**
   * Typed as CitySelectLayout, so the view under des_flow_layout must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final CitySelectLayout desFlowLayout;

  @NonNull
  public final TextView desFold;

  @NonNull
  public final RelativeLayout desLayout;

  @NonNull
  public final TextView inputEditor;

  @NonNull
  public final LinearLayout keywordLayout;

  @NonNull
  public final TextView searchBtn;

  /**
   * Holds the binding that FragmentSearchInputBinding.bind builds over the search_input view, not
   * the raw view.
   */
  @NonNull
  public final FragmentSearchInputBinding searchInput;

  @NonNull
  public final FlowLayout sightingFlowLayout;

  @NonNull
  public final TextView sightseeingFold;

  @NonNull
  public final RelativeLayout sightseeingLayout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private FragmentSsScheduleFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout activitiesFlowLayout, @NonNull RelativeLayout activitiesLayout,
      @NonNull TextView activityFold, @NonNull TextView addUserDefBtn,
      @NonNull CitySelectLayout desFlowLayout, @NonNull TextView desFold,
      @NonNull RelativeLayout desLayout, @NonNull TextView inputEditor,
      @NonNull LinearLayout keywordLayout, @NonNull TextView searchBtn,
      @NonNull FragmentSearchInputBinding searchInput, @NonNull FlowLayout sightingFlowLayout,
      @NonNull TextView sightseeingFold, @NonNull RelativeLayout sightseeingLayout,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3) {
    this.rootView = rootView;
    this.activitiesFlowLayout = activitiesFlowLayout;
    this.activitiesLayout = activitiesLayout;
    this.activityFold = activityFold;
    this.addUserDefBtn = addUserDefBtn;
    this.desFlowLayout = desFlowLayout;
    this.desFold = desFold;
    this.desLayout = desLayout;
    this.inputEditor = inputEditor;
    this.keywordLayout = keywordLayout;
    this.searchBtn = searchBtn;
    this.searchInput = searchInput;
    this.sightingFlowLayout = sightingFlowLayout;
    this.sightseeingFold = sightseeingFold;
    this.sightseeingLayout = sightseeingLayout;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is this layout's root, not parent; the flag is
    // honoured by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Ids are checked top to bottom; with activity_fold and title2 both absent, the error
      // reports activity_fold because it comes first.
      id = R.id.activities_flow_layout;
      FlowLayout activitiesFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitiesFlowLayout == null) {
        break missingId;
      }

      id = R.id.activities_layout;
      RelativeLayout activitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitiesLayout == null) {
        break missingId;
      }

      id = R.id.activity_fold;
      TextView activityFold = ViewBindings.findChildViewById(rootView, id);
      if (activityFold == null) {
        break missingId;
      }

      id = R.id.addUserDefBtn;
      TextView addUserDefBtn = ViewBindings.findChildViewById(rootView, id);
      if (addUserDefBtn == null) {
        break missingId;
      }

      id = R.id.des_flow_layout;
      CitySelectLayout desFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (desFlowLayout == null) {
        break missingId;
      }

      id = R.id.des_fold;
      TextView desFold = ViewBindings.findChildViewById(rootView, id);
      if (desFold == null) {
        break missingId;
      }

      id = R.id.des_layout;
      RelativeLayout desLayout = ViewBindings.findChildViewById(rootView, id);
      if (desLayout == null) {
        break missingId;
      }

      id = R.id.inputEditor;
      TextView inputEditor = ViewBindings.findChildViewById(rootView, id);
      if (inputEditor == null) {
        break missingId;
      }

      id = R.id.keywordLayout;
      LinearLayout keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_input;
      // Fetched as a plain View because the id marks an included layout; it is null-checked before
      // it is handed to the nested bind.
      View searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      // This nested bind runs before sighting_flow_layout and the later ids are looked up, so
      // anything it throws surfaces before those checks.
      FragmentSearchInputBinding binding_searchInput = FragmentSearchInputBinding.bind(searchInput);

      id = R.id.sighting_flow_layout;
      FlowLayout sightingFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sightingFlowLayout == null) {
        break missingId;
      }

      id = R.id.sightseeing_fold;
      TextView sightseeingFold = ViewBindings.findChildViewById(rootView, id);
      if (sightseeingFold == null) {
        break missingId;
      }

      id = R.id.sightseeing_layout;
      RelativeLayout sightseeingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sightseeingLayout == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSsScheduleFilterBinding((ConstraintLayout) rootView, activitiesFlowLayout,
          activitiesLayout, activityFold, addUserDefBtn, desFlowLayout, desFold, desLayout,
          inputEditor, keywordLayout, searchBtn, binding_searchInput, sightingFlowLayout,
          sightseeingFold, sightseeingLayout, title1, title2, title3);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
