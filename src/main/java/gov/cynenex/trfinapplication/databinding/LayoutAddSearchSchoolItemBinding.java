/*
 * Binds the layout_add_search_school_item layout: a RelativeLayout root with an add ImageView, two
 * TextViews for distance and location, and a MarqueeTextView. inflate creates the views from the
 * layout resource and hands the root to bind. bind looks up the four children by id in order and
 * throws a NullPointerException naming the first that is missing. Compared with
 * LayoutAddSchoolItemBinding, it adds distTV and locationTV around the same addBtn and schoolTV.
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
import gov.cynenex.trfinapplication.util.MarqueeTextView;

/**
 * Every instance comes from bind, so all four view fields are guaranteed non-null.
 */
public final class LayoutAddSearchSchoolItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView distTV;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final MarqueeTextView schoolTV;

  private LayoutAddSearchSchoolItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addBtn, @NonNull TextView distTV, @NonNull TextView locationTV,
      @NonNull MarqueeTextView schoolTV) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.distTV = distTV;
    this.locationTV = locationTV;
    this.schoolTV = schoolTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSearchSchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form passes a null parent and false, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSearchSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the layout params match the parent. The
    // separate addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_search_school_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSearchSchoolItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order is addBtn, distTV, locationTV, schoolTV. If distTV and schoolTV are both missing,
    // the break happens at distTV and only distTV is named.
    missingId: {
      id = R.id.addBtn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.distTV;
      TextView distTV = ViewBindings.findChildViewById(rootView, id);
      if (distTV == null) {
        break missingId;
      }

      id = R.id.locationTV;
      TextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.schoolTV;
      // The found view is cast to MarqueeTextView at this assignment, so a view of another type
      // with this id throws ClassCastException here.
      MarqueeTextView schoolTV = ViewBindings.findChildViewById(rootView, id);
      if (schoolTV == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; another root type fails only after all four lookups
      // succeed.
      return new LayoutAddSearchSchoolItemBinding((RelativeLayout) rootView, addBtn, distTV,
          locationTV, schoolTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
