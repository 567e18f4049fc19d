/*
 * Binds the views of the fragment_ss_schedule_key_word_search_result layout to typed fields.
 * Either inflate overload creates the view tree and passes its root to bind, which looks up six
 * required children by id and builds the binding through the private constructor. Two of those
 * children, emptyVw and titleVw, are each wrapped in a nested binding as soon as they are found.
 * The binding therefore holds ViewEmptyBinding and ViewTitleBinding objects rather than raw views.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentSsScheduleKeyWordSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addItemBtn;

  @NonNull
  public final TextView addUserDefBtn;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final ViewEmptyBinding emptyVw;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentSsScheduleKeyWordSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addItemBtn, @NonNull TextView addUserDefBtn, @NonNull View dummyStatusBar,
      @NonNull ViewEmptyBinding emptyVw, @NonNull RecyclerView list,
      @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.addItemBtn = addItemBtn;
    this.addUserDefBtn = addUserDefBtn;
    this.dummyStatusBar = dummyStatusBar;
    this.emptyVw = emptyVw;
    this.list = list;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsScheduleKeyWordSearchResultBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleKeyWordSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root, not the parent; a given parent only
    // supplies layout params. The parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_key_word_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleKeyWordSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.emptyVw;
      View emptyVw = ViewBindings.findChildViewById(rootView, id);
      if (emptyVw == null) {
        break missingId;
      }
      // The nested bind runs as soon as emptyVw is found and before list is looked up, so it still
      // happens when a later lookup fails and the constructor is never reached.
      ViewEmptyBinding binding_emptyVw = ViewEmptyBinding.bind(emptyVw);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      // Argument order must match the constructor: addItemBtn and addUserDefBtn are both TextView,
      // so swapping them would compile and bind the wrong view.
      return new FragmentSsScheduleKeyWordSearchResultBinding((ConstraintLayout) rootView, addItemBtn,
          addUserDefBtn, dummyStatusBar, binding_emptyVw, list, binding_titleVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
