/*
 * Binds the fragment_ss_travel_category_filter layout to typed fields: a RelativeLayout, two
 * FlowLayouts, two fold ImageViews, the searchBtn TextView, two title TextViews, a status bar View
 * and a nested ViewTitleBinding. inflate creates the view tree, and bind fills the fields by id
 * lookup. bind checks each child in order and builds the binding through the private constructor
 * only when all ten children exist.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.FlowLayout;

public final class FragmentSsTravelCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FlowLayout desFlowLayout;

  @NonNull
  public final ImageView desFold;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final FlowLayout sightingFlowLayout;

  @NonNull
  public final ImageView sightseeingFold;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ViewTitleBinding titleVw;

  /**
   * Parameter order must match the argument list in bind. desFlowLayout and sightingFlowLayout
   * share a type, as do desFold and sightseeingFold, and title1 and title2, so a swap in either
   * place compiles and silently binds the wrong view.
   */
  private FragmentSsTravelCategoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull FlowLayout desFlowLayout,
      @NonNull ImageView desFold, @NonNull View dummyStatusBar, @NonNull TextView searchBtn,
      @NonNull FlowLayout sightingFlowLayout, @NonNull ImageView sightseeingFold,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.desFlowLayout = desFlowLayout;
    this.desFold = desFold;
    this.dummyStatusBar = dummyStatusBar;
    this.searchBtn = searchBtn;
    this.sightingFlowLayout = sightingFlowLayout;
    this.sightseeingFold = sightseeingFold;
    this.title1 = title1;
    this.title2 = title2;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsTravelCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsTravelCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; the parent
    // contributes layout params only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ss_travel_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsTravelCategoryFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches the descendants of rootView, so content_layout may sit at any
      // depth below the root, but the root itself is never matched.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.des_flow_layout;
      // The found view is assigned to the declared type, so a view with this id that is not a
      // FlowLayout throws ClassCastException here instead of reaching the missing-view error.
      FlowLayout desFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (desFlowLayout == null) {
        break missingId;
      }

      id = R.id.des_fold;
      ImageView desFold = ViewBindings.findChildViewById(rootView, id);
      if (desFold == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sighting_flow_layout;
      FlowLayout sightingFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sightingFlowLayout == null) {
        break missingId;
      }

      id = R.id.sightseeing_fold;
      ImageView sightseeingFold = ViewBindings.findChildViewById(rootView, id);
      if (sightseeingFold == null) {
        break missingId;
      }

      // With title1 missing and title2 present, the block exits here with id set to title1, and
      // title2 is never looked up.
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

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // The nested bind happens only after all nine plain views are found, immediately before
      // construction.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentSsTravelCategoryFilterBinding((ConstraintLayout) rootView, contentLayout,
          desFlowLayout, desFold, dummyStatusBar, searchBtn, sightingFlowLayout, sightseeingFold,
          title1, title2, binding_titleVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
