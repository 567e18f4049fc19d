/*
 * Gives typed, non-null access to the views of fragment_ss_travel_search_main so callers do not
 * repeat id lookups. Both inflate overloads inflate that layout and hand the root to bind. bind
 * looks up every required child by id in a fixed order and wraps the titleVw view in a
 * ViewTitleBinding. Only after all of that succeeds does it call the private constructor. A
 * missing child ends bind with a NullPointerException naming that id, so any instance that exists
 * holds all of its views.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.WrapLayout;

public final class FragmentSsTravelSearchMainBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout; getRoot returns it so a caller can
   * attach it or hand it on as the content of a screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout cityClassificationLayout;

  @NonNull
  public final WrapLayout cityClassificationList;

  @NonNull
  public final TextView cityClassificationMore;

  @NonNull
  public final TextView cityClassificationTitle;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchRecordClean;

  @NonNull
  public final WrapLayout searchRecordList;

  @NonNull
  public final TextView searchRecordTitle;

  @NonNull
  public final RelativeLayout siteClassificationLayout;

  @NonNull
  public final WrapLayout siteClassificationList;

  @NonNull
  public final TextView siteClassificationMore;

  @NonNull
  public final TextView siteClassificationTitle;

  /**
   * A nested binding rather than a raw View: bind wraps the view found under titleVw before the
   * constructor runs, so callers reach the title's children through this object.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentSsTravelSearchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout cityClassificationLayout,
      @NonNull WrapLayout cityClassificationList, @NonNull TextView cityClassificationMore,
      @NonNull TextView cityClassificationTitle, @NonNull View dummyStatusBar,
      @NonNull RelativeLayout relativeLayout, @NonNull EditText searchET,
      @NonNull ImageView searchIcon, @NonNull TextView searchRecordClean,
      @NonNull WrapLayout searchRecordList, @NonNull TextView searchRecordTitle,
      @NonNull RelativeLayout siteClassificationLayout,
      @NonNull WrapLayout siteClassificationList, @NonNull TextView siteClassificationMore,
      @NonNull TextView siteClassificationTitle, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cityClassificationLayout = cityClassificationLayout;
    this.cityClassificationList = cityClassificationList;
    this.cityClassificationMore = cityClassificationMore;
    this.cityClassificationTitle = cityClassificationTitle;
    this.dummyStatusBar = dummyStatusBar;
    this.relativeLayout = relativeLayout;
    this.searchET = searchET;
    this.searchIcon = searchIcon;
    this.searchRecordClean = searchRecordClean;
    this.searchRecordList = searchRecordList;
    this.searchRecordTitle = searchRecordTitle;
    this.siteClassificationLayout = siteClassificationLayout;
    this.siteClassificationList = siteClassificationList;
    this.siteClassificationMore = siteClassificationMore;
    this.siteClassificationTitle = siteClassificationTitle;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_* attributes get no parent to build layout
   * params from, and the view is left detached for the caller to place.
   */
  @NonNull
  public static FragmentSsTravelSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate with attachToRoot false so it can supply the root's layout params,
   * then addView attaches it by hand; attachToParent true needs a non-null parent, since addView
   * is called on it.
   */
  @NonNull
  public static FragmentSsTravelSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ss_travel_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wires an already inflated hierarchy and is where both inflate overloads end, so the lookup
   * order below decides which id a broken layout reports.
   */
  @NonNull
  public static FragmentSsTravelSearchMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null: if cancel_btn is found but city_classification_layout is
    // not, id still holds R.id.city_classification_layout when the block is left, and no later id
    // is checked.
    missingId: {
      id = R.id.cancel_btn;
      // findChildViewById searches the views below rootView and gives null when the id is absent,
      // which is what each following check relies on.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.city_classification_layout;
      RelativeLayout cityClassificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityClassificationLayout == null) {
        break missingId;
      }

      id = R.id.city_classification_list;
      WrapLayout cityClassificationList = ViewBindings.findChildViewById(rootView, id);
      if (cityClassificationList == null) {
        break missingId;
      }

      id = R.id.city_classification_more;
      TextView cityClassificationMore = ViewBindings.findChildViewById(rootView, id);
      if (cityClassificationMore == null) {
        break missingId;
      }

      id = R.id.city_classification_title;
      TextView cityClassificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityClassificationTitle == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget class carrying this id satisfies the lookup.
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.searchET;
      EditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_record_clean;
      TextView searchRecordClean = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordClean == null) {
        break missingId;
      }

      id = R.id.search_record_list;
      WrapLayout searchRecordList = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordList == null) {
        break missingId;
      }

      id = R.id.search_record_title;
      TextView searchRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordTitle == null) {
        break missingId;
      }

      id = R.id.site_classification_layout;
      RelativeLayout siteClassificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteClassificationLayout == null) {
        break missingId;
      }

      id = R.id.site_classification_list;
      WrapLayout siteClassificationList = ViewBindings.findChildViewById(rootView, id);
      if (siteClassificationList == null) {
        break missingId;
      }

      id = R.id.site_classification_more;
      TextView siteClassificationMore = ViewBindings.findChildViewById(rootView, id);
      if (siteClassificationMore == null) {
        break missingId;
      }

      id = R.id.site_classification_title;
      TextView siteClassificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteClassificationTitle == null) {
        break missingId;
      }

      id = R.id.titleVw;
      // Fetched as a plain View because only the nested binding on the next line needs its type.
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // Runs last, after every other lookup passed; anything ViewTitleBinding.bind throws
      // propagates out of this method as is, bypassing the missingId message below.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The cast is unchecked until here: a root that is not a ConstraintLayout passes every
      // lookup and only then fails with ClassCastException.
      return new FragmentSsTravelSearchMainBinding((ConstraintLayout) rootView, cancelBtn,
          cityClassificationLayout, cityClassificationList, cityClassificationMore,
          cityClassificationTitle, dummyStatusBar, relativeLayout, searchET, searchIcon,
          searchRecordClean, searchRecordList, searchRecordTitle, siteClassificationLayout,
          siteClassificationList, siteClassificationMore, siteClassificationTitle, binding_titleVw);
    }
    // getResourceName turns the int id back into a "package:type/entry" name, for example
    // "gov.cynenex.trfinapp:id/cancel_btn", so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is absent; only the message tells the cases
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
