/*
 * Gives typed references to the view_home_my_travel_schedule layout: its add-schedule row, two
 * RecyclerViews, date and title texts, and a weather hint with its close icon. inflate builds the
 * tree from the layout resource and calls bind. bind finds each required child by id and passes
 * them, together with the root, to the private constructor. A missing child makes bind throw with
 * the id it was looking for.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ViewHomeMyTravelScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The MTS-prefixed fields have the same spelling as the ids that bind looks up, e.g.
   * R.id.MTSAddSchedule, so renaming an id in the layout means renaming the field and its lookup
   * together.
   */
  @NonNull
  public final LinearLayout MTSAddSchedule;

  @NonNull
  public final RecyclerView MTSContentRV;

  @NonNull
  public final TextView MTSDate;

  /**
   * The same object as the private rootView: bind assigns the root itself here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout MTSRootView;

  @NonNull
  public final RecyclerView MTSTagRV;

  @NonNull
  public final TextView MTSTitle;

  @NonNull
  public final TextView MTSTravelTitle;

  @NonNull
  public final RelativeLayout MTSWeatherHint;

  @NonNull
  public final ImageView MTSWeatherHintClose;

  private ViewHomeMyTravelScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout MTSAddSchedule, @NonNull RecyclerView MTSContentRV,
      @NonNull TextView MTSDate, @NonNull ConstraintLayout MTSRootView,
      @NonNull RecyclerView MTSTagRV, @NonNull TextView MTSTitle,
      @NonNull TextView MTSTravelTitle, @NonNull RelativeLayout MTSWeatherHint,
      @NonNull ImageView MTSWeatherHintClose) {
    this.rootView = rootView;
    this.MTSAddSchedule = MTSAddSchedule;
    this.MTSContentRV = MTSContentRV;
    this.MTSDate = MTSDate;
    this.MTSRootView = MTSRootView;
    this.MTSTagRV = MTSTagRV;
    this.MTSTitle = MTSTitle;
    this.MTSTravelTitle = MTSTravelTitle;
    this.MTSWeatherHint = MTSWeatherHint;
    this.MTSWeatherHintClose = MTSWeatherHintClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMyTravelScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMyTravelScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout parameters but not attached, so the add below is the
    // only attachment; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_my_travel_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMyTravelScheduleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor; id is set before each
    // search, so the message after the block names the child that was missing.
    missingId: {
      id = R.id.MTSAddSchedule;
      LinearLayout MTSAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (MTSAddSchedule == null) {
        break missingId;
      }

      id = R.id.MTSContentRV;
      RecyclerView MTSContentRV = ViewBindings.findChildViewById(rootView, id);
      if (MTSContentRV == null) {
        break missingId;
      }

      id = R.id.MTSDate;
      TextView MTSDate = ViewBindings.findChildViewById(rootView, id);
      if (MTSDate == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only the
      // views below the root; no id is recorded for this step, and a root of another type throws
      // ClassCastException here, after the first three lookups have succeeded.
      ConstraintLayout MTSRootView = (ConstraintLayout) rootView;

      id = R.id.MTSTagRV;
      RecyclerView MTSTagRV = ViewBindings.findChildViewById(rootView, id);
      if (MTSTagRV == null) {
        break missingId;
      }

      id = R.id.MTSTitle;
      TextView MTSTitle = ViewBindings.findChildViewById(rootView, id);
      if (MTSTitle == null) {
        break missingId;
      }

      id = R.id.MTSTravelTitle;
      TextView MTSTravelTitle = ViewBindings.findChildViewById(rootView, id);
      if (MTSTravelTitle == null) {
        break missingId;
      }

      id = R.id.MTSWeatherHint;
      RelativeLayout MTSWeatherHint = ViewBindings.findChildViewById(rootView, id);
      // If MTSWeatherHint is absent, id equals R.id.MTSWeatherHint when the break runs, so the
      // message reports that name and MTSWeatherHintClose is never searched.
      if (MTSWeatherHint == null) {
        break missingId;
      }

      id = R.id.MTSWeatherHintClose;
      ImageView MTSWeatherHintClose = ViewBindings.findChildViewById(rootView, id);
      if (MTSWeatherHintClose == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as MTSRootView.
      return new ViewHomeMyTravelScheduleBinding((ConstraintLayout) rootView, MTSAddSchedule,
          MTSContentRV, MTSDate, MTSRootView, MTSTagRV, MTSTitle, MTSTravelTitle, MTSWeatherHint,
          MTSWeatherHintClose);
    }
    // Builds the message from the full resource name of the id kept by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
