/*
 * Wraps one inflated adapter_setting_five_item layout and keeps typed references to nineteen of
 * its descendant views plus its LinearLayout root, so callers read fields instead of calling
 * findViewById. Both inflate overloads end in bind. bind looks up every required view once, in a
 * fixed order. It then either builds the holder or throws, naming the first ID it could not find.
 * The fields never change after construction, so a binding stays tied to the one view tree it was
 * built from.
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

public final class AdapterSettingFiveItemBinding implements ViewBinding {
  /**
   * The root of the inflated tree stays private and is reached through getRoot, which returns the
   * concrete LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * check, funTitle and subItem each come in numbered sets of five. bind finds every field by its
   * own ID, so a layout that lacks any one of the fifteen fails as a whole.
   */
  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView check4;

  @NonNull
  public final ImageView check5;

  /**
   * drag is an ImageView and dragVw is a RelativeLayout. Both are required like the other fields,
   * so a layout without either one fails in bind.
   */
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
  public final TextView funTitle4;

  @NonNull
  public final TextView funTitle5;

  @NonNull
  public final TextView groupTitle;

  /**
   * The field is itemHeader, but bind looks it up under the resource ID item_header, so searches
   * in the layout XML must use the underscore form.
   */
  @NonNull
  public final ConstraintLayout itemHeader;

  @NonNull
  public final ConstraintLayout subItem1;

  @NonNull
  public final ConstraintLayout subItem2;

  @NonNull
  public final ConstraintLayout subItem3;

  @NonNull
  public final ConstraintLayout subItem4;

  @NonNull
  public final ConstraintLayout subItem5;

  /**
   * Instances come only from bind, which has already found every argument in the tree. The
   * constructor only stores the references and checks nothing.
   */
  private AdapterSettingFiveItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView check1,
      @NonNull ImageView check2, @NonNull ImageView check3, @NonNull ImageView check4,
      @NonNull ImageView check5, @NonNull ImageView drag, @NonNull RelativeLayout dragVw,
      @NonNull TextView funTitle1, @NonNull TextView funTitle2, @NonNull TextView funTitle3,
      @NonNull TextView funTitle4, @NonNull TextView funTitle5, @NonNull TextView groupTitle,
      @NonNull ConstraintLayout itemHeader, @NonNull ConstraintLayout subItem1,
      @NonNull ConstraintLayout subItem2, @NonNull ConstraintLayout subItem3,
      @NonNull ConstraintLayout subItem4, @NonNull ConstraintLayout subItem5) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.drag = drag;
    this.dragVw = dragVw;
    this.funTitle1 = funTitle1;
    this.funTitle2 = funTitle2;
    this.funTitle3 = funTitle3;
    this.funTitle4 = funTitle4;
    this.funTitle5 = funTitle5;
    this.groupTitle = groupTitle;
    this.itemHeader = itemHeader;
    this.subItem1 = subItem1;
    this.subItem2 = subItem2;
    this.subItem3 = subItem3;
    this.subItem4 = subItem4;
    this.subItem5 = subItem5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the caller adds the view to a container.
   */
  @NonNull
  public static AdapterSettingFiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettingFiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for the parent's type
    // while leaving attachment to the next step. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_setting_five_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingFiveItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still holds
    // the ID that failed, and the message below reports it.
    int id;
    // Each lookup searches the root's descendants, and the first missing view breaks out of the
    // block and skips the rest. For example, if check1 to check4 exist but check5 does not, the
    // break leaves id equal to R.id.check5, and drag through subItem5 are never searched.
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

      id = R.id.check4;
      ImageView check4 = ViewBindings.findChildViewById(rootView, id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.check5;
      ImageView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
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

      id = R.id.funTitle4;
      TextView funTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (funTitle4 == null) {
        break missingId;
      }

      id = R.id.funTitle5;
      TextView funTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (funTitle5 == null) {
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

      id = R.id.subItem4;
      ConstraintLayout subItem4 = ViewBindings.findChildViewById(rootView, id);
      if (subItem4 == null) {
        break missingId;
      }

      id = R.id.subItem5;
      ConstraintLayout subItem5 = ViewBindings.findChildViewById(rootView, id);
      if (subItem5 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other type throws a ClassCastException here instead of the missing-view
      // error.
      return new AdapterSettingFiveItemBinding((LinearLayout) rootView, check1, check2, check3,
          check4, check5, drag, dragVw, funTitle1, funTitle2, funTitle3, funTitle4, funTitle5,
          groupTitle, itemHeader, subItem1, subItem2, subItem3, subItem4, subItem5);
    }
    // Turns the numeric ID into a readable name such as "gov.cynenex.trfinapp:id/check1" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, so callers
    // cannot tell it from other null errors by its type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
