/*
 * Binds the fragment_home_msg_content layout in the same way as the alert binding: inflate builds
 * the tree, bind finds the status-bar spacer, two text views, the speak image and a title view,
 * and the private constructor stores them. The title view is passed through ViewTitleBinding, so
 * its own children are reached through the titleVw field. A missing view stops bind with an
 * exception that names it.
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

public final class FragmentHomeMsgContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgSentTime;

  @NonNull
  public final ImageView speak;

  /**
   * Holds a binding object, not a View, so the title's own views are reached through this field's
   * members.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentHomeMsgContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyStatusBar, @NonNull TextView msgContent, @NonNull TextView msgSentTime,
      @NonNull ImageView speak, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.msgContent = msgContent;
    this.msgSentTime = msgSentTime;
    this.speak = speak;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMsgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the layout's own root comes back for bind to search;
    // attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_msg_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMsgContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.msg_content;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_sent_time;
      TextView msgSentTime = ViewBindings.findChildViewById(rootView, id);
      if (msgSentTime == null) {
        break missingId;
      }

      id = R.id.speak;
      ImageView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.titleVw;
      // Looked up as a plain View, because this step only checks that the view is present.
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // Runs after the presence check, so an absent titleVw is reported with this layout's id. Any
      // failure inside ViewTitleBinding.bind comes from that class instead.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The cast requires rootView to be a ConstraintLayout and happens only after every lookup
      // has succeeded.
      return new FragmentHomeMsgContentBinding((ConstraintLayout) rootView, dummyStatusBar,
          msgContent, msgSentTime, speak, binding_titleVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
