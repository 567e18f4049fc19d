/*
 * Binds the views of the health home screen layout: a CardView, a HealthCalendar, a ViewPager2, a
 * title and several image views, including two arrows. inflate builds
 * R.layout.fragment_home_health and hands the root to bind, or a caller passes an existing root to
 * bind directly. bind finds each required child by id and stops at the first missing one, throwing
 * an exception that names it. The root must be a ConstraintLayout, and getRoot returns it.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.HealthCalendar;

public final class FragmentHomeHealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final HealthCalendar healthCalendarVw;

  @NonNull
  public final ImageView healthClockBtn;

  @NonNull
  public final ImageView healthListBtn;

  @NonNull
  public final ImageView healthTInfoBt;

  @NonNull
  public final TextView healthTitle;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView noWarn;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ViewPager2 roleViewPager;

  /**
   * Parameter order must match the call in bind. Six of the ten views are ImageViews, so a swapped
   * pair would compile and bind the wrong view to a field.
   */
  private FragmentHomeHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLayout, @NonNull HealthCalendar healthCalendarVw,
      @NonNull ImageView healthClockBtn, @NonNull ImageView healthListBtn,
      @NonNull ImageView healthTInfoBt, @NonNull TextView healthTitle,
      @NonNull ImageView leftArrow, @NonNull ImageView noWarn, @NonNull ImageView rightArrow,
      @NonNull ViewPager2 roleViewPager) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.healthCalendarVw = healthCalendarVw;
    this.healthClockBtn = healthClockBtn;
    this.healthListBtn = healthListBtn;
    this.healthTInfoBt = healthTInfoBt;
    this.healthTitle = healthTitle;
    this.leftArrow = leftArrow;
    this.noWarn = noWarn;
    this.rightArrow = rightArrow;
    this.roleViewPager = roleViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHealthBinding bind(@NonNull View rootView) {
    // id tracks the latest looked-up id, so the throw after the block can name the view that was
    // not found.
    int id;
    missingId: {
      // Several ids here use underscores while their fields are camelCase. A view found under an
      // id with a different class than declared fails with ClassCastException, not the
      // missing-view message.
      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.healthCalendarVw;
      // The view under this id must be a HealthCalendar or a subclass of it, or the cast at
      // assignment fails.
      HealthCalendar healthCalendarVw = ViewBindings.findChildViewById(rootView, id);
      if (healthCalendarVw == null) {
        break missingId;
      }

      id = R.id.healthClockBtn;
      ImageView healthClockBtn = ViewBindings.findChildViewById(rootView, id);
      if (healthClockBtn == null) {
        break missingId;
      }

      id = R.id.healthListBtn;
      ImageView healthListBtn = ViewBindings.findChildViewById(rootView, id);
      if (healthListBtn == null) {
        break missingId;
      }

      id = R.id.healthTInfoBt;
      ImageView healthTInfoBt = ViewBindings.findChildViewById(rootView, id);
      if (healthTInfoBt == null) {
        break missingId;
      }

      id = R.id.healthTitle;
      TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.no_warn;
      ImageView noWarn = ViewBindings.findChildViewById(rootView, id);
      if (noWarn == null) {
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

      // The root cast happens only after all ten lookups succeed; unlike the fishing binding, no
      // public field refers back to the root.
      return new FragmentHomeHealthBinding((ConstraintLayout) rootView, cardLayout,
          healthCalendarVw, healthClockBtn, healthListBtn, healthTInfoBt, healthTitle, leftArrow,
          noWarn, rightArrow, roleViewPager);
    }
    // The first missing id in lookup order is reported: with both healthTitle and no_warn absent,
    // only healthTitle is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
