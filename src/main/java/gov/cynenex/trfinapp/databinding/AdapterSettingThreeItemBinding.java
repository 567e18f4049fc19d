/*
 * Wraps one inflated adapter_setting_three_item layout and keeps typed references to thirteen of
 * its descendant views plus its LinearLayout root. Both inflate overloads end in bind. bind looks
 * up every required view once, in a fixed order, and either builds the holder or throws, naming
 * the first ID it could not find. The fields are final, so a binding stays tied to the single tree
 * it was built from.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class AdapterSettingThreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * check, funTitle and subItem each come in numbered sets of three. Each field is a separate
   * descendant found by its own ID, and all are required.
   */
  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final RelativeLayout dragVw;

  @NonNull
  public final TextView funTitle1;

  @NonNull
  public final TextView funTitle2;

  @NonNull
  public final TextView funTitle3;

  @NonNull
  public final TextView groupTitle;

  /**
   * The field is itemHeader, but the resource ID is item_header; match the XML against the ID used
   * in bind.
   */
  @NonNull
  public final ConstraintLayout itemHeader;

  @NonNull
  public final ConstraintLayout subItem1;

  @NonNull
  public final ConstraintLayout subItem2;

  @NonNull
  public final ConstraintLayout subItem3;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private AdapterSettingThreeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView check1,
      @NonNull ImageView check2, @NonNull ImageView check3, @NonNull ImageView drag,
      @NonNull RelativeLayout dragVw, @NonNull TextView funTitle1, @NonNull TextView funTitle2,
      @NonNull TextView funTitle3, @NonNull TextView groupTitle,
      @NonNull ConstraintLayout itemHeader, @NonNull ConstraintLayout subItem1,
      @NonNull ConstraintLayout subItem2, @NonNull ConstraintLayout subItem3) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.drag = drag;
    this.dragVw = dragVw;
    this.funTitle1 = funTitle1;
    this.funTitle2 = funTitle2;
    this.funTitle3 = funTitle3;
    this.groupTitle = groupTitle;
    this.itemHeader = itemHeader;
    this.subItem1 = subItem1;
    this.subItem2 = subItem2;
    this.subItem3 = subItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not turned into
    // LayoutParams until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettingThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching LayoutParams while
    // attachment waits for the next step. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.adapter_setting_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingThreeItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID that failed, and
    // the message below uses it.
    int id;
    // The lookups run in declaration order, and the first missing view ends the block. For
    // example, if check1 through drag are found but dragVw is absent, id is R.id.dragVw and
    // funTitle1 through subItem3 are never searched.
    missingId: {
      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      ImageView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.dragVw;
      RelativeLayout dragVw = ViewBindings.findChildViewById(rootView, id);
      if (dragVw == null) {
        break missingId;
      }

      id = R.id.funTitle1;
      TextView funTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (funTitle1 == null) {
        break missingId;
      }

      id = R.id.funTitle2;
      TextView funTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (funTitle2 == null) {
        break missingId;
      }

      id = R.id.funTitle3;
      TextView funTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (funTitle3 == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.item_header;
      ConstraintLayout itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.subItem1;
      ConstraintLayout subItem1 = ViewBindings.findChildViewById(rootView, id);
      if (subItem1 == null) {
        break missingId;
      }

      id = R.id.subItem2;
      ConstraintLayout subItem2 = ViewBindings.findChildViewById(rootView, id);
      if (subItem2 == null) {
        break missingId;
      }

      id = R.id.subItem3;
      ConstraintLayout subItem3 = ViewBindings.findChildViewById(rootView, id);
      if (subItem3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. A root that is not a LinearLayout throws
      // a ClassCastException here instead of the missing-view error.
      return new AdapterSettingThreeItemBinding((LinearLayout) rootView, check1, check2, check3,
          drag, dragVw, funTitle1, funTitle2, funTitle3, groupTitle, itemHeader, subItem1, subItem2,
          subItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
