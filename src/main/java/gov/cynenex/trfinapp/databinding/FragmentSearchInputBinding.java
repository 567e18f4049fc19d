/*
 * Binds the fragment_search_input layout to typed fields. inflate builds the views and passes the
 * root to bind. bind looks up fourteen ids in a fixed order, wraps the last one, the included
 * title view, in a ViewTitleBinding, and passes everything to the private constructor. No instance
 * is created unless every lookup returns a view, so each looked-up field is non-null for the
 * binding's lifetime. A missing view stops the lookups at that point, and bind throws with that
 * view's resource name.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentSearchInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clearHis;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final AutoCompleteTextView input;

  @NonNull
  public final TextView noResultHint;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView searchClear;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final RelativeLayout searchHistoryTitle;

  @NonNull
  public final ImageView searchLoupe;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TextView showResult;

  /**
   * A nested binding for the included title layout, built from the view found at R.id.titleVw.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentSearchInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clearHis, @NonNull View dummyStatusBar,
      @NonNull AutoCompleteTextView input, @NonNull TextView noResultHint,
      @NonNull LinearLayout noResultLayout, @NonNull LinearLayout resultLayout,
      @NonNull RecyclerView resultList, @NonNull TextView searchClear,
      @NonNull ImageView searchClose, @NonNull RelativeLayout searchHistoryTitle,
      @NonNull ImageView searchLoupe, @NonNull TextView showMore, @NonNull TextView showResult,
      @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.clearHis = clearHis;
    this.dummyStatusBar = dummyStatusBar;
    this.input = input;
    this.noResultHint = noResultHint;
    this.noResultLayout = noResultLayout;
    this.resultLayout = resultLayout;
    this.resultList = resultList;
    this.searchClear = searchClear;
    this.searchClose = searchClose;
    this.searchHistoryTitle = searchHistoryTitle;
    this.searchLoupe = searchLoupe;
    this.showMore = showMore;
    this.showResult = showResult;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root; parent only supplies
    // layout params. Attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_search_input, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchInputBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.clear_his;
      // findChildViewById has a generic return type, so this assignment casts the result. A view
      // with this id but of another class raises ClassCastException here instead of taking the
      // null path.
      LinearLayout clearHis = ViewBindings.findChildViewById(rootView, id);
      if (clearHis == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.input;
      // Typed as AutoCompleteTextView, so the view at R.id.input must be that class or a subclass.
      AutoCompleteTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.no_result_hint;
      TextView noResultHint = ViewBindings.findChildViewById(rootView, id);
      if (noResultHint == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      LinearLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search_clear;
      TextView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_close;
      ImageView searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_history_title;
      RelativeLayout searchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.search_loupe;
      ImageView searchLoupe = ViewBindings.findChildViewById(rootView, id);
      if (searchLoupe == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.show_result;
      TextView showResult = ViewBindings.findChildViewById(rootView, id);
      if (showResult == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // Runs only after all thirteen other views were found. An exception from
      // ViewTitleBinding.bind propagates out of this method as is, without this method's
      // missing-view message.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new FragmentSearchInputBinding((ConstraintLayout) rootView, clearHis, dummyStatusBar,
          input, noResultHint, noResultLayout, resultLayout, resultList, searchClear, searchClose,
          searchHistoryTitle, searchLoupe, showMore, showResult, binding_titleVw);
    }
    // Reached only through a break, with id still set to the lookup that returned null. For
    // example, if show_more is missing, clear_his through search_loupe were found, and the message
    // names gov.cynenex.trfinapp:id/show_more.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so code that wants to
    // catch a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
