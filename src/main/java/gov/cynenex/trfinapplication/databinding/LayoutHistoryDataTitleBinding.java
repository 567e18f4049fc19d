/*
 * Binds R.layout.layout_history_data_title, whose only bound view is its ConstraintLayout root.
 * The root is exposed both as getRoot() and as hisTitleLayout; inflate creates the tree and bind
 * wraps it.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gov.cynenex.trfinapplication.R;

public final class LayoutHistoryDataTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up among children: bind casts the root itself into this field, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout hisTitleLayout;

  private LayoutHistoryDataTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hisTitleLayout) {
    this.rootView = rootView;
    this.hisTitleLayout = hisTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryDataTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryDataTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_history_data_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryDataTitleBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. The only checks are this explicit null
    // test, which throws with the message rootView, and the ConstraintLayout cast below, which
    // throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout hisTitleLayout = (ConstraintLayout) rootView;

    return new LayoutHistoryDataTitleBinding((ConstraintLayout) rootView, hisTitleLayout);
  }
}
