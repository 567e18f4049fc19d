/*
 * Maps the fragment_setting layout onto typed fields, so callers reach its switches, layouts, text
 * views, image views, dividers and list without looking up ids themselves. inflate builds the
 * layout and hands its root to bind. bind finds thirty views by id in a fixed order and wraps the
 * included title view in a ViewTitleBinding. Only then does it build the binding through the
 * private constructor. A missing view ends bind with an exception naming the first absent id, so a
 * constructed binding always holds every view.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout alarmNotifyVw;

  @NonNull
  public final SwitchCompat alarmSwitchBt;

  @NonNull
  public final RelativeLayout dailyNotifyVw;

  @NonNull
  public final SwitchCompat dailySwitchBt;

  /**
   * The seven divider fields are declared as plain View, so bind accepts a view of any class at
   * those ids.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * Also declared as View, so only its absence, never its class, can make bind fail.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final SwitchCompat gpsSwitchBt;

  @NonNull
  public final RelativeLayout gpsVw;

  @NonNull
  public final TextView location;

  @NonNull
  public final RelativeLayout myLocationVw;

  @NonNull
  public final RecyclerView settingMenu;

  @NonNull
  public final TextView tempUnitC;

  /**
   * Typed as ImageView; a view of an unrelated class at temp_unit_c_rb makes bind throw
   * ClassCastException. tempUnitFRb follows the same rule.
   */
  @NonNull
  public final ImageView tempUnitCRb;

  @NonNull
  public final TextView tempUnitF;

  @NonNull
  public final ImageView tempUnitFRb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView titlePushMsg;

  @NonNull
  public final TextView titleTempUnit;

  /**
   * A nested binding, not a view; the included title layout's children are reached through it.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  @NonNull
  public final SwitchCompat updateSwitchBt;

  @NonNull
  public final RelativeLayout updateVw;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout alarmNotifyVw, @NonNull SwitchCompat alarmSwitchBt,
      @NonNull RelativeLayout dailyNotifyVw, @NonNull SwitchCompat dailySwitchBt,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View dummyView, @NonNull SwitchCompat gpsSwitchBt, @NonNull RelativeLayout gpsVw,
      @NonNull TextView location, @NonNull RelativeLayout myLocationVw,
      @NonNull RecyclerView settingMenu, @NonNull TextView tempUnitC, @NonNull ImageView tempUnitCRb,
      @NonNull TextView tempUnitF, @NonNull ImageView tempUnitFRb, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView titlePushMsg, @NonNull TextView titleTempUnit,
      @NonNull ViewTitleBinding titleVw, @NonNull SwitchCompat updateSwitchBt,
      @NonNull RelativeLayout updateVw) {
    // Only assigns. Each argument was already checked non-null by bind, the only caller, since the
    // constructor is private.
    this.rootView = rootView;
    this.alarmNotifyVw = alarmNotifyVw;
    this.alarmSwitchBt = alarmSwitchBt;
    this.dailyNotifyVw = dailyNotifyVw;
    this.dailySwitchBt = dailySwitchBt;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.dummyView = dummyView;
    this.gpsSwitchBt = gpsSwitchBt;
    this.gpsVw = gpsVw;
    this.location = location;
    this.myLocationVw = myLocationVw;
    this.settingMenu = settingMenu;
    this.tempUnitC = tempUnitC;
    this.tempUnitCRb = tempUnitCRb;
    this.tempUnitF = tempUnitF;
    this.tempUnitFRb = tempUnitFRb;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titlePushMsg = titlePushMsg;
    this.titleTempUnit = titleTempUnit;
    this.titleVw = titleVw;
    this.updateSwitchBt = updateSwitchBt;
    this.updateVw = updateVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root, which bind expects.
    // The parent contributes only layout params here.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching is done separately, and a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every failed check breaks out of this block to the error code after it. Reaching the return
    // at its end means all thirty ids resolved.
    missingId: {
      // Lookups run top to bottom and stop at the first null, so the reported id is always the
      // earliest missing one in this order, not every missing one.
      id = R.id.alarm_notifyVw;
      RelativeLayout alarmNotifyVw = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotifyVw == null) {
        break missingId;
      }

      id = R.id.alarm_switchBt;
      // Each SwitchCompat lookup casts the found view, so a view of another class at this id
      // throws ClassCastException instead of taking the missing-id path.
      SwitchCompat alarmSwitchBt = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitchBt == null) {
        break missingId;
      }

      id = R.id.daily_notifyVw;
      RelativeLayout dailyNotifyVw = ViewBindings.findChildViewById(rootView, id);
      if (dailyNotifyVw == null) {
        break missingId;
      }

      id = R.id.daily_switchBt;
      SwitchCompat dailySwitchBt = ViewBindings.findChildViewById(rootView, id);
      if (dailySwitchBt == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.gps_switchBt;
      SwitchCompat gpsSwitchBt = ViewBindings.findChildViewById(rootView, id);
      if (gpsSwitchBt == null) {
        break missingId;
      }

      // gps_switchBt and gpsVw are distinct ids, each checked on its own. One can be present while
      // the other is absent, and only the absent one is reported.
      id = R.id.gpsVw;
      RelativeLayout gpsVw = ViewBindings.findChildViewById(rootView, id);
      if (gpsVw == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.my_locationVw;
      RelativeLayout myLocationVw = ViewBindings.findChildViewById(rootView, id);
      if (myLocationVw == null) {
        break missingId;
      }

      id = R.id.setting_menu;
      // Typed as RecyclerView; this binding only locates it and sets no adapter or layout manager.
      RecyclerView settingMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingMenu == null) {
        break missingId;
      }

      id = R.id.temp_unit_c;
      TextView tempUnitC = ViewBindings.findChildViewById(rootView, id);
      if (tempUnitC == null) {
        break missingId;
      }

      id = R.id.temp_unit_c_rb;
      ImageView tempUnitCRb = ViewBindings.findChildViewById(rootView, id);
      if (tempUnitCRb == null) {
        break missingId;
      }

      id = R.id.temp_unit_f;
      TextView tempUnitF = ViewBindings.findChildViewById(rootView, id);
      if (tempUnitF == null) {
        break missingId;
      }

      id = R.id.temp_unit_f_rb;
      ImageView tempUnitFRb = ViewBindings.findChildViewById(rootView, id);
      if (tempUnitFRb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_push_msg;
      TextView titlePushMsg = ViewBindings.findChildViewById(rootView, id);
      if (titlePushMsg == null) {
        break missingId;
      }

      id = R.id.title_temp_unit;
      TextView titleTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleTempUnit == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // The title view is bound here, between title_temp_unit and update_switchBt. An exception
      // from ViewTitleBinding.bind therefore ends bind before update_switchBt and updateVw are
      // looked up.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      id = R.id.update_switchBt;
      SwitchCompat updateSwitchBt = ViewBindings.findChildViewById(rootView, id);
      if (updateSwitchBt == null) {
        break missingId;
      }

      id = R.id.updateVw;
      RelativeLayout updateVw = ViewBindings.findChildViewById(rootView, id);
      if (updateVw == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, checked only after all lookups pass.
      // Argument order must match the constructor's parameter list exactly, since many parameters
      // share the type View or TextView and a swap would still compile.
      return new FragmentSettingBinding((ConstraintLayout) rootView, alarmNotifyVw, alarmSwitchBt,
          dailyNotifyVw, dailySwitchBt, divider, divider1, divider2, divider3, divider4, divider5,
          divider6, dummyView, gpsSwitchBt, gpsVw, location, myLocationVw, settingMenu, tempUnitC,
          tempUnitCRb, tempUnitF, tempUnitFRb, title, title1, title2, title3, titlePushMsg,
          titleTempUnit, binding_titleVw, updateSwitchBt, updateVw);
    }
    // getResourceName returns the full name, e.g. "gov.cynenex.trfinapp:id/divider3", and throws
    // Resources.NotFoundException for an id the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every id through title3 resolves but title_push_msg does not, the block exits
    // with id still equal to R.id.title_push_msg. The message then reads Missing required view
    // with ID: gov.cynenex.trfinapp:id/title_push_msg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
