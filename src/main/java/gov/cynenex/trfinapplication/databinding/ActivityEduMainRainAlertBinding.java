/*
 * Gives typed access to the three required views of the activity_edu_main_rain_alert layout: an
 * ImageView, a TextView and a RelativeLayout. Both inflate methods build the tree and pass it to
 * bind. bind looks up bar_backBtn, bar_title and topLayout in that order and builds the object
 * only if all three are found. Otherwise it throws a NullPointerException that names the first
 * missing id. The root must be a ConstraintLayout, because bind casts it to that type.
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

public final class ActivityEduMainRainAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barBackBtn;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityEduMainRainAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barBackBtn, @NonNull TextView barTitle,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.barBackBtn = barBackBtn;
    this.barTitle = barTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduMainRainAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduMainRainAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root even when a parent is given.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_edu_main_rain_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike ActivityEduMainBinding.bind, this method casts the root only when it builds the object.
   * A root that is not a ConstraintLayout therefore passes all three lookups and then fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityEduMainRainAlertBinding bind(@NonNull View rootView) {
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

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityEduMainRainAlertBinding((ConstraintLayout) rootView, barBackBtn, barTitle,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
