/*
 * Wraps the view_role_pager layout so callers reach its LinearLayout root, two arrow ImageViews
 * and a ViewPager2 through typed final fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves each child by id in a fixed order and
 * calls the private constructor only after all three are found. As a result, any instance holds
 * every child, and a layout that lacks one fails with a NullPointerException naming that id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import gov.cynenex.trfinapp.R;

public final class ViewRolePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ViewPager2 roleViewPager;

  private ViewRolePagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftArrow,
      @NonNull ImageView rightArrow, @NonNull ViewPager2 roleViewPager) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.roleViewPager = roleViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRolePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRolePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_role_pager, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent as true must also pass a non-null parent, since
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRolePagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first gap: if left_arrow is present but right_arrow is absent, id
    // already holds R.id.right_arrow at the break, so the message names right_arrow.
    missingId: {
      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.role_view_pager;
      ViewPager2 roleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (roleViewPager == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ViewRolePagerBinding((LinearLayout) rootView, leftArrow, rightArrow, roleViewPager);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
