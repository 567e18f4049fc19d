/*
 * Binds the activity_edu_main_typhoon_alert layout, whose required views match those of the rain
 * alert binding: an ImageView, a TextView and a RelativeLayout under the ids bar_backBtn,
 * bar_title and topLayout. Both inflate methods end in bind, which finds each id among the root's
 * descendants in that order. It then builds the object from them, with the root cast to
 * ConstraintLayout. A missing id stops bind before any object exists and raises a
 * NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityEduMainTyphoonAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barBackBtn;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityEduMainTyphoonAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barBackBtn, @NonNull TextView barTitle,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.barBackBtn = barBackBtn;
    this.barTitle = barTitle;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same root that bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduMainTyphoonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduMainTyphoonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches the layout itself, so bind always receives the layout's root.
    // If attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_edu_main_typhoon_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduMainTyphoonAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bar_backBtn;
      ImageView barBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (barBackBtn == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      // If both bar_backBtn and topLayout were missing, the first check breaks out, so the message
      // names bar_backBtn.
      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityEduMainTyphoonAlertBinding((ConstraintLayout) rootView, barBackBtn,
          barTitle, topLayout);
    }
    // The id comes out as package:type/entry, for example gov.cynenex.trfinapplication:id/topLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
