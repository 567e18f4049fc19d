/*
 * Binds the activity_school_search layout: inflating it, or wrapping an existing root, yields one
 * object with final, typed references to its fourteen required child widgets plus the root. bind
 * looks each one up by ID in field order, from backBtn through txt1. It stops at the first absent
 * view and throws a NullPointerException that names it. The instance is built only after all
 * lookups succeed, so no field is ever null, and the root must be a ConstraintLayout for the final
 * cast.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * A collection of designer-specified widgets for a screen.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)}.
 */
public final class ActivitySchoolSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is the layout's root view, not a child found
   * by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cancelSearchBarText;

  @NonNull
  public final ImageView cancelSearchBt;

  @NonNull
  public final LinearLayout clearSeachRecord;

  @NonNull
  public final TextView schoolMainTitle;

  @NonNull
  public final LinearLayout schoolSearchBar;

  /**
   * Found by ID below the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout schoolSearchLayer;

  @NonNull
  public final ConstraintLayout schoolSearchRecordLayer;

  @NonNull
  public final LinearLayout schoolSearchRecordMore;

  @NonNull
  public final RecyclerView schoolSearchRecordRecyclerView;

  @NonNull
  public final RecyclerView schoolSearchRecyclerView;

  @NonNull
  public final TextView schoolSearchRecyclerViewCount;

  /**
   * Typed as EditText, so the view carrying this ID must be assignable to EditText or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText searchBarText;

  @NonNull
  public final TextView txt1;

  /**
   * Private; only bind calls it, after confirming each view exists.
   */
  private ActivitySchoolSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView cancelSearchBarText,
      @NonNull ImageView cancelSearchBt, @NonNull LinearLayout clearSeachRecord,
      @NonNull TextView schoolMainTitle, @NonNull LinearLayout schoolSearchBar,
      @NonNull ConstraintLayout schoolSearchLayer,
      @NonNull ConstraintLayout schoolSearchRecordLayer,
      @NonNull LinearLayout schoolSearchRecordMore,
      @NonNull RecyclerView schoolSearchRecordRecyclerView,
      @NonNull RecyclerView schoolSearchRecyclerView,
      @NonNull TextView schoolSearchRecyclerViewCount, @NonNull EditText searchBarText,
      @NonNull TextView txt1) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelSearchBarText = cancelSearchBarText;
    this.cancelSearchBt = cancelSearchBt;
    this.clearSeachRecord = clearSeachRecord;
    this.schoolMainTitle = schoolMainTitle;
    this.schoolSearchBar = schoolSearchBar;
    this.schoolSearchLayer = schoolSearchLayer;
    this.schoolSearchRecordLayer = schoolSearchRecordLayer;
    this.schoolSearchRecordMore = schoolSearchRecordMore;
    this.schoolSearchRecordRecyclerView = schoolSearchRecordRecyclerView;
    this.schoolSearchRecyclerView = schoolSearchRecyclerView;
    this.schoolSearchRecyclerViewCount = schoolSearchRecyclerViewCount;
    this.searchBarText = searchBarText;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout parameters from parent
   * without adding the view; addView then attaches it only when asked. A true attachToParent needs
   * a non-null parent.
   */
  @NonNull
  public static ActivitySchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_school_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancelSearchBarText;
      TextView cancelSearchBarText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchBarText == null) {
        break missingId;
      }

      id = R.id.cancelSearchBt;
      ImageView cancelSearchBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchBt == null) {
        break missingId;
      }

      id = R.id.clearSeachRecord;
      LinearLayout clearSeachRecord = ViewBindings.findChildViewById(rootView, id);
      if (clearSeachRecord == null) {
        break missingId;
      }

      id = R.id.schoolMainTitle;
      TextView schoolMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (schoolMainTitle == null) {
        break missingId;
      }

      id = R.id.schoolSearchBar;
      LinearLayout schoolSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (schoolSearchBar == null) {
        break missingId;
      }

      id = R.id.schoolSearchLayer;
      ConstraintLayout schoolSearchLayer = ViewBindings.findChildViewById(rootView, id);
      if (schoolSearchLayer == null) {
        break missingId;
      }

      id = R.id.schoolSearchRecordLayer;
      ConstraintLayout schoolSearchRecordLayer = ViewBindings.findChildViewById(rootView, id);
      if (schoolSearchRecordLayer == null) {
        break missingId;
      }

      id = R.id.schoolSearchRecordMore;
      LinearLayout schoolSearchRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (schoolSearchRecordMore == null) {
        break missingId;
      }

      id = R.id.schoolSearchRecordRecyclerView;
      RecyclerView schoolSearchRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (schoolSearchRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.schoolSearchRecyclerView;
      RecyclerView schoolSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (schoolSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.schoolSearchRecyclerViewCount;
      TextView schoolSearchRecyclerViewCount = ViewBindings.findChildViewById(rootView, id);
      if (schoolSearchRecyclerViewCount == null) {
        break missingId;
      }

      id = R.id.searchBarText;
      EditText searchBarText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below requires all fourteen checks to have passed.
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException at this cast.
      return new ActivitySchoolSearchBinding((ConstraintLayout) rootView, backBtn,
          cancelSearchBarText, cancelSearchBt, clearSeachRecord, schoolMainTitle, schoolSearchBar,
          schoolSearchLayer, schoolSearchRecordLayer, schoolSearchRecordMore,
          schoolSearchRecordRecyclerView, schoolSearchRecyclerView, schoolSearchRecyclerViewCount,
          searchBarText, txt1);
    }
    // Turns the int ID into a readable name such as gov.cynenex.trfinapp:id/searchBarText; the
    // failure is reported as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
