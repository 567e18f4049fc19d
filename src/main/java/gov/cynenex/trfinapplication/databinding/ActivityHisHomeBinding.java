/*
 * Binds the views of the activity_his_home layout to typed, final fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * it to bind. bind can also be called on a tree inflated elsewhere. It looks up twenty-five
 * required child views in a fixed order and throws on the first one that is absent, naming its id.
 * The resulting object only holds references set once in the private constructor, and getRoot
 * hands back the outer ConstraintLayout to show or attach.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.MarqueeTextView;
import gov.cynenex.trfinapplication.util.MyHorizontalScrollView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null and fixed for the binding's lifetime.
 */
public final class ActivityHisHomeBinding implements ViewBinding {
  /**
   * The outer view of the layout; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TempText;

  @NonNull
  public final RelativeLayout alertBtnLayout;

  /**
   * The field is typed as the app's own scroll view class, so the layout must use that class at
   * this id, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView alertBtnScrollView;

  @NonNull
  public final ImageView alertLeftBtn;

  @NonNull
  public final ImageView alertRightBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView8;

  /**
   * Bound from the id layout_local_select. The field takes the camel-case form of the id, as with
   * local_Layout, message_container and my_handle.
   */
  @NonNull
  public final RelativeLayout layoutLocalSelect;

  @NonNull
  public final RelativeLayout localLayout;

  @NonNull
  public final MarqueeTextView locationTV;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final RelativeLayout myHandle;

  @NonNull
  public final TextView obsTimeTV;

  @NonNull
  public final ImageView ocWeatherIV;

  @NonNull
  public final TextView ocWeatherText;

  @NonNull
  public final ImageView rainAlertBtn;

  @NonNull
  public final ImageView rightMenuIcon;

  @NonNull
  public final TextView rightMenuTV;

  @NonNull
  public final ImageView tempAlertBtn;

  @NonNull
  public final ImageView tempHotAlertBtn;

  @NonNull
  public final ImageView typhoonAlertBtn;

  @NonNull
  public final ImageView weatherIV;

  @NonNull
  public final ConstraintLayout weatherLayout;

  @NonNull
  public final TextView weatherText;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each argument is
   * already checked when it is stored.
   */
  private ActivityHisHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TempText,
      @NonNull RelativeLayout alertBtnLayout, @NonNull MyHorizontalScrollView alertBtnScrollView,
      @NonNull ImageView alertLeftBtn, @NonNull ImageView alertRightBtn,
      @NonNull ImageView backBtn, @NonNull Guideline guideline, @NonNull ImageView imageView8,
      @NonNull RelativeLayout layoutLocalSelect, @NonNull RelativeLayout localLayout,
      @NonNull MarqueeTextView locationTV, @NonNull LinearLayout messageContainer,
      @NonNull RelativeLayout myHandle, @NonNull TextView obsTimeTV, @NonNull ImageView ocWeatherIV,
      @NonNull TextView ocWeatherText, @NonNull ImageView rainAlertBtn,
      @NonNull ImageView rightMenuIcon, @NonNull TextView rightMenuTV,
      @NonNull ImageView tempAlertBtn, @NonNull ImageView tempHotAlertBtn,
      @NonNull ImageView typhoonAlertBtn, @NonNull ImageView weatherIV,
      @NonNull ConstraintLayout weatherLayout, @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.TempText = TempText;
    this.alertBtnLayout = alertBtnLayout;
    this.alertBtnScrollView = alertBtnScrollView;
    this.alertLeftBtn = alertLeftBtn;
    this.alertRightBtn = alertRightBtn;
    this.backBtn = backBtn;
    this.guideline = guideline;
    this.imageView8 = imageView8;
    this.layoutLocalSelect = layoutLocalSelect;
    this.localLayout = localLayout;
    this.locationTV = locationTV;
    this.messageContainer = messageContainer;
    this.myHandle = myHandle;
    this.obsTimeTV = obsTimeTV;
    this.ocWeatherIV = ocWeatherIV;
    this.ocWeatherText = ocWeatherText;
    this.rainAlertBtn = rainAlertBtn;
    this.rightMenuIcon = rightMenuIcon;
    this.rightMenuTV = rightMenuTV;
    this.tempAlertBtn = tempAlertBtn;
    this.tempHotAlertBtn = tempHotAlertBtn;
    this.typhoonAlertBtn = typhoonAlertBtn;
    this.weatherIV = weatherIV;
    this.weatherLayout = weatherLayout;
    this.weatherText = weatherText;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout
   * parameters. Use the three-argument form when the tree will sit inside a known ViewGroup.
   */
  @NonNull
  public static ActivityHisHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes produce matching layout
    // parameters. attachToRoot stays false so the inflater returns the layout's own root rather
    // than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_his_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the statements below, and the first null ends the sequence. Only
   * that one id is reported, even if several views are missing.
   */
  @NonNull
  public static ActivityHisHomeBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named below.
    int id;
    // A break leaves this block and falls through to the throw. If every lookup succeeds, the
    // method returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.TempText;
      // findChildViewById searches below rootView, and the returned view is cast to the declared
      // local type.
      TextView TempText = ViewBindings.findChildViewById(rootView, id);
      if (TempText == null) {
        break missingId;
      }

      // Example: if the layout lacked alertBtnLayout, id would hold R.id.alertBtnLayout at this
      // break, and the exception message would end in ":id/alertBtnLayout".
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

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.layout_local_select;
      RelativeLayout layoutLocalSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocalSelect == null) {
        break missingId;
      }

      id = R.id.local_Layout;
      RelativeLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.locationTV;
      MarqueeTextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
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

      id = R.id.ocWeatherIV;
      ImageView ocWeatherIV = ViewBindings.findChildViewById(rootView, id);
      if (ocWeatherIV == null) {
        break missingId;
      }

      id = R.id.ocWeatherText;
      TextView ocWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (ocWeatherText == null) {
        break missingId;
      }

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

      id = R.id.weatherIV;
      ImageView weatherIV = ViewBindings.findChildViewById(rootView, id);
      if (weatherIV == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      ConstraintLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. A tree with any
      // other root passes every lookup and then fails here with a ClassCastException.
      return new ActivityHisHomeBinding((ConstraintLayout) rootView, TempText, alertBtnLayout,
          alertBtnScrollView, alertLeftBtn, alertRightBtn, backBtn, guideline, imageView8,
          layoutLocalSelect, localLayout, locationTV, messageContainer, myHandle, obsTimeTV,
          ocWeatherIV, ocWeatherText, rainAlertBtn, rightMenuIcon, rightMenuTV, tempAlertBtn,
          tempHotAlertBtn, typhoonAlertBtn, weatherIV, weatherLayout, weatherText);
    }
    // getResourceName turns the stored int into the full package:type/entry name, so the message
    // identifies the exact view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
