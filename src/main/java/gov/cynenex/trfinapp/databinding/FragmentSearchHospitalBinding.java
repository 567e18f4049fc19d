/*
 * Inflates or wraps the fragment_search_hospital layout and holds typed references to its views.
 * These are a text input, cancel and clear-history texts, a history container of the project's
 * WrapLayout type, a view named dummy_status_bar and the included title bar. inflate creates the
 * tree and passes its root to bind. bind resolves the six ids in alphabetical order of field name,
 * wraps titleVw in a ViewTitleBinding, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.WrapLayout;

public final class FragmentSearchHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelEditor;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final View dummyStatusBar;

  /**
   * Typed as the project's WrapLayout; bind assigns the found view straight to this type, so the
   * layout must declare a WrapLayout under history_list.
   */
  @NonNull
  public final WrapLayout historyList;

  @NonNull
  public final EditText inputEditor;

  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentSearchHospitalBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root rather than the parent, and
    // attaches it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHospitalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return inside it, so the code after the block runs
    // only for a missing view.
    missingId: {
      id = R.id.cancelEditor;
      TextView cancelEditor = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditor == null) {
        break missingId;
      }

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

      return new FragmentSearchHospitalBinding((LinearLayout) rootView, cancelEditor, clearHistory,
          dummyStatusBar, historyList, inputEditor, binding_titleVw);
    }
    // For example, with inputEditor absent, cancelEditor through history_list are found first and
    // the message names the inputEditor id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
