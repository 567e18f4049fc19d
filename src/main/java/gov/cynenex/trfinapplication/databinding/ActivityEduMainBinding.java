/*
 * Holds typed references to the views of the activity_edu_main layout, so callers can reach them
 * without their own id lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which looks up every
 * required id under the root and passes the results to the private constructor. Two entries,
 * include and landMenu, are wrapped in their own binding classes by calling those classes' bind on
 * the view that was found. If any lookup fails, no object is built and bind throws a
 * NullPointerException naming the missing id. Every field is final, so a binding never changes
 * after it is created.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.MyHorizontalScrollView;

public final class ActivityEduMainBinding implements ViewBinding {
  /**
   * The view that bind received, kept as the ConstraintLayout it was cast to. getRoot hands this
   * same object back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TempText;

  @NonNull
  public final RelativeLayout alertBtnLayout;

  @NonNull
  public final MyHorizontalScrollView alertBtnScrollView;

  @NonNull
  public final ImageView alertLeftBtn;

  @NonNull
  public final ImageView alertRightBtn;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  /**
   * This is a nested binding, not a view. bind finds the view with id include and builds
   * LayoutEduLocalSelectBinding from it, so the views inside are reached through that object's own
   * fields.
   */
  @NonNull
  public final LayoutEduLocalSelectBinding include;

  /**
   * Also a nested binding, built by LayoutMainMenuEdu6ItemBinding.bind from the view with id
   * landMenu.
   */
  @NonNull
  public final LayoutMainMenuEdu6ItemBinding landMenu;

  @NonNull
  public final LinearLayout myContent;

  @NonNull
  public final RelativeLayout myHandle;

  @NonNull
  public final TextView obsTimeTV;

  /**
   * This is not looked up by id. bind sets it to the root view itself, so it and getRoot() refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final ImageView rainAlertBtn;

  @NonNull
  public final ImageView rightMenuIcon;

  @NonNull
  public final TextView rightMenuTV;

  @NonNull
  public final SlidingDrawer slidingDrawer;

  @NonNull
  public final ImageView tempAlertBtn;

  @NonNull
  public final ImageView tempHotAlertBtn;

  @NonNull
  public final ImageView typhoonAlertBtn;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final ImageView weatherBtn;

  @NonNull
  public final LinearLayout weatherContentLayout;

  @NonNull
  public final ImageView weatherIV;

  @NonNull
  public final RelativeLayout weatherLayout;

  @NonNull
  public final TextView weatherText;

  /**
   * The constructor is private, so instances come only from bind. bind supplies every argument
   * after checking that it is non-null, and the constructor only stores them.
   */
  private ActivityEduMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TempText,
      @NonNull RelativeLayout alertBtnLayout, @NonNull MyHorizontalScrollView alertBtnScrollView,
      @NonNull ImageView alertLeftBtn, @NonNull ImageView alertRightBtn,
      @NonNull NestedScrollView bottomSheet, @NonNull CoordinatorLayout cl,
      @NonNull Guideline guideline, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull LayoutEduLocalSelectBinding include, @NonNull LayoutMainMenuEdu6ItemBinding landMenu,
      @NonNull LinearLayout myContent, @NonNull RelativeLayout myHandle,
      @NonNull TextView obsTimeTV, @NonNull ConstraintLayout pageContentLayout,
      @NonNull ImageView rainAlertBtn, @NonNull ImageView rightMenuIcon,
      @NonNull TextView rightMenuTV, @NonNull SlidingDrawer slidingDrawer,
      @NonNull ImageView tempAlertBtn, @NonNull ImageView tempHotAlertBtn,
      @NonNull ImageView typhoonAlertBtn, @NonNull ImageView videoBtn,
      @NonNull ImageView weatherBtn, @NonNull LinearLayout weatherContentLayout,
      @NonNull ImageView weatherIV, @NonNull RelativeLayout weatherLayout,
      @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.TempText = TempText;
    this.alertBtnLayout = alertBtnLayout;
    this.alertBtnScrollView = alertBtnScrollView;
    this.alertLeftBtn = alertLeftBtn;
    this.alertRightBtn = alertRightBtn;
    this.bottomSheet = bottomSheet;
    this.cl = cl;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.include = include;
    this.landMenu = landMenu;
    this.myContent = myContent;
    this.myHandle = myHandle;
    this.obsTimeTV = obsTimeTV;
    this.pageContentLayout = pageContentLayout;
    this.rainAlertBtn = rainAlertBtn;
    this.rightMenuIcon = rightMenuIcon;
    this.rightMenuTV = rightMenuTV;
    this.slidingDrawer = slidingDrawer;
    this.tempAlertBtn = tempAlertBtn;
    this.tempHotAlertBtn = tempHotAlertBtn;
    this.typhoonAlertBtn = typhoonAlertBtn;
    this.videoBtn = videoBtn;
    this.weatherBtn = weatherBtn;
    this.weatherContentLayout = weatherContentLayout;
    this.weatherIV = weatherIV;
    this.weatherLayout = weatherLayout;
    this.weatherText = weatherText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, because bind builds an object only
   * after casting the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is detached and its root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityEduMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate still lets a non-null parent supply layout parameters
   * for the root. It also keeps the call returning the layout's own root instead of the parent,
   * and the root is then added by hand when asked. When attachToParent is true, parent must not be
   * null, because addView is called on it.
   */
  @NonNull
  public static ActivityEduMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids one by one in a fixed order, each lookup searching the descendants of
   * rootView, and stops at the first one not found. The order decides which id the error names: if
   * both videoBtn and weatherText are missing, the videoBtn check runs first and the message names
   * it.
   */
  @NonNull
  public static ActivityEduMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.TempText;
      TextView TempText = ViewBindings.findChildViewById(rootView, id);
      if (TempText == null) {
        break missingId;
      }

      id = R.id.alertBtnLayout;
      RelativeLayout alertBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertBtnLayout == null) {
        break missingId;
      }

      id = R.id.alertBtnScrollView;
      MyHorizontalScrollView alertBtnScrollView = ViewBindings.findChildViewById(rootView, id);
      if (alertBtnScrollView == null) {
        break missingId;
      }

      id = R.id.alertLeftBtn;
      ImageView alertLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertLeftBtn == null) {
        break missingId;
      }

      id = R.id.alertRightBtn;
      ImageView alertRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertRightBtn == null) {
        break missingId;
      }

      // Looked up under the id bottom_sheet, while the field and parameter use the camel-case name
      // bottomSheet. my_content and my_handle below become myContent and myHandle the same way.
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cl;
      CoordinatorLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      // The view is typed as a plain View here, and only its presence is checked. What lies inside
      // it is left to LayoutEduLocalSelectBinding.bind on the next step.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutEduLocalSelectBinding binding_include = LayoutEduLocalSelectBinding.bind(include);

      // Same pattern as include. The found view goes to LayoutMainMenuEdu6ItemBinding.bind before
      // the remaining lookups run, so that call happens before rainAlertBtn and the later ids are
      // checked.
      id = R.id.landMenu;
      View landMenu = ViewBindings.findChildViewById(rootView, id);
      if (landMenu == null) {
        break missingId;
      }
      LayoutMainMenuEdu6ItemBinding binding_landMenu = LayoutMainMenuEdu6ItemBinding.bind(landMenu);

      id = R.id.my_content;
      LinearLayout myContent = ViewBindings.findChildViewById(rootView, id);
      if (myContent == null) {
        break missingId;
      }

      id = R.id.my_handle;
      RelativeLayout myHandle = ViewBindings.findChildViewById(rootView, id);
      if (myHandle == null) {
        break missingId;
      }

      id = R.id.obsTimeTV;
      TextView obsTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (obsTimeTV == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is cast. This throws ClassCastException when
      // rootView is not a ConstraintLayout, at a point where every id up to obsTimeTV has already
      // been found.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

      id = R.id.rainAlertBtn;
      ImageView rainAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (rainAlertBtn == null) {
        break missingId;
      }

      id = R.id.rightMenuIcon;
      ImageView rightMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuIcon == null) {
        break missingId;
      }

      id = R.id.rightMenuTV;
      TextView rightMenuTV = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuTV == null) {
        break missingId;
      }

      id = R.id.slidingDrawer;
      SlidingDrawer slidingDrawer = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawer == null) {
        break missingId;
      }

      id = R.id.tempAlertBtn;
      ImageView tempAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (tempAlertBtn == null) {
        break missingId;
      }

      id = R.id.tempHotAlertBtn;
      ImageView tempHotAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (tempHotAlertBtn == null) {
        break missingId;
      }

      id = R.id.typhoonAlertBtn;
      ImageView typhoonAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (typhoonAlertBtn == null) {
        break missingId;
      }

      id = R.id.videoBtn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.weatherBtn;
      ImageView weatherBtn = ViewBindings.findChildViewById(rootView, id);
      if (weatherBtn == null) {
        break missingId;
      }

      id = R.id.weatherContentLayout;
      LinearLayout weatherContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherContentLayout == null) {
        break missingId;
      }

      id = R.id.weatherIV;
      ImageView weatherIV = ViewBindings.findChildViewById(rootView, id);
      if (weatherIV == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      RelativeLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so that field is the same object as pageContentLayout.
      return new ActivityEduMainBinding((ConstraintLayout) rootView, TempText, alertBtnLayout,
          alertBtnScrollView, alertLeftBtn, alertRightBtn, bottomSheet, cl, guideline, guideline5,
          guideline6, binding_include, binding_landMenu, myContent, myHandle, obsTimeTV,
          pageContentLayout, rainAlertBtn, rightMenuIcon, rightMenuTV, slidingDrawer, tempAlertBtn,
          tempHotAlertBtn, typhoonAlertBtn, videoBtn, weatherBtn, weatherContentLayout, weatherIV,
          weatherLayout, weatherText);
    }
    // id still holds the lookup that failed. getResourceName gives the full package:type/entry
    // form, for example gov.cynenex.trfinapplication:id/weatherText.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException even though nothing was dereferenced.
    // Callers that want to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
