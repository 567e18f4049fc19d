/*
 * Binds the fragment_ss_festival_main layout, whose children are three sections. Each section has
 * a plain View container, a RecyclerView list and a TextView title, and the layout also holds a
 * NestedScrollView and a to-top ImageView. inflate inflates the layout unattached, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each child by ID in a fixed order and
 * throws a NullPointerException naming the first one missing. If none is missing, it returns an
 * instance whose final fields hold every view. Unlike the other screens here, it has no included
 * title layout or status-bar view.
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

public final class FragmentSsFestivalMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three section containers are typed only as View, so layout-specific methods need a cast by
   * the caller.
   */
  @NonNull
  public final View featuredLayout;

  @NonNull
  public final RecyclerView featuredList;

  @NonNull
  public final TextView featuredTitle;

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
  public final TextView regionTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView toTopBtn;

  /**
   * Private, so bind is the only source of instances, and bind reaches it only after all eleven
   * lookups succeed.
   */
  private FragmentSsFestivalMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View featuredLayout, @NonNull RecyclerView featuredList,
      @NonNull TextView featuredTitle, @NonNull View recommendLayout,
      @NonNull RecyclerView recommendList, @NonNull TextView recommendTitle,
      @NonNull View regionLayout, @NonNull RecyclerView regionList,
      @NonNull TextView regionTitle, @NonNull NestedScrollView scrollView,
      @NonNull ImageView toTopBtn) {
    this.rootView = rootView;
    this.featuredLayout = featuredLayout;
    this.featuredList = featuredList;
    this.featuredTitle = featuredTitle;
    this.recommendLayout = recommendLayout;
    this.recommendList = recommendList;
    this.recommendTitle = recommendTitle;
    this.regionLayout = regionLayout;
    this.regionList = regionList;
    this.regionTitle = regionTitle;
    this.scrollView = scrollView;
    this.toTopBtn = toTopBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsFestivalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsFestivalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself. When
    // attachToParent is true the root is added afterwards, which throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_ss_festival_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsFestivalMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves the missing view's ID in it. The
      // order of these blocks decides which ID is reported first.
      id = R.id.featured_layout;
      View featuredLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredLayout == null) {
        break missingId;
      }

      id = R.id.featured_list;
      // The generic lookup casts to RecyclerView at this assignment; a view of another class under
      // this ID throws ClassCastException rather than breaking out.
      RecyclerView featuredList = ViewBindings.findChildViewById(rootView, id);
      if (featuredList == null) {
        break missingId;
      }

      id = R.id.featured_title;
      TextView featuredTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredTitle == null) {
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

      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toTopBtn;
      ImageView toTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (toTopBtn == null) {
        break missingId;
      }

      // Each local is non-null here. The cast requires the layout root to be a ConstraintLayout,
      // or it throws ClassCastException.
      return new FragmentSsFestivalMainBinding((ConstraintLayout) rootView, featuredLayout,
          featuredList, featuredTitle, recommendLayout, recommendList, recommendTitle, regionLayout,
          regionList, regionTitle, scrollView, toTopBtn);
    }
    // Reached only after a break; getResourceName converts the stored ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
