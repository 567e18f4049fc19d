/*
 * Gives typed access to four views inside the layout_spec_setting_child layout: a CheckBox, a
 * TextView and two nested LinearLayouts. The inflate overloads inflate that layout and pass its
 * root to bind, which can also take a root inflated elsewhere. bind resolves the four views by id
 * in order and throws a NullPointerException naming the first missing one. When all are found it
 * returns an instance with fixed final fields.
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

public final class LayoutSpecSettingChildBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot; the two LinearLayout fields below are separate child
   * views found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final LinearLayout settingNotificationLayout;

  @NonNull
  public final LinearLayout settingSpecLayout;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private LayoutSpecSettingChildBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView locationName,
      @NonNull LinearLayout settingNotificationLayout, @NonNull LinearLayout settingSpecLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.locationName = locationName;
    this.settingNotificationLayout = settingNotificationLayout;
    this.settingSpecLayout = settingSpecLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecSettingChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned unattached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned; a non-null parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.layout_spec_setting_child, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since attaching is done by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecSettingChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a null result leaves the block with id naming that
      // view; later lookups are skipped.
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

      // The two nested layouts are found like the other views and are required just the same; a
      // missing one also throws.
      id = R.id.settingNotificationLayout;
      LinearLayout settingNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingNotificationLayout == null) {
        break missingId;
      }

      id = R.id.settingSpecLayout;
      LinearLayout settingSpecLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingSpecLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeeded.
      return new LayoutSpecSettingChildBinding((LinearLayout) rootView, checkbox, locationName,
          settingNotificationLayout, settingSpecLayout);
    }
    // Example: if settingSpecLayout alone is absent, id is R.id.settingSpecLayout and its full
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
