/*
 * Holds typed references to the views of one message row. inflate builds the row from its layout
 * resource and passes it to bind. bind looks up each required child by id and creates the binding
 * only when every child is found; otherwise it throws. Callers reach the row through getRoot and
 * its children through the public fields.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Binds item_home_msg_main: one row of the message centre.
 */
public final class ItemHomeMsgMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newHint;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final TextView title;

  private ItemHomeMsgMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView newHint, @NonNull TextView sendTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.newHint = newHint;
    this.sendTime = sendTime;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMsgMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMsgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent generate the row's layout params from
    // the layout XML without adding the row. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_home_msg_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null. The one-argument inflate always
      // passes false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMsgMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup. A break therefore leaves id naming the
    // first view that was not found. For example, if newHint exists but sendTime does not, id is
    // R.id.sendTime and the title lookup never runs.
    missingId: {
      id = R.id.newHint;
      ImageView newHint = ViewBindings.findChildViewById(rootView, id);
      if (newHint == null) {
        break missingId;
      }

      id = R.id.sendTime;
      TextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root view throws
      // ClassCastException here.
      return new ItemHomeMsgMainBinding((ConstraintLayout) rootView, newHint, sendTime, title);
    }
    // getResourceName turns the numeric id into readable "package:type/entry" text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
