/*
 * Inflates or wraps the fragment_notification_setting layout, whose root is a ConstraintLayout. It
 * holds typed references to two notification rows with their SwitchCompat toggles, a view named
 * dummy_view, and the included title bar. Callers get an instance from inflate or bind. bind
 * resolves all six ids in alphabetical order of field name, wraps titleVw in a ViewTitleBinding,
 * and fails with a NullPointerException naming the first id it cannot find.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout alarmNotifyVw;

  /**
   * The switches are typed SwitchCompat, so callers use its checked-state methods directly without
   * casting.
   */
  @NonNull
  public final SwitchCompat alarmSwitchBt;

  @NonNull
  public final RelativeLayout dailyNotifyVw;

  @NonNull
  public final SwitchCompat dailySwitchBt;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout alarmNotifyVw, @NonNull SwitchCompat alarmSwitchBt,
      @NonNull RelativeLayout dailyNotifyVw, @NonNull SwitchCompat dailySwitchBt,
      @NonNull View dummyView, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.alarmNotifyVw = alarmNotifyVw;
    this.alarmSwitchBt = alarmSwitchBt;
    this.dailyNotifyVw = dailyNotifyVw;
    this.dailySwitchBt = dailySwitchBt;
    this.dummyView = dummyView;
    this.titleVw = titleVw;
  }

  /**
   * Returns the root typed as ConstraintLayout, matching the cast in bind; a layout whose root is
   * another type fails at that cast with a ClassCastException.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root rather than the parent; addView attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so the error code below runs only when
    // some lookup came back null.
    missingId: {
      id = R.id.alarm_notifyVw;
      RelativeLayout alarmNotifyVw = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotifyVw == null) {
        break missingId;
      }

      id = R.id.alarm_switchBt;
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

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      return new FragmentNotificationSettingBinding((ConstraintLayout) rootView, alarmNotifyVw,
          alarmSwitchBt, dailyNotifyVw, dailySwitchBt, dummyView, binding_titleVw);
    }
    // For example, if alarm_switchBt is absent, the lookups stop after alarm_notifyVw and the
    // message names alarm_switchBt, never reaching the daily rows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
