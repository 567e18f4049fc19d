/*
 * Binds the fragment_location_search layout: several TextViews, an EditText, two WrapLayout
 * instances, layout containers, a plain View and an included title view with its own
 * ViewTitleBinding. inflate builds the layout and passes the root to bind. bind looks up each of
 * the twelve required ids in order, builds the nested title binding once that view is found, and
 * creates the binding only when nothing is missing. A missing view ends the process with a
 * NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.WrapLayout;

public final class FragmentLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelEditor;

  @NonNull
  public final TextView categoryTitle;

  /**
   * A WrapLayout from the app's utils package. The lookup returns it already typed, so a view of
   * another class under this id would fail when assigned, not at a later use.
   */
  @NonNull
  public final WrapLayout cityClassificationList;

  @NonNull
  public final TextView clearHistory;

  /**
   * Plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final LinearLayout hideVw;

  @NonNull
  public final WrapLayout historyList;

  @NonNull
  public final EditText inputEditor;

  @NonNull
  public final LinearLayout searchBar;

  /**
   * A ConstraintLayout found among the root's children by id, so it is a separate object from the
   * root this binding returns.
   */
  @NonNull
  public final ConstraintLayout searchResultVw;

  @NonNull
  public final TextView searchTitle;

  /**
   * The included title layout, exposed as its own binding.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  /**
   * Private; bind calls it only after every lookup has returned a view, so no field is ever null.
   */
  private FragmentLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelEditor, @NonNull TextView categoryTitle,
      @NonNull WrapLayout cityClassificationList, @NonNull TextView clearHistory,
      @NonNull View dummyView, @NonNull LinearLayout hideVw, @NonNull WrapLayout historyList,
      @NonNull EditText inputEditor, @NonNull LinearLayout searchBar,
      @NonNull ConstraintLayout searchResultVw, @NonNull TextView searchTitle,
      @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.cancelEditor = cancelEditor;
    this.categoryTitle = categoryTitle;
    this.cityClassificationList = cityClassificationList;
    this.clearHistory = clearHistory;
    this.dummyView = dummyView;
    this.hideVw = hideVw;
    this.historyList = historyList;
    this.inputEditor = inputEditor;
    this.searchBar = searchBar;
    this.searchResultVw = searchResultVw;
    this.searchTitle = searchTitle;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block with id still set, so only the first
    // missing view in this order is reported. For example, if both clear_history and search_bar
    // are absent, the message names clear_history.
    missingId: {
      id = R.id.cancelEditor;
      TextView cancelEditor = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditor == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.cityClassificationList;
      WrapLayout cityClassificationList = ViewBindings.findChildViewById(rootView, id);
      if (cityClassificationList == null) {
        break missingId;
      }

      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.hideVw;
      LinearLayout hideVw = ViewBindings.findChildViewById(rootView, id);
      if (hideVw == null) {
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

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_resultVw;
      ConstraintLayout searchResultVw = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVw == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // Bound last, after every other view is found. Any exception from ViewTitleBinding.bind
      // leaves this method directly rather than through the missing-id message.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentLocationSearchBinding((ConstraintLayout) rootView, cancelEditor,
          categoryTitle, cityClassificationList, clearHistory, dummyView, hideVw, historyList,
          inputEditor, searchBar, searchResultVw, searchTitle, binding_titleVw);
    }
    // Turns the failing id into its full resource name and throws instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
