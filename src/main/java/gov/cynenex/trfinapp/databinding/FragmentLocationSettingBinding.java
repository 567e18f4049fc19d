/*
 * Binds the fragment_location_setting layout: a plain View, a SwitchCompat, two RelativeLayouts, a
 * TextView and an included title view with its own ViewTitleBinding. The inflate methods build the
 * layout and hand the root to bind. bind looks up the six ids in order, builds the nested title
 * binding last, and constructs the binding only when every view exists. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentLocationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyView;

  /**
   * The AppCompat switch class. A layout view of another class under this id fails when assigned
   * during bind.
   */
  @NonNull
  public final SwitchCompat gpsSwitchBt;

  @NonNull
  public final RelativeLayout gpsVw;

  @NonNull
  public final TextView location;

  @NonNull
  public final RelativeLayout myLocationVw;

  /**
   * The included title layout, held as its own binding.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  /**
   * Private; reached only from bind after all lookups succeed, so each final field is non-null.
   */
  private FragmentLocationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyView, @NonNull SwitchCompat gpsSwitchBt, @NonNull RelativeLayout gpsVw,
      @NonNull TextView location, @NonNull RelativeLayout myLocationVw,
      @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.gpsSwitchBt = gpsSwitchBt;
    this.gpsVw = gpsVw;
    this.location = location;
    this.myLocationVw = myLocationVw;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null one ends the block, so if both gpsVw and
      // location are absent, the message names gpsVw.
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

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // The nested title binding is built from the found view. An exception from
      // ViewTitleBinding.bind leaves this method directly, without the missing-id message.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // Reached only when all six lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentLocationSettingBinding((ConstraintLayout) rootView, dummyView, gpsSwitchBt,
          gpsVw, location, myLocationVw, binding_titleVw);
    }
    // Converts the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
