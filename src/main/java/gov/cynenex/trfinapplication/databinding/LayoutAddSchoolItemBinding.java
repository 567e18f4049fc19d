/*
 * Binds the layout_add_school_item layout: a RelativeLayout root holding an ImageView button and a
 * MarqueeTextView from the app's util package. inflate builds the views from the layout resource
 * and calls bind. bind resolves addBtn, then schoolTV, and throws a NullPointerException naming
 * whichever id is absent first. The fields are final references that callers use directly.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.MarqueeTextView;

/**
 * The private constructor is reached only after both lookups succeed, so addBtn and schoolTV are
 * never null.
 */
public final class LayoutAddSchoolItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final MarqueeTextView schoolTV;

  private LayoutAddSchoolItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull MarqueeTextView schoolTV) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.schoolTV = schoolTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachToParent alone controls attaching; it calls addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_add_school_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSchoolItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addBtn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.schoolTV;
      // The lookup result is cast to the local type, so a view with this id that is not a
      // MarqueeTextView throws ClassCastException instead of the missing-view error.
      MarqueeTextView schoolTV = ViewBindings.findChildViewById(rootView, id);
      if (schoolTV == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast fails.
      return new LayoutAddSchoolItemBinding((RelativeLayout) rootView, addBtn, schoolTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
