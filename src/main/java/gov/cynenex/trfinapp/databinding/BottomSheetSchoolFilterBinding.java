/*
 * Gives typed access to the bottom_sheet_school_filter layout: a CoordinatorLayout root holding an
 * area, four option rows, one image per row and two text buttons. The inflate overloads create the
 * layout and forward its root to bind, and callers holding an inflated root may call bind
 * themselves. bind looks up every child in declaration order and throws a NullPointerException
 * naming the first missing id, so no partly bound instance is ever returned. The numbered rows and
 * images are independent fields; nothing here ties row N to image N.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class BottomSheetSchoolFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheetArea;

  /**
   * The same object as rootView, held under the root's own id.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetView;

  /**
   * The four rows are typed LinearLayout, so a view with one of these ids of another class fails
   * with ClassCastException at lookup.
   */
  @NonNull
  public final LinearLayout schoolFilter01;

  @NonNull
  public final LinearLayout schoolFilter02;

  @NonNull
  public final LinearLayout schoolFilter03;

  @NonNull
  public final LinearLayout schoolFilter04;

  /**
   * The four images are resolved apart from their rows, so an image need not sit inside the row
   * with the same number for bind to succeed.
   */
  @NonNull
  public final ImageView schoolFilterImg01;

  @NonNull
  public final ImageView schoolFilterImg02;

  @NonNull
  public final ImageView schoolFilterImg03;

  @NonNull
  public final ImageView schoolFilterImg04;

  @NonNull
  public final TextView sfAddToStorage;

  @NonNull
  public final TextView sfCancelBt;

  private BottomSheetSchoolFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomSheetArea, @NonNull CoordinatorLayout bottomSheetView,
      @NonNull LinearLayout schoolFilter01, @NonNull LinearLayout schoolFilter02,
      @NonNull LinearLayout schoolFilter03, @NonNull LinearLayout schoolFilter04,
      @NonNull ImageView schoolFilterImg01, @NonNull ImageView schoolFilterImg02,
      @NonNull ImageView schoolFilterImg03, @NonNull ImageView schoolFilterImg04,
      @NonNull TextView sfAddToStorage, @NonNull TextView sfCancelBt) {
    this.rootView = rootView;
    this.bottomSheetArea = bottomSheetArea;
    this.bottomSheetView = bottomSheetView;
    this.schoolFilter01 = schoolFilter01;
    this.schoolFilter02 = schoolFilter02;
    this.schoolFilter03 = schoolFilter03;
    this.schoolFilter04 = schoolFilter04;
    this.schoolFilterImg01 = schoolFilterImg01;
    this.schoolFilterImg02 = schoolFilterImg02;
    this.schoolFilterImg03 = schoolFilterImg03;
    this.schoolFilterImg04 = schoolFilterImg04;
    this.sfAddToStorage = sfAddToStorage;
    this.sfCancelBt = sfCancelBt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSchoolFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSchoolFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView below is called on it
    // directly; with false, the parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_school_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSchoolFilterBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottomSheetArea;
      RelativeLayout bottomSheetArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetArea == null) {
        break missingId;
      }

      // The root is matched by cast, as the child search never returns the root; a root of any
      // other class throws ClassCastException here.
      CoordinatorLayout bottomSheetView = (CoordinatorLayout) rootView;

      // All four rows are checked before any image, so if schoolFilter03 and schoolFilterImg01 are
      // both absent, the error names schoolFilter03.
      id = R.id.schoolFilter01;
      LinearLayout schoolFilter01 = ViewBindings.findChildViewById(rootView, id);
      if (schoolFilter01 == null) {
        break missingId;
      }

      id = R.id.schoolFilter02;
      LinearLayout schoolFilter02 = ViewBindings.findChildViewById(rootView, id);
      if (schoolFilter02 == null) {
        break missingId;
      }

      id = R.id.schoolFilter03;
      LinearLayout schoolFilter03 = ViewBindings.findChildViewById(rootView, id);
      if (schoolFilter03 == null) {
        break missingId;
      }

      id = R.id.schoolFilter04;
      LinearLayout schoolFilter04 = ViewBindings.findChildViewById(rootView, id);
      if (schoolFilter04 == null) {
        break missingId;
      }

      // The image checks start only after all four rows were found; a missing image is reported
      // with its own id, such as R.id.schoolFilterImg01.
      id = R.id.schoolFilterImg01;
      ImageView schoolFilterImg01 = ViewBindings.findChildViewById(rootView, id);
      if (schoolFilterImg01 == null) {
        break missingId;
      }

      id = R.id.schoolFilterImg02;
      ImageView schoolFilterImg02 = ViewBindings.findChildViewById(rootView, id);
      if (schoolFilterImg02 == null) {
        break missingId;
      }

      id = R.id.schoolFilterImg03;
      ImageView schoolFilterImg03 = ViewBindings.findChildViewById(rootView, id);
      if (schoolFilterImg03 == null) {
        break missingId;
      }

      id = R.id.schoolFilterImg04;
      ImageView schoolFilterImg04 = ViewBindings.findChildViewById(rootView, id);
      if (schoolFilterImg04 == null) {
        break missingId;
      }

      id = R.id.sfAddToStorage;
      TextView sfAddToStorage = ViewBindings.findChildViewById(rootView, id);
      if (sfAddToStorage == null) {
        break missingId;
      }

      id = R.id.sfCancelBt;
      TextView sfCancelBt = ViewBindings.findChildViewById(rootView, id);
      if (sfCancelBt == null) {
        break missingId;
      }

      return new BottomSheetSchoolFilterBinding((CoordinatorLayout) rootView, bottomSheetArea,
          bottomSheetView, schoolFilter01, schoolFilter02, schoolFilter03, schoolFilter04,
          schoolFilterImg01, schoolFilterImg02, schoolFilterImg03, schoolFilterImg04, sfAddToStorage,
          sfCancelBt);
    }
    // The int id is turned into its package:type/entry resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
