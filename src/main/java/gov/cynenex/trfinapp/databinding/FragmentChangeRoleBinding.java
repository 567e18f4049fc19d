/*
 * Turns the change-role layout into an object holding its header, role list and empty-state views.
 * Callers use one of the inflate overloads or bind an existing view; every path ends in bind. bind
 * resolves seven ids in declaration order and throws on the first one it cannot find. Once built,
 * the fields are final and point at the same views for the binding's lifetime.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Holds the views of fragment_change_role: header with back and add buttons, the role list and the empty view.
 */
public final class FragmentChangeRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addRole;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final TextView noMemberAdd;

  @NonNull
  public final LinearLayout noMemberVw;

  @NonNull
  public final RecyclerView roleList;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, and no binding exists with an unchecked field.
   */
  private FragmentChangeRoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView addRole, @NonNull ImageView backBtn, @NonNull View dummyStatusBar, @NonNull TextView noMemberAdd, @NonNull LinearLayout noMemberVw, @NonNull RecyclerView roleList, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.addRole = addRole;
    this.backBtn = backBtn;
    this.dummyStatusBar = dummyStatusBar;
    this.noMemberAdd = noMemberAdd;
    this.noMemberVw = noMemberVw;
    this.roleList = roleList;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_change_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeRoleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, whichever check breaks out, the error path
    // reports exactly that id.
    missingId: {
      id = R.id.addRole;
      // Lookups search the views below rootView, so the root's own id cannot satisfy any of these
      // checks.
      ImageView addRole = ViewBindings.findChildViewById(rootView, id);
      if (addRole == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.noMemberAdd;
      TextView noMemberAdd = ViewBindings.findChildViewById(rootView, id);
      if (noMemberAdd == null) {
        break missingId;
      }

      id = R.id.noMemberVw;
      LinearLayout noMemberVw = ViewBindings.findChildViewById(rootView, id);
      if (noMemberVw == null) {
        break missingId;
      }

      id = R.id.roleList;
      RecyclerView roleList = ViewBindings.findChildViewById(rootView, id);
      if (roleList == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // All seven views were found by now. rootView itself must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentChangeRoleBinding((LinearLayout) rootView, addRole, backBtn, dummyStatusBar, noMemberAdd, noMemberVw, roleList, titleTV);
    }
    // getResourceName turns the failing int id back into its full name, one ending in :id/roleList
    // for example, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
