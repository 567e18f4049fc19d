/*
 * Binds the activity_his_sunshine layout to 28 typed public fields: four containers, three runs of
 * three rise, sunrise and sunset text views, two runs of seven sunshine date and time text views,
 * and a nested toolbar binding. inflate creates the tree and hands its root to bind. bind looks up
 * each child in the same order as the fields are declared and null-checks it before moving on. It
 * calls the private constructor only when all 28 have been found. The first missing view ends the
 * lookup with a NullPointerException naming its id, so no partial binding is ever returned.
 */
package gov.cynenex.trfinapplication.databinding;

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

import gov.cynenex.trfinapplication.R;

public final class ActivityHisSunshineBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, the single ViewBinding entry point to the whole
   * inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * riseDateTV1 to riseDateTV3, sunriseTV1 to sunriseTV3 and sunsetTV1 to sunsetTV3 form three
   * parallel runs of three. The number suffix is the only thing that links a date view to its
   * sunrise and sunset views.
   */
  @NonNull
  public final TextView riseDateTV1;

  @NonNull
  public final TextView riseDateTV2;

  @NonNull
  public final TextView riseDateTV3;

  /**
   * A RelativeLayout container bound separately from relativeLayout and relativeLayout2. It is
   * checked in bind like any other view, so removing it from the layout makes every bind fail.
   */
  @NonNull
  public final RelativeLayout sunriseFormLayout;

  @NonNull
  public final TextView sunriseTV1;

  @NonNull
  public final TextView sunriseTV2;

  @NonNull
  public final TextView sunriseTV3;

  @NonNull
  public final TextView sunsetTV1;

  @NonNull
  public final TextView sunsetTV2;

  @NonNull
  public final TextView sunsetTV3;

  /**
   * sunshineDateTV1 to sunshineDateTV7 and sunshineTimeTV1 to sunshineTimeTV7 are two runs of
   * seven views matched by suffix. The binding offers no array or list form, so any code that
   * walks them must pair the same numbers by hand.
   */
  @NonNull
  public final TextView sunshineDateTV1;

  @NonNull
  public final TextView sunshineDateTV2;

  @NonNull
  public final TextView sunshineDateTV3;

  @NonNull
  public final TextView sunshineDateTV4;

  @NonNull
  public final TextView sunshineDateTV5;

  @NonNull
  public final TextView sunshineDateTV6;

  @NonNull
  public final TextView sunshineDateTV7;

  @NonNull
  public final TextView sunshineTimeTV1;

  @NonNull
  public final TextView sunshineTimeTV2;

  @NonNull
  public final TextView sunshineTimeTV3;

  @NonNull
  public final TextView sunshineTimeTV4;

  @NonNull
  public final TextView sunshineTimeTV5;

  @NonNull
  public final TextView sunshineTimeTV6;

  @NonNull
  public final TextView sunshineTimeTV7;

  /**
   * The included toolbar exposed as its own binding, whose children are reached through it, not
   * through this class.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  /**
   * Parameters follow the field declaration order, which is alphabetical by name with topTransBar
   * last. The call in bind must pass them in exactly this order: 25 of them share the type
   * TextView, so a swapped pair would still compile but fill the wrong fields.
   */
  private ActivityHisSunshineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView riseDateTV1,
      @NonNull TextView riseDateTV2, @NonNull TextView riseDateTV3,
      @NonNull RelativeLayout sunriseFormLayout, @NonNull TextView sunriseTV1,
      @NonNull TextView sunriseTV2, @NonNull TextView sunriseTV3, @NonNull TextView sunsetTV1,
      @NonNull TextView sunsetTV2, @NonNull TextView sunsetTV3, @NonNull TextView sunshineDateTV1,
      @NonNull TextView sunshineDateTV2, @NonNull TextView sunshineDateTV3,
      @NonNull TextView sunshineDateTV4, @NonNull TextView sunshineDateTV5,
      @NonNull TextView sunshineDateTV6, @NonNull TextView sunshineDateTV7,
      @NonNull TextView sunshineTimeTV1, @NonNull TextView sunshineTimeTV2,
      @NonNull TextView sunshineTimeTV3, @NonNull TextView sunshineTimeTV4,
      @NonNull TextView sunshineTimeTV5, @NonNull TextView sunshineTimeTV6,
      @NonNull TextView sunshineTimeTV7, @NonNull LayoutTransparentToolbarBinding topTransBar) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.riseDateTV1 = riseDateTV1;
    this.riseDateTV2 = riseDateTV2;
    this.riseDateTV3 = riseDateTV3;
    this.sunriseFormLayout = sunriseFormLayout;
    this.sunriseTV1 = sunriseTV1;
    this.sunriseTV2 = sunriseTV2;
    this.sunriseTV3 = sunriseTV3;
    this.sunsetTV1 = sunsetTV1;
    this.sunsetTV2 = sunsetTV2;
    this.sunsetTV3 = sunsetTV3;
    this.sunshineDateTV1 = sunshineDateTV1;
    this.sunshineDateTV2 = sunshineDateTV2;
    this.sunshineDateTV3 = sunshineDateTV3;
    this.sunshineDateTV4 = sunshineDateTV4;
    this.sunshineDateTV5 = sunshineDateTV5;
    this.sunshineDateTV6 = sunshineDateTV6;
    this.sunshineDateTV7 = sunshineDateTV7;
    this.sunshineTimeTV1 = sunshineTimeTV1;
    this.sunshineTimeTV2 = sunshineTimeTV2;
    this.sunshineTimeTV3 = sunshineTimeTV3;
    this.sunshineTimeTV4 = sunshineTimeTV4;
    this.sunshineTimeTV5 = sunshineTimeTV5;
    this.sunshineTimeTV6 = sunshineTimeTV6;
    this.sunshineTimeTV7 = sunshineTimeTV7;
    this.topTransBar = topTransBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisSunshineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisSunshineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater only borrows parent's
    // layout params; the attach happens below.
    View root = inflater.inflate(R.layout.activity_his_sunshine, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisSunshineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup null-checks its view before the next one starts, so only one id is ever
    // reported. With sunriseTV2 and sunsetTV3 both absent, the block stops at R.id.sunriseTV2, and
    // sunsetTV3 is never searched.
    missingId: {
      id = R.id.parentLayout;
      // findChildViewById returns its result cast to the variable's type, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.riseDateTV1;
      TextView riseDateTV1 = ViewBindings.findChildViewById(rootView, id);
      if (riseDateTV1 == null) {
        break missingId;
      }

      id = R.id.riseDateTV2;
      TextView riseDateTV2 = ViewBindings.findChildViewById(rootView, id);
      if (riseDateTV2 == null) {
        break missingId;
      }

      id = R.id.riseDateTV3;
      TextView riseDateTV3 = ViewBindings.findChildViewById(rootView, id);
      if (riseDateTV3 == null) {
        break missingId;
      }

      id = R.id.sunriseFormLayout;
      RelativeLayout sunriseFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (sunriseFormLayout == null) {
        break missingId;
      }

      id = R.id.sunriseTV1;
      TextView sunriseTV1 = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTV1 == null) {
        break missingId;
      }

      id = R.id.sunriseTV2;
      TextView sunriseTV2 = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTV2 == null) {
        break missingId;
      }

      id = R.id.sunriseTV3;
      TextView sunriseTV3 = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTV3 == null) {
        break missingId;
      }

      id = R.id.sunsetTV1;
      TextView sunsetTV1 = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTV1 == null) {
        break missingId;
      }

      id = R.id.sunsetTV2;
      TextView sunsetTV2 = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTV2 == null) {
        break missingId;
      }

      id = R.id.sunsetTV3;
      TextView sunsetTV3 = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTV3 == null) {
        break missingId;
      }

      // These fourteen blocks walk the sunshine date and time runs. A new numbered view needs a
      // field, a constructor parameter, a lookup block here and an argument in the constructor
      // call below, all kept in the same relative order.
      id = R.id.sunshineDateTV1;
      TextView sunshineDateTV1 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineDateTV1 == null) {
        break missingId;
      }

      id = R.id.sunshineDateTV2;
      TextView sunshineDateTV2 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineDateTV2 == null) {
        break missingId;
      }

      id = R.id.sunshineDateTV3;
      TextView sunshineDateTV3 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineDateTV3 == null) {
        break missingId;
      }

      id = R.id.sunshineDateTV4;
      TextView sunshineDateTV4 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineDateTV4 == null) {
        break missingId;
      }

      id = R.id.sunshineDateTV5;
      TextView sunshineDateTV5 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineDateTV5 == null) {
        break missingId;
      }

      id = R.id.sunshineDateTV6;
      TextView sunshineDateTV6 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineDateTV6 == null) {
        break missingId;
      }

      id = R.id.sunshineDateTV7;
      TextView sunshineDateTV7 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineDateTV7 == null) {
        break missingId;
      }

      id = R.id.sunshineTimeTV1;
      TextView sunshineTimeTV1 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineTimeTV1 == null) {
        break missingId;
      }

      id = R.id.sunshineTimeTV2;
      TextView sunshineTimeTV2 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineTimeTV2 == null) {
        break missingId;
      }

      id = R.id.sunshineTimeTV3;
      TextView sunshineTimeTV3 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineTimeTV3 == null) {
        break missingId;
      }

      id = R.id.sunshineTimeTV4;
      TextView sunshineTimeTV4 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineTimeTV4 == null) {
        break missingId;
      }

      id = R.id.sunshineTimeTV5;
      TextView sunshineTimeTV5 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineTimeTV5 == null) {
        break missingId;
      }

      id = R.id.sunshineTimeTV6;
      TextView sunshineTimeTV6 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineTimeTV6 == null) {
        break missingId;
      }

      id = R.id.sunshineTimeTV7;
      TextView sunshineTimeTV7 = ViewBindings.findChildViewById(rootView, id);
      if (sunshineTimeTV7 == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      View top_trans_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_trans_bar == null) {
        break missingId;
      }
      // The toolbar is bound only after its outer view has passed the null check, so
      // LayoutTransparentToolbarBinding.bind never receives null from here.
      LayoutTransparentToolbarBinding binding_top_trans_bar = LayoutTransparentToolbarBinding.bind(top_trans_bar);

      // rootView is cast to ConstraintLayout only after all lookups succeed. A different top-level
      // type would throw ClassCastException here and not the missing-view error.
      return new ActivityHisSunshineBinding((ConstraintLayout) rootView, parentLayout,
          relativeLayout, relativeLayout2, riseDateTV1, riseDateTV2, riseDateTV3, sunriseFormLayout,
          sunriseTV1, sunriseTV2, sunriseTV3, sunsetTV1, sunsetTV2, sunsetTV3, sunshineDateTV1,
          sunshineDateTV2, sunshineDateTV3, sunshineDateTV4, sunshineDateTV5, sunshineDateTV6,
          sunshineDateTV7, sunshineTimeTV1, sunshineTimeTV2, sunshineTimeTV3, sunshineTimeTV4,
          sunshineTimeTV5, sunshineTimeTV6, sunshineTimeTV7, binding_top_trans_bar);
    }
    // id still holds the value set just before the failed lookup. If, for example, sunshineTimeTV7
    // were the first absent view, its resource name is what ends up in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
