/*
 * Wraps the earthquake list screen so callers get its back button, its RecyclerView and a view
 * named dummyStatusBar as typed fields. inflate creates the tree and bind fills the three fields.
 * bind checks backBtn, then dataLayer, then dummyStatusBar, and throws for the first one that is
 * missing.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Binds fragment_home_earthquake_list: back button and the list of earthquake reports.
 */
public final class FragmentHomeEarthquakeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The list is a RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dataLayer;

  @NonNull
  public final View dummyStatusBar;

  private FragmentHomeEarthquakeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull RecyclerView dataLayer, @NonNull View dummyStatusBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dataLayer = dataLayer;
    this.dummyStatusBar = dummyStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEarthquakeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEarthquakeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's layout
    // params from parent.
    View root = inflater.inflate(R.layout.fragment_home_earthquake_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEarthquakeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dataLayer;
      RecyclerView dataLayer = ViewBindings.findChildViewById(rootView, id);
      if (dataLayer == null) {
        break missingId;
      }

      // This layout uses the camelCase id dummyStatusBar, while fragment_change_role uses
      // dummy_status_bar; the two are separate R.id entries.
      id = R.id.dummyStatusBar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentHomeEarthquakeListBinding((ConstraintLayout) rootView, backBtn, dataLayer, dummyStatusBar);
    }
    // For a missing dataLayer, id equals R.id.dataLayer here and the exception message ends in
    // :id/dataLayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
