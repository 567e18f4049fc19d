/*
 * Wraps the root of the activity_school_sort layout and six required children, from backBtn to
 * titleBg, in one object with final typed fields. The inflate overloads load the layout and hand
 * the root to bind. bind looks the children up by ID in declaration order and constructs the
 * binding only when all six are present. The first missing one ends the lookup with a
 * NullPointerException naming its resource ID.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ActivitySchoolSortBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the given view to ConstraintLayout, so a root
   * of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView schoolAdd1;

  @NonNull
  public final TextView schoolAdd2;

  @NonNull
  public final TextView schoolMainTitle;

  @NonNull
  public final RecyclerView schoolSortRecyclerView;

  @NonNull
  public final LinearLayout titleBg;

  /**
   * Private; bind is its only caller, so each field is non-null once an instance exists.
   */
  private ActivitySchoolSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView schoolAdd1, @NonNull TextView schoolAdd2,
      @NonNull TextView schoolMainTitle, @NonNull RecyclerView schoolSortRecyclerView,
      @NonNull LinearLayout titleBg) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.schoolAdd1 = schoolAdd1;
    this.schoolAdd2 = schoolAdd2;
    this.schoolMainTitle = schoolMainTitle;
    this.schoolSortRecyclerView = schoolSortRecyclerView;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It goes to the inflater only for layout
   * parameters; any attaching happens through addView.
   */
  @NonNull
  public static ActivitySchoolSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_school_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolSortBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id set to the failed ID for the message
    // below; for instance, an absent titleBg yields a message ending in id/titleBg.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.schoolAdd1;
      ImageView schoolAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (schoolAdd1 == null) {
        break missingId;
      }

      id = R.id.schoolAdd2;
      TextView schoolAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (schoolAdd2 == null) {
        break missingId;
      }

      id = R.id.schoolMainTitle;
      TextView schoolMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (schoolMainTitle == null) {
        break missingId;
      }

      id = R.id.schoolSortRecyclerView;
      RecyclerView schoolSortRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (schoolSortRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      LinearLayout titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      return new ActivitySchoolSortBinding((ConstraintLayout) rootView, backBtn, schoolAdd1,
          schoolAdd2, schoolMainTitle, schoolSortRecyclerView, titleBg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
