/*
 * Binds the view_tab_msg_main layout, holding its RelativeLayout root and two TextViews, new_hint
 * and txt_tab_name, as final fields. Both inflate paths end in bind, which finds the two children
 * in order. bind builds the binding only when both are present and otherwise throws a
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ViewTabMsgMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newHint;

  @NonNull
  public final TextView txtTabName;

  /**
   * Private, so every instance comes through bind with both TextViews already resolved.
   */
  private ViewTabMsgMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView newHint,
      @NonNull TextView txtTabName) {
    this.rootView = rootView;
    this.newHint = newHint;
    this.txtTabName = txtTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabMsgMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabMsgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attachment is done
    // by hand below.
    View root = inflater.inflate(R.layout.view_tab_msg_main, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabMsgMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: with new_hint present and txt_tab_name absent, id has advanced to R.id.txt_tab_name
    // before the break, so the error names txt_tab_name.
    missingId: {
      id = R.id.new_hint;
      TextView newHint = ViewBindings.findChildViewById(rootView, id);
      if (newHint == null) {
        break missingId;
      }

      id = R.id.txt_tab_name;
      TextView txtTabName = ViewBindings.findChildViewById(rootView, id);
      if (txtTabName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewTabMsgMainBinding((RelativeLayout) rootView, newHint, txtTabName);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
