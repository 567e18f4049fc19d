/*
 * Binds the fragment_ss_schedule_filter_search_result layout: three TextViews, a LinearLayout, a
 * RecyclerView, a plain View and a nested ViewEmptyBinding under a ConstraintLayout root. inflate
 * builds the tree and calls bind. bind resolves seven ids in order, wraps the emptyVw view in its
 * own binding and throws, naming the first id that is absent.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Final fields are set once by the private constructor, so instances come only from bind.
 */
public final class FragmentSsScheduleFilterSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addItemBtn;

  @NonNull
  public final TextView addUserDefBtn;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final View dummyStatusBar;

  /**
   * Holds the ViewEmptyBinding built over the emptyVw view, not the view itself.
   */
  @NonNull
  public final ViewEmptyBinding emptyVw;

  private FragmentSsScheduleFilterSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addItemBtn, @NonNull TextView addUserDefBtn, @NonNull TextView backBtn,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView contentList,
      @NonNull View dummyStatusBar, @NonNull ViewEmptyBinding emptyVw) {
    this.rootView = rootView;
    this.addItemBtn = addItemBtn;
    this.addUserDefBtn = addUserDefBtn;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.contentList = contentList;
    this.dummyStatusBar = dummyStatusBar;
    this.emptyVw = emptyVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsScheduleFilterSearchResultBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleFilterSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets this layout's root; a true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_filter_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleFilterSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checked in this order, so if both backBtn and content_list are missing, the message names
      // backBtn.
      id = R.id.addItemBtn;
      TextView addItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (addItemBtn == null) {
        break missingId;
      }

      id = R.id.addUserDefBtn;
      TextView addUserDefBtn = ViewBindings.findChildViewById(rootView, id);
      if (addUserDefBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.emptyVw;
      // The included view is null-checked before ViewEmptyBinding.bind sees it.
      View emptyVw = ViewBindings.findChildViewById(rootView, id);
      if (emptyVw == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyVw = ViewEmptyBinding.bind(emptyVw);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentSsScheduleFilterSearchResultBinding((ConstraintLayout) rootView, addItemBtn,
          addUserDefBtn, backBtn, bottomLayout, contentList, dummyStatusBar, binding_emptyVw);
    }
    // Converts the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
