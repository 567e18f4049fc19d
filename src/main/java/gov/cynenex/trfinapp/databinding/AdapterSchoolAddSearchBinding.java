/*
 * Binds the adapter_school_add_search layout. inflate builds the tree and passes its root to bind,
 * which finds addArea, schoolDistance, schoolName and townName under the root ConstraintLayout in
 * that order. Each view is required: the first missing one stops binding with a
 * NullPointerException carrying its resource name. Callers therefore get either a full binding or
 * an exception.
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

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

public final class AdapterSchoolAddSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addArea;

  @NonNull
  public final TextView schoolDistance;

  @NonNull
  public final MarqueeTextView schoolName;

  @NonNull
  public final TextView townName;

  private AdapterSchoolAddSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addArea, @NonNull TextView schoolDistance,
      @NonNull MarqueeTextView schoolName, @NonNull TextView townName) {
    this.rootView = rootView;
    this.addArea = addArea;
    this.schoolDistance = schoolDistance;
    this.schoolName = schoolName;
    this.townName = townName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSchoolAddSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSchoolAddSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_school_add_search, parent, false);
    // attachToParent true requires a non-null parent, since the view is added by hand after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSchoolAddSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the view that was not
      // found.
      id = R.id.addArea;
      ImageView addArea = ViewBindings.findChildViewById(rootView, id);
      if (addArea == null) {
        break missingId;
      }

      id = R.id.schoolDistance;
      TextView schoolDistance = ViewBindings.findChildViewById(rootView, id);
      if (schoolDistance == null) {
        break missingId;
      }

      id = R.id.schoolName;
      MarqueeTextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.townName;
      TextView townName = ViewBindings.findChildViewById(rootView, id);
      if (townName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new AdapterSchoolAddSearchBinding((ConstraintLayout) rootView, addArea, schoolDistance,
          schoolName, townName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
