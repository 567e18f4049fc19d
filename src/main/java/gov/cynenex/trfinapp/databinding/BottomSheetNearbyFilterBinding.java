/*
 * Gives typed access to the bottom_sheet_nearby_filter layout: a CoordinatorLayout root with an
 * area, a SeekBar with a background view, five line views and two text buttons. Both inflate
 * overloads create the layout and pass its root to bind, which is also the entry point for roots
 * that are already inflated. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. So a finished binding holds all twelve
 * references, with bottomSheetView being the root.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class BottomSheetNearbyFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheetArea;

  /**
   * The same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetView;

  /**
   * Typed as SeekBar, so a view with this id of a different class makes the lookup's assignment
   * fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SeekBar schoolDistanceSeekBar;

  /**
   * Typed as plain View, so any widget class with this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View schoolDistanceSeekBarBg;

  /**
   * The five line views are plain Views with separate ids; this class gives them no order or
   * spacing, so any link to seek bar positions lives in the caller.
   */
  @NonNull
  public final View seekBarLine1;

  @NonNull
  public final View seekBarLine2;

  @NonNull
  public final View seekBarLine3;

  @NonNull
  public final View seekBarLine4;

  @NonNull
  public final View seekBarLine5;

  @NonNull
  public final TextView sfAddToStorage;

  @NonNull
  public final TextView sfCancelBt;

  private BottomSheetNearbyFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomSheetArea, @NonNull CoordinatorLayout bottomSheetView,
      @NonNull SeekBar schoolDistanceSeekBar, @NonNull View schoolDistanceSeekBarBg,
      @NonNull View seekBarLine1, @NonNull View seekBarLine2, @NonNull View seekBarLine3,
      @NonNull View seekBarLine4, @NonNull View seekBarLine5, @NonNull TextView sfAddToStorage,
      @NonNull TextView sfCancelBt) {
    this.rootView = rootView;
    this.bottomSheetArea = bottomSheetArea;
    this.bottomSheetView = bottomSheetView;
    this.schoolDistanceSeekBar = schoolDistanceSeekBar;
    this.schoolDistanceSeekBarBg = schoolDistanceSeekBarBg;
    this.seekBarLine1 = seekBarLine1;
    this.seekBarLine2 = seekBarLine2;
    this.seekBarLine3 = seekBarLine3;
    this.seekBarLine4 = seekBarLine4;
    this.seekBarLine5 = seekBarLine5;
    this.sfAddToStorage = sfAddToStorage;
    this.sfCancelBt = sfCancelBt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNearbyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNearbyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; an attachToParent of true with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_nearby_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNearbyFilterBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottomSheetArea;
      RelativeLayout bottomSheetArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetArea == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root's own view is taken by cast; a root of
      // another class throws ClassCastException.
      CoordinatorLayout bottomSheetView = (CoordinatorLayout) rootView;

      id = R.id.schoolDistanceSeekBar;
      SeekBar schoolDistanceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (schoolDistanceSeekBar == null) {
        break missingId;
      }

      id = R.id.schoolDistanceSeekBarBg;
      View schoolDistanceSeekBarBg = ViewBindings.findChildViewById(rootView, id);
      if (schoolDistanceSeekBarBg == null) {
        break missingId;
      }

      // The five line lookups run in numeric order, so if seekBarLine2 and seekBarLine4 are
      // missing, only seekBarLine2 is reported.
      id = R.id.seekBarLine1;
      View seekBarLine1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLine1 == null) {
        break missingId;
      }

      id = R.id.seekBarLine2;
      View seekBarLine2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLine2 == null) {
        break missingId;
      }

      id = R.id.seekBarLine3;
      View seekBarLine3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLine3 == null) {
        break missingId;
      }

      id = R.id.seekBarLine4;
      View seekBarLine4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLine4 == null) {
        break missingId;
      }

      id = R.id.seekBarLine5;
      View seekBarLine5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLine5 == null) {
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

      return new BottomSheetNearbyFilterBinding((CoordinatorLayout) rootView, bottomSheetArea,
          bottomSheetView, schoolDistanceSeekBar, schoolDistanceSeekBarBg, seekBarLine1, seekBarLine2,
          seekBarLine3, seekBarLine4, seekBarLine5, sfAddToStorage, sfCancelBt);
    }
    // id holds whichever lookup broke out, for example R.id.sfCancelBt when only the cancel text
    // is missing, and getResourceName turns it into a readable package:id/sfCancelBt name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
