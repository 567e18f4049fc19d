/*
 * Inflates or wraps the fragment_push_msg_setting layout and holds typed references to its
 * twenty-four required views. These are an edit title bar with cancel and confirm texts, a master
 * push-message switch, and earthquake, typhoon and weather rows, each paired with an ImageView.
 * They also include six weather RadioButtons, a weatherItemLayout, two dividers and two
 * Guidelines. inflate creates the tree and passes its root to bind, which resolves every id in
 * alphabetical order of field name and builds the holder only when all are present. No included
 * sub-layout is wrapped, so every field is a plain view taken straight from the tree.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * All twenty-four fields are final and non-null once bind returns, because bind checks each lookup
 * before calling the private constructor.
 */
public final class FragmentPushMsgSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider1 and divider2 are bound as plain View, so only View methods such as visibility are
   * available on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final ImageView earthquakeCheck;

  @NonNull
  public final RelativeLayout earthquakeLayout;

  @NonNull
  public final TextView editCancelBtn;

  @NonNull
  public final TextView editConfirmBtn;

  @NonNull
  public final RelativeLayout editTitleVw;

  /**
   * Guideline is itself a View in the ConstraintLayout tree, which is why findChildViewById can
   * return it like any other child.
   */
  @NonNull
  public final Guideline guidelineV15;

  @NonNull
  public final Guideline guidelineV85;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final SwitchCompat pushMsgMainSwitchBt;

  @NonNull
  public final RelativeLayout pushMsgVw;

  @NonNull
  public final ImageView typhoonCheck;

  @NonNull
  public final RelativeLayout typhoonLayout;

  /**
   * The six RadioButtons are separate fields rather than a collection, so code that handles them
   * in turn must name each one.
   */
  @NonNull
  public final RadioButton weatherItem1RB;

  @NonNull
  public final RadioButton weatherItem2RB;

  @NonNull
  public final RadioButton weatherItem3RB;

  @NonNull
  public final RadioButton weatherItem4RB;

  @NonNull
  public final RadioButton weatherItem5RB;

  @NonNull
  public final RadioButton weatherItem6RB;

  @NonNull
  public final LinearLayout weatherItemLayout;

  @NonNull
  public final ImageView weatherMainCheck;

  @NonNull
  public final RelativeLayout weatherMainLayout;

  /**
   * Takes the root followed by the twenty-four views in the same alphabetical order used by bind;
   * reordering either side would silently swap fields of the same type, such as the two Guidelines
   * or the six RadioButtons.
   */
  private FragmentPushMsgSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View dummyStatusBar,
      @NonNull ImageView earthquakeCheck, @NonNull RelativeLayout earthquakeLayout,
      @NonNull TextView editCancelBtn, @NonNull TextView editConfirmBtn,
      @NonNull RelativeLayout editTitleVw, @NonNull Guideline guidelineV15,
      @NonNull Guideline guidelineV85, @NonNull RelativeLayout layout1,
      @NonNull SwitchCompat pushMsgMainSwitchBt, @NonNull RelativeLayout pushMsgVw,
      @NonNull ImageView typhoonCheck, @NonNull RelativeLayout typhoonLayout,
      @NonNull RadioButton weatherItem1RB, @NonNull RadioButton weatherItem2RB,
      @NonNull RadioButton weatherItem3RB, @NonNull RadioButton weatherItem4RB,
      @NonNull RadioButton weatherItem5RB, @NonNull RadioButton weatherItem6RB,
      @NonNull LinearLayout weatherItemLayout, @NonNull ImageView weatherMainCheck,
      @NonNull RelativeLayout weatherMainLayout) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dummyStatusBar = dummyStatusBar;
    this.earthquakeCheck = earthquakeCheck;
    this.earthquakeLayout = earthquakeLayout;
    this.editCancelBtn = editCancelBtn;
    this.editConfirmBtn = editConfirmBtn;
    this.editTitleVw = editTitleVw;
    this.guidelineV15 = guidelineV15;
    this.guidelineV85 = guidelineV85;
    this.layout1 = layout1;
    this.pushMsgMainSwitchBt = pushMsgMainSwitchBt;
    this.pushMsgVw = pushMsgVw;
    this.typhoonCheck = typhoonCheck;
    this.typhoonLayout = typhoonLayout;
    this.weatherItem1RB = weatherItem1RB;
    this.weatherItem2RB = weatherItem2RB;
    this.weatherItem3RB = weatherItem3RB;
    this.weatherItem4RB = weatherItem4RB;
    this.weatherItem5RB = weatherItem5RB;
    this.weatherItem6RB = weatherItem6RB;
    this.weatherItemLayout = weatherItemLayout;
    this.weatherMainCheck = weatherMainCheck;
    this.weatherMainLayout = weatherMainLayout;
  }

  /**
   * Returns the root typed as ConstraintLayout; the cast that fixes this type happens in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentPushMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so it returns the layout's
    // own root rather than the parent; a given parent still supplies layout params, and addView
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_push_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout; a root that is not a ConstraintLayout fails with a
   * ClassCastException at the cast, after all lookups have succeeded.
   */
  @NonNull
  public static FragmentPushMsgSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return inside it, which is reached only when all
    // twenty-four lookups find their view.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.earthquakeCheck;
      ImageView earthquakeCheck = ViewBindings.findChildViewById(rootView, id);
      if (earthquakeCheck == null) {
        break missingId;
      }

      id = R.id.earthquakeLayout;
      RelativeLayout earthquakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (earthquakeLayout == null) {
        break missingId;
      }

      id = R.id.editCancelBtn;
      TextView editCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCancelBtn == null) {
        break missingId;
      }

      id = R.id.editConfirmBtn;
      TextView editConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmBtn == null) {
        break missingId;
      }

      id = R.id.editTitleVw;
      RelativeLayout editTitleVw = ViewBindings.findChildViewById(rootView, id);
      if (editTitleVw == null) {
        break missingId;
      }

      // A Guideline id missing from the layout is treated the same as any other missing view and
      // aborts the bind.
      id = R.id.guideline_v_15;
      Guideline guidelineV15 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV15 == null) {
        break missingId;
      }

      id = R.id.guideline_v_85;
      Guideline guidelineV85 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV85 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.pushMsgMainSwitchBt;
      SwitchCompat pushMsgMainSwitchBt = ViewBindings.findChildViewById(rootView, id);
      if (pushMsgMainSwitchBt == null) {
        break missingId;
      }

      id = R.id.pushMsgVw;
      RelativeLayout pushMsgVw = ViewBindings.findChildViewById(rootView, id);
      if (pushMsgVw == null) {
        break missingId;
      }

      id = R.id.typhoonCheck;
      ImageView typhoonCheck = ViewBindings.findChildViewById(rootView, id);
      if (typhoonCheck == null) {
        break missingId;
      }

      id = R.id.typhoonLayout;
      RelativeLayout typhoonLayout = ViewBindings.findChildViewById(rootView, id);
      if (typhoonLayout == null) {
        break missingId;
      }

      // The weatherItem1RB to weatherItem6RB lookups run in numeric order, so if only
      // weatherItem4RB is absent, the first three are found and the message names weatherItem4RB.
      id = R.id.weatherItem1RB;
      RadioButton weatherItem1RB = ViewBindings.findChildViewById(rootView, id);
      if (weatherItem1RB == null) {
        break missingId;
      }

      id = R.id.weatherItem2RB;
      RadioButton weatherItem2RB = ViewBindings.findChildViewById(rootView, id);
      if (weatherItem2RB == null) {
        break missingId;
      }

      id = R.id.weatherItem3RB;
      RadioButton weatherItem3RB = ViewBindings.findChildViewById(rootView, id);
      if (weatherItem3RB == null) {
        break missingId;
      }

      id = R.id.weatherItem4RB;
      RadioButton weatherItem4RB = ViewBindings.findChildViewById(rootView, id);
      if (weatherItem4RB == null) {
        break missingId;
      }

      id = R.id.weatherItem5RB;
      RadioButton weatherItem5RB = ViewBindings.findChildViewById(rootView, id);
      if (weatherItem5RB == null) {
        break missingId;
      }

      id = R.id.weatherItem6RB;
      RadioButton weatherItem6RB = ViewBindings.findChildViewById(rootView, id);
      if (weatherItem6RB == null) {
        break missingId;
      }

      id = R.id.weatherItemLayout;
      LinearLayout weatherItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemLayout == null) {
        break missingId;
      }

      id = R.id.weatherMainCheck;
      ImageView weatherMainCheck = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainCheck == null) {
        break missingId;
      }

      id = R.id.weatherMainLayout;
      RelativeLayout weatherMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainLayout == null) {
        break missingId;
      }

      return new FragmentPushMsgSettingBinding((ConstraintLayout) rootView, divider1, divider2,
          dummyStatusBar, earthquakeCheck, earthquakeLayout, editCancelBtn, editConfirmBtn,
          editTitleVw, guidelineV15, guidelineV85, layout1, pushMsgMainSwitchBt, pushMsgVw,
          typhoonCheck, typhoonLayout, weatherItem1RB, weatherItem2RB, weatherItem3RB,
          weatherItem4RB, weatherItem5RB, weatherItem6RB, weatherItemLayout, weatherMainCheck,
          weatherMainLayout);
    }
    // Resolves the failing id to its resource name; with both divider2 and weatherMainLayout
    // absent, only divider2 is reported because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a layout missing any of these views fails here instead
    // of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
