/*
 * Binds the views of the fragment_ss_schedule_key_word_search layout to typed fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child by id in a fixed order and hands them all to the private constructor. A binding is
 * returned only when every lookup succeeds, so callers read its fields without null checks. The
 * titleVw child is wrapped in a nested ViewTitleBinding instead of being kept as a plain view.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.WrapLayout;

public final class FragmentSsScheduleKeyWordSearchBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelEditor;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final WrapLayout historyList;

  @NonNull
  public final EditText inputEditor;

  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentSsScheduleKeyWordSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelEditor, @NonNull TextView clearHistory,
      @NonNull View dummyStatusBar, @NonNull WrapLayout historyList,
      @NonNull EditText inputEditor, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.cancelEditor = cancelEditor;
    this.clearHistory = clearHistory;
    this.dummyStatusBar = dummyStatusBar;
    this.historyList = historyList;
    this.inputEditor = inputEditor;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsScheduleKeyWordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root
    // element's layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleKeyWordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and bind gets the right view; the parent still supplies layout params. When
    // attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_key_word_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleKeyWordSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancelEditor;
      TextView cancelEditor = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditor == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss, so if clear_history and history_list
      // are both absent, only clear_history is named in the error.
      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.history_list;
      WrapLayout historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.inputEditor;
      EditText inputEditor = ViewBindings.findChildViewById(rootView, id);
      if (inputEditor == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      return new FragmentSsScheduleKeyWordSearchBinding((ConstraintLayout) rootView, cancelEditor,
          clearHistory, dummyStatusBar, historyList, inputEditor, binding_titleVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
