/*
 * Binds the adapter_home_health_warning_calendar layout. inflate creates the tree and then calls
 * bind. bind looks up alert_layout and time among the root's children and uses the root
 * LinearLayout itself as calendarColumn. If either child id is absent, a NullPointerException
 * names it.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class AdapterHomeHealthWarningCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final LinearLayout calendarColumn;

  @NonNull
  public final TextView time;

  private AdapterHomeHealthWarningCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull LinearLayout calendarColumn,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.calendarColumn = calendarColumn;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout that bind also stores as calendarColumn.
    return rootView;
  }

  @NonNull
  public static AdapterHomeHealthWarningCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHealthWarningCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root; attaching happens below.
    View root = inflater.inflate(R.layout.adapter_home_health_warning_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHealthWarningCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_layout;
      LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      // No lookup here: the root carries this role, and findChildViewById does not return the root
      // among its own children, so id still holds R.id.alert_layout until the next assignment.
      LinearLayout calendarColumn = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as calendarColumn.
      return new AdapterHomeHealthWarningCalendarBinding((LinearLayout) rootView, alertLayout,
          calendarColumn, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
