/*
 * Gives typed access to a CheckBox and a TextView inside the layout_rf_loc_setting_child layout,
 * whose root is a LinearLayout. The inflate overloads inflate the layout and call bind. bind
 * checks both views by id and throws a NullPointerException naming the first one it does not find.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class LayoutRfLocSettingChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView locationName;

  private LayoutRfLocSettingChildBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView locationName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRfLocSettingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRfLocSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so this returns the layout root; the attach, if asked for,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rf_loc_setting_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRfLocSettingChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The checkbox is looked up first, so if both views are absent the error names checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // The root is cast here only after both lookups, so a root that is not a LinearLayout fails
      // with ClassCastException.
      return new LayoutRfLocSettingChildBinding((LinearLayout) rootView, checkbox, locationName);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
