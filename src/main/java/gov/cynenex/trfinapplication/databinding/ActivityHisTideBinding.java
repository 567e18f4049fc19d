/*
 * Binds the activity_his_tide layout, whose top-level view is a RelativeLayout. activityTide is
 * not looked up by id: bind casts rootView itself, so activityTide and the private root hold the
 * same view. bind then checks fourteen child ids in declaration order and builds the binding only
 * when all are present. If any is absent, it throws a NullPointerException naming the first
 * missing id. Both inflate overloads end in bind, so they share these checks.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityHisTideBinding implements ViewBinding {
  /**
   * The same object as activityTide, exposed through getRoot as the ViewBinding root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set by casting the root in bind, not by a lookup, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final RelativeLayout activityTide;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * dateTV1 to dateTV3 and rangeTV1 to rangeTV3 form two runs of three, matched only by their
   * number suffix. tablelayout1 to tablelayout3 form a third such run.
   */
  @NonNull
  public final TextView dateTV1;

  @NonNull
  public final TextView dateTV2;

  @NonNull
  public final TextView dateTV3;

  /**
   * Typed as ScrollView, so bind expects that class under R.id.formLayout.
   */
  @NonNull
  public final ScrollView formLayout;

  @NonNull
  public final TextView rangeTV1;

  @NonNull
  public final TextView rangeTV2;

  @NonNull
  public final TextView rangeTV3;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TableLayout tablelayout1;

  @NonNull
  public final TableLayout tablelayout2;

  @NonNull
  public final TableLayout tablelayout3;

  @NonNull
  public final TextView tideTitle;

  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  /**
   * Fifteen views follow the root in declaration order. The call in bind must pass them in that
   * order, since several share a type and a swap would still compile.
   */
  private ActivityHisTideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTide, @NonNull LinearLayout bottomLayout,
      @NonNull TextView dateTV1, @NonNull TextView dateTV2, @NonNull TextView dateTV3,
      @NonNull ScrollView formLayout, @NonNull TextView rangeTV1, @NonNull TextView rangeTV2,
      @NonNull TextView rangeTV3, @NonNull RelativeLayout relativeLayout2,
      @NonNull TableLayout tablelayout1, @NonNull TableLayout tablelayout2,
      @NonNull TableLayout tablelayout3, @NonNull TextView tideTitle,
      @NonNull LayoutTransparentToolbarBinding topTransBar) {
    this.rootView = rootView;
    this.activityTide = activityTide;
    this.bottomLayout = bottomLayout;
    this.dateTV1 = dateTV1;
    this.dateTV2 = dateTV2;
    this.dateTV3 = dateTV3;
    this.formLayout = formLayout;
    this.rangeTV1 = rangeTV1;
    this.rangeTV2 = rangeTV2;
    this.rangeTV3 = rangeTV3;
    this.relativeLayout2 = relativeLayout2;
    this.tablelayout1 = tablelayout1;
    this.tablelayout2 = tablelayout2;
    this.tablelayout3 = tablelayout3;
    this.tideTitle = tideTitle;
    this.topTransBar = topTransBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisTideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater only takes parent's layout params;
    // any attach happens just below.
    View root = inflater.inflate(R.layout.activity_his_tide, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisTideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any id is assigned. If the top-level view is not a RelativeLayout,
      // it throws ClassCastException rather than the missing-view error.
      RelativeLayout activityTide = (RelativeLayout) rootView;

      id = R.id.bottomLayout;
      // findChildViewById returns its result cast to LinearLayout here, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dateTV1;
      TextView dateTV1 = ViewBindings.findChildViewById(rootView, id);
      if (dateTV1 == null) {
        break missingId;
      }

      id = R.id.dateTV2;
      TextView dateTV2 = ViewBindings.findChildViewById(rootView, id);
      if (dateTV2 == null) {
        break missingId;
      }

      id = R.id.dateTV3;
      TextView dateTV3 = ViewBindings.findChildViewById(rootView, id);
      if (dateTV3 == null) {
        break missingId;
      }

      id = R.id.formLayout;
      ScrollView formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.rangeTV1;
      TextView rangeTV1 = ViewBindings.findChildViewById(rootView, id);
      if (rangeTV1 == null) {
        break missingId;
      }

      id = R.id.rangeTV2;
      TextView rangeTV2 = ViewBindings.findChildViewById(rootView, id);
      if (rangeTV2 == null) {
        break missingId;
      }

      id = R.id.rangeTV3;
      TextView rangeTV3 = ViewBindings.findChildViewById(rootView, id);
      if (rangeTV3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tablelayout1;
      TableLayout tablelayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tablelayout1 == null) {
        break missingId;
      }

      id = R.id.tablelayout2;
      TableLayout tablelayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tablelayout2 == null) {
        break missingId;
      }

      id = R.id.tablelayout3;
      TableLayout tablelayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tablelayout3 == null) {
        break missingId;
      }

      id = R.id.tideTitle;
      TextView tideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tideTitle == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and null-checked before being wrapped by
      // LayoutTransparentToolbarBinding.bind.
      id = R.id.top_trans_bar;
      View top_trans_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_trans_bar == null) {
        break missingId;
      }
      LayoutTransparentToolbarBinding binding_top_trans_bar = LayoutTransparentToolbarBinding.bind(top_trans_bar);

      // rootView is passed twice, once as the root and once as activityTide, so getRoot and
      // activityTide return the same view.
      return new ActivityHisTideBinding((RelativeLayout) rootView, activityTide, bottomLayout,
          dateTV1, dateTV2, dateTV3, formLayout, rangeTV1, rangeTV2, rangeTV3, relativeLayout2,
          tablelayout1, tablelayout2, tablelayout3, tideTitle, binding_top_trans_bar);
    }
    // id still holds the last id assigned, which is the one that failed. If tablelayout2 were
    // missing, its name is reported even though tablelayout1 was found and the later ids were
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
