/*
 * Gives typed access to a TextView and an ImageView inside the layout_spec_setting_group layout,
 * whose root is a RelativeLayout. The inflate overloads inflate the layout and call bind. bind
 * looks up the two views by id and throws a NullPointerException naming the first one it misses.
 * The root is returned by getRoot and also stored as groupLayout.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class LayoutSpecSettingGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaTV;

  @NonNull
  public final ImageView expandState;

  /**
   * Not found by id: bind stores the root itself here, so groupLayout and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout groupLayout;

  /**
   * Private, so every instance comes from bind with both child views present.
   */
  private LayoutSpecSettingGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView areaTV,
      @NonNull ImageView expandState, @NonNull RelativeLayout groupLayout) {
    this.rootView = rootView;
    this.areaTV = areaTV;
    this.expandState = expandState;
    this.groupLayout = groupLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the layout root is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spec_setting_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecSettingGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // areaTV is checked before expandState, so if both are absent the error names areaTV.
      id = R.id.areaTV;
      TextView areaTV = ViewBindings.findChildViewById(rootView, id);
      if (areaTV == null) {
        break missingId;
      }

      id = R.id.expandState;
      ImageView expandState = ViewBindings.findChildViewById(rootView, id);
      if (expandState == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout groupLayout = (RelativeLayout) rootView;

      return new LayoutSpecSettingGroupBinding((RelativeLayout) rootView, areaTV, expandState,
          groupLayout);
    }
    // id holds the id of the failed lookup, which getResourceName turns into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
