/*
 * Holds typed references to the views of the fragment_sightseeing_main layout, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds each required child by ID, wraps the included title view in a ViewTitleBinding,
 * and builds the instance through the private constructor. A missing child ends in a
 * NullPointerException that names its ID, and every field is final and set once.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gov.cynenex.trfinapp.R;

import tw.dratavia.floatbt.IISIFloatingButton;

public final class FragmentSightseeingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final IISIFloatingButton floatBt;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds the binding of the included title layout rather than its raw view, so the title's own
   * children are reached through that object.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSightseeingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyStatusBar, @NonNull IISIFloatingButton floatBt, @NonNull TabLayout tabs,
      @NonNull ViewTitleBinding titleVw, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.floatBt = floatBt;
    this.tabs = tabs;
    this.titleVw = titleVw;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSightseeingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and the new
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSightseeingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which bind needs. Passing the parent still lets it build matching layout
    // parameters. Attaching is done by hand below, so a true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sightseeing_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSightseeingMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID before its lookup, so when a break leaves the block, id still
      // holds the view that was not found. Because the checks run in this order, the first missing
      // view is the one reported.
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.floatBt;
      IISIFloatingButton floatBt = ViewBindings.findChildViewById(rootView, id);
      if (floatBt == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentSightseeingMainBinding((ConstraintLayout) rootView, dummyStatusBar,
          floatBt, tabs, binding_titleVw, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name so
    // the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
