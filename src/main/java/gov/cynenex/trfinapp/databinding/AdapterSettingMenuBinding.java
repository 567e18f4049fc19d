/*
 * Holds the ConstraintLayout root of the adapter_setting_menu layout and its title TextView, built
 * through inflate or bind. bind throws, naming the ID, when title is absent.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class AdapterSettingMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemVw;

  @NonNull
  public final TextView title;

  private AdapterSettingMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemVw, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemVw = itemVw;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it right
    // after inflation.
    View root = inflater.inflate(R.layout.adapter_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemVw is the root itself, cast rather than searched for, so itemVw and rootView refer to
      // the same object. A root that is not a ConstraintLayout throws a ClassCastException here,
      // before title is checked.
      ConstraintLayout itemVw = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterSettingMenuBinding((ConstraintLayout) rootView, itemVw, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
