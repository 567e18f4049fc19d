/*
 * Binds item_ss_travel_filter_sub_child_title, a ConstraintLayout whose one tracked child is the
 * sub_main_title TextView. inflate creates the tree and bind checks for the TextView, returning a
 * holder with a final field or throwing a NullPointerException that names the id.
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

public final class ItemSsTravelFilterSubChildTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subMainTitle;

  private ItemSsTravelFilterSubChildTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subMainTitle) {
    this.rootView = rootView;
    this.subMainTitle = subMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsTravelFilterSubChildTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attachment happens only through the
   * explicit addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemSsTravelFilterSubChildTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ss_travel_filter_sub_child_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsTravelFilterSubChildTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block either returns the binding or falls through with
    // sub_main_title as the only id that can be reported.
    missingId: {
      TextView subMainTitle = ViewBindings.findChildViewById(rootView, R.id.sub_main_title);
      if (subMainTitle == null) {
        id = R.id.sub_main_title;
        break missingId;
      }

      return new ItemSsTravelFilterSubChildTitleBinding((ConstraintLayout) rootView, subMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
