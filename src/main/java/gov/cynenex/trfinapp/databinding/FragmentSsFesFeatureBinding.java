/*
 * Binds the fragment_ss_fes_feature layout: a scroll view, two RecyclerView lists, titles, an
 * image, a to-top button, three section views held as plain View, and an included title layout.
 * inflate builds the view tree unattached, optionally adds it to a parent, and passes the root to
 * bind. bind resolves each child by ID in a fixed order, wrapping the title include in a
 * ViewTitleBinding on the way. The first absent child aborts binding with a NullPointerException
 * naming its ID; otherwise the private constructor stores every view in a final field.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentSsFesFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyStatusBar;

  /**
   * featuredLayout, recommendLayout and regionLayout are held only as View, so callers get just
   * the View methods unless they cast.
   */
  @NonNull
  public final View featuredLayout;

  @NonNull
  public final TextView featuredTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View recommendLayout;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final View regionLayout;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  /**
   * Holds the nested binding of the included title layout, built by ViewTitleBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  @NonNull
  public final ImageView toTopBtn;

  /**
   * Private, so instances come only from bind, which passes non-null views in the order of the
   * parameters.
   */
  private FragmentSsFesFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyStatusBar, @NonNull View featuredLayout, @NonNull TextView featuredTitle,
      @NonNull ImageView image, @NonNull View recommendLayout,
      @NonNull RecyclerView recommendList, @NonNull TextView recommendTitle,
      @NonNull View regionLayout, @NonNull RecyclerView regionList,
      @NonNull NestedScrollView scrollView, @NonNull TextView subTitle,
      @NonNull ViewTitleBinding titleVw, @NonNull ImageView toTopBtn) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.featuredLayout = featuredLayout;
    this.featuredTitle = featuredTitle;
    this.image = image;
    this.recommendLayout = recommendLayout;
    this.recommendList = recommendList;
    this.recommendTitle = recommendTitle;
    this.regionLayout = regionLayout;
    this.regionList = regionList;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.titleVw = titleVw;
    this.toTopBtn = toTopBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsFesFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsFesFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the fragment's own root and not the parent,
    // which is what bind expects. Manual attachment follows, and it fails with a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_ss_fes_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsFesFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failing ID available after a break. The first
      // missing view in this order is the one reported.
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.featured_layout;
      View featuredLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredLayout == null) {
        break missingId;
      }

      id = R.id.featured_title;
      TextView featuredTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      View recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.region_layout;
      View regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.region_list;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      // Cast to NestedScrollView at assignment; a view of another class under this ID throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // The title binding is built here, before toTopBtn is looked up, so this call has already
      // run even when toTopBtn turns out to be missing.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      id = R.id.toTopBtn;
      ImageView toTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (toTopBtn == null) {
        break missingId;
      }

      // All fourteen values are non-null here. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSsFesFeatureBinding((ConstraintLayout) rootView, dummyStatusBar,
          featuredLayout, featuredTitle, image, recommendLayout, recommendList, recommendTitle,
          regionLayout, regionList, scrollView, subTitle, binding_titleVw, toTopBtn);
    }
    // Only reached by a break; the message carries the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
