/*
 * Binds the view_home_weather layout to twenty-four child fields plus its ConstraintLayout root,
 * so screen code can update the weather views without id lookups. Either inflate method inflates
 * the tree and hands it to bind, which is also callable on a tree inflated elsewhere. bind finds
 * each child in a fixed order and stops at the first missing one, reporting it in a
 * NullPointerException. Only when every child is present does it cast the root and build the
 * binding. Unlike the other bindings here, this one has no backgroundLayer field, and the root is
 * reachable only through getRoot().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

public final class ViewHomeWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that sets visibility for the views it references and
   * draws nothing itself. It is still a child with an id, so bind requires it like any other view.
   */
  @NonNull
  public final Group alertMsgGroup;

  @NonNull
  public final TextView alertMsgMore;

  /**
   * Declared as the MarqueeTextView type, not as TextView. The view under alert_msg_subject must
   * be that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView alertMsgSubject;

  @NonNull
  public final TextView apparentTempText2;

  @NonNull
  public final LinearLayout bgAlertMsg;

  @NonNull
  public final ImageView bgTop1;

  /**
   * The binding only stores the ViewPager2. It sets no adapter, so the pager stays empty until the
   * caller attaches one.
   */
  @NonNull
  public final ViewPager2 bgTopVp;

  /**
   * Typed as plain View, so any view class under bg_weather is accepted without a cast failure.
   * The same holds for tempBg.
   */
  @NonNull
  public final View bgWeather;

  @NonNull
  public final TextView chanceOfRainText;

  @NonNull
  public final ImageView corner;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView locBtn;

  @NonNull
  public final TextView nowText;

  @NonNull
  public final View tempBg;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView tempUnit1;

  @NonNull
  public final TextView tempUnit2;

  @NonNull
  public final TextView updateTimeText;

  /**
   * Only the RecyclerView reference is kept here. Adapter and layout manager setup are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView warningList;

  @NonNull
  public final RelativeLayout warningView;

  @NonNull
  public final TextView weatherAddrText;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * The parameters are positional, and many share a type (ten TextViews, six ImageViews).
   * Reordering arguments in the call in bind would compile but bind views to the wrong fields.
   */
  private ViewHomeWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group alertMsgGroup, @NonNull TextView alertMsgMore,
      @NonNull MarqueeTextView alertMsgSubject, @NonNull TextView apparentTempText2,
      @NonNull LinearLayout bgAlertMsg, @NonNull ImageView bgTop1,
      @NonNull ViewPager2 bgTopVp, @NonNull View bgWeather, @NonNull TextView chanceOfRainText,
      @NonNull ImageView corner, @NonNull LinearLayout dotLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageView3, @NonNull ImageView locBtn, @NonNull TextView nowText,
      @NonNull View tempBg, @NonNull TextView tempText, @NonNull TextView tempUnit1,
      @NonNull TextView tempUnit2, @NonNull TextView updateTimeText,
      @NonNull RecyclerView warningList, @NonNull RelativeLayout warningView,
      @NonNull TextView weatherAddrText, @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.alertMsgGroup = alertMsgGroup;
    this.alertMsgMore = alertMsgMore;
    this.alertMsgSubject = alertMsgSubject;
    this.apparentTempText2 = apparentTempText2;
    this.bgAlertMsg = bgAlertMsg;
    this.bgTop1 = bgTop1;
    this.bgTopVp = bgTopVp;
    this.bgWeather = bgWeather;
    this.chanceOfRainText = chanceOfRainText;
    this.corner = corner;
    this.dotLayout = dotLayout;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.locBtn = locBtn;
    this.nowText = nowText;
    this.tempBg = tempBg;
    this.tempText = tempText;
    this.tempUnit1 = tempUnit1;
    this.tempUnit2 = tempUnit2;
    this.updateTimeText = updateTimeText;
    this.warningList = warningList;
    this.warningView = warningView;
    this.weatherAddrText = weatherAddrText;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the result is a detached tree
    // with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only provides layout parameters. Attaching is done
    // below by addView, which needs a non-null parent when attachToParent is true and otherwise
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_home_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeWeatherBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Resource ids here mix styles: some use snake_case and map to camelCase fields, such as
      // alert_msg_group to alertMsgGroup. The error message reports the id's resource name, not
      // the field name.
      id = R.id.alert_msg_group;
      Group alertMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertMsgGroup == null) {
        break missingId;
      }

      id = R.id.alert_msg_more;
      TextView alertMsgMore = ViewBindings.findChildViewById(rootView, id);
      if (alertMsgMore == null) {
        break missingId;
      }

      id = R.id.alert_msg_subject;
      // The generic return of findChildViewById is cast to MarqueeTextView on assignment. A plain
      // TextView with this id would throw ClassCastException here, not give a missing-id error.
      MarqueeTextView alertMsgSubject = ViewBindings.findChildViewById(rootView, id);
      if (alertMsgSubject == null) {
        break missingId;
      }

      id = R.id.apparentTempText2;
      TextView apparentTempText2 = ViewBindings.findChildViewById(rootView, id);
      if (apparentTempText2 == null) {
        break missingId;
      }

      id = R.id.bg_alert_msg;
      LinearLayout bgAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (bgAlertMsg == null) {
        break missingId;
      }

      id = R.id.bg_top_1;
      ImageView bgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (bgTop1 == null) {
        break missingId;
      }

      id = R.id.bg_top_vp;
      ViewPager2 bgTopVp = ViewBindings.findChildViewById(rootView, id);
      if (bgTopVp == null) {
        break missingId;
      }

      id = R.id.bg_weather;
      // A null result is the only failure possible for this lookup, because assigning to View
      // needs no narrower cast.
      View bgWeather = ViewBindings.findChildViewById(rootView, id);
      if (bgWeather == null) {
        break missingId;
      }

      id = R.id.chanceOfRainText;
      TextView chanceOfRainText = ViewBindings.findChildViewById(rootView, id);
      if (chanceOfRainText == null) {
        break missingId;
      }

      id = R.id.corner;
      ImageView corner = ViewBindings.findChildViewById(rootView, id);
      if (corner == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.locBtn;
      ImageView locBtn = ViewBindings.findChildViewById(rootView, id);
      if (locBtn == null) {
        break missingId;
      }

      id = R.id.nowText;
      TextView nowText = ViewBindings.findChildViewById(rootView, id);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.tempBg;
      View tempBg = ViewBindings.findChildViewById(rootView, id);
      if (tempBg == null) {
        break missingId;
      }

      id = R.id.tempText;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.tempUnit1;
      TextView tempUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tempUnit1 == null) {
        break missingId;
      }

      id = R.id.tempUnit2;
      TextView tempUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tempUnit2 == null) {
        break missingId;
      }

      id = R.id.updateTimeText;
      TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      // The lookups run top to bottom, so if both warning_list and weather_icon are absent, only
      // warning_list is named in the exception.
      id = R.id.warning_list;
      RecyclerView warningList = ViewBindings.findChildViewById(rootView, id);
      if (warningList == null) {
        break missingId;
      }

      id = R.id.warningView;
      RelativeLayout warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      id = R.id.weatherAddrText;
      TextView weatherAddrText = ViewBindings.findChildViewById(rootView, id);
      if (weatherAddrText == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point. A root of another class is
      // reported only after all twenty-four children are found, and then as ClassCastException.
      return new ViewHomeWeatherBinding((ConstraintLayout) rootView, alertMsgGroup, alertMsgMore,
          alertMsgSubject, apparentTempText2, bgAlertMsg, bgTop1, bgTopVp, bgWeather,
          chanceOfRainText, corner, dotLayout, imageView, imageView3, locBtn, nowText, tempBg,
          tempText, tempUnit1, tempUnit2, updateTimeText, warningList, warningView, weatherAddrText,
          weatherIcon);
    }
    // getResourceName gives a package:type/name string. For example, a layout lacking warning_list
    // yields a message ending in id/warning_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
