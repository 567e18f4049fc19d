/*
 * Gives typed access to the bottom_sheet_city_filter layout: a CoordinatorLayout root holding an
 * area, two WheelView pickers from the wheelview library and two text buttons. The inflate
 * overloads create the layout and route its root into bind, and callers with an inflated root call
 * bind directly. bind checks the children in a fixed order and stops at the first absent one with
 * a NullPointerException that names it. Once an instance exists, each field refers to a live view
 * in that tree, and bottomSheetView is the root itself.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wx.wheelview.widget.WheelView;

import gov.cynenex.trfinapp.R;

public final class BottomSheetCityFilterBinding implements ViewBinding {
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
   * The main wheel and subWheelView are looked up separately and have no link in this class; any
   * coupling between their data is set up by the caller.
   */
  @NonNull
  public final WheelView mainWheelView;

  @NonNull
  public final TextView sfAddToStorage;

  @NonNull
  public final TextView sfCancelBt;

  @NonNull
  public final WheelView subWheelView;

  private BottomSheetCityFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomSheetArea, @NonNull CoordinatorLayout bottomSheetView,
      @NonNull WheelView mainWheelView, @NonNull TextView sfAddToStorage,
      @NonNull TextView sfCancelBt, @NonNull WheelView subWheelView) {
    this.rootView = rootView;
    this.bottomSheetArea = bottomSheetArea;
    this.bottomSheetView = bottomSheetView;
    this.mainWheelView = mainWheelView;
    this.sfAddToStorage = sfAddToStorage;
    this.sfCancelBt = sfCancelBt;
    this.subWheelView = subWheelView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent lends only layout parameters; attachToParent true requires a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.bottom_sheet_city_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCityFilterBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in field order, so if bottomSheetArea and subWheelView are both missing, only
      // bottomSheetArea is named in the error.
      id = R.id.bottomSheetArea;
      RelativeLayout bottomSheetArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetArea == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById never matches the root view; a
      // non-CoordinatorLayout root throws ClassCastException here instead of the missing-view
      // error.
      CoordinatorLayout bottomSheetView = (CoordinatorLayout) rootView;

      id = R.id.mainWheelView;
      WheelView mainWheelView = ViewBindings.findChildViewById(rootView, id);
      if (mainWheelView == null) {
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

      id = R.id.subWheelView;
      WheelView subWheelView = ViewBindings.findChildViewById(rootView, id);
      if (subWheelView == null) {
        break missingId;
      }

      return new BottomSheetCityFilterBinding((CoordinatorLayout) rootView, bottomSheetArea,
          bottomSheetView, mainWheelView, sfAddToStorage, sfCancelBt, subWheelView);
    }
    // getResourceName turns the stored int id into its package:type/entry name, so the message
    // tells which layout id is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
