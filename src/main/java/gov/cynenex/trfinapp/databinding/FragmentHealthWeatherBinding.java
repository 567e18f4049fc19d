/*
 * Gives typed access to the children of the fragment_health_weather layout, so callers need not
 * look each one up by ID. The inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds every required child, wraps the titleVw child in its own
 * ViewTitleBinding, and passes them all to the private constructor. Lookups happen once, at bind
 * time, and the results are held in final fields. If a required child is absent, bind stops at the
 * first one and throws a NullPointerException naming that ID instead of returning a partly filled
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import gov.cynenex.trfinapp.R;

/**
 * Instances can only be created through bind, because the constructor is private, so every field
 * is set from one successful pass over the same view tree.
 */
public final class FragmentHealthWeatherBinding implements ViewBinding {
  /**
   * This is the layout root, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addRoleBg;

  @NonNull
  public final LinearLayout addRoleVw;

  /**
   * The four alert level entries each pair a plain View with a TextView. bind resolves them as
   * eight separate IDs, with the color ID before the text ID for levels 1 through 4.
   */
  @NonNull
  public final View alertLevel1Color;

  @NonNull
  public final TextView alertLevel1Text;

  @NonNull
  public final View alertLevel2Color;

  @NonNull
  public final TextView alertLevel2Text;

  @NonNull
  public final View alertLevel3Color;

  @NonNull
  public final TextView alertLevel3Text;

  @NonNull
  public final View alertLevel4Color;

  @NonNull
  public final TextView alertLevel4Text;

  @NonNull
  public final TextView alertMsgSendTime;

  @NonNull
  public final TextView alertMsgSubject;

  /**
   * The found child is assigned to this declared class, so it must be a LottieAnimationView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView changeRoleBg;

  @NonNull
  public final LinearLayout changeRoleVw;

  @NonNull
  public final TextView dataType;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final TextView healthAlertTitle;

  @NonNull
  public final TextView healthName;

  @NonNull
  public final ImageView hospitalBt;

  @NonNull
  public final View hospitalInnerCircle;

  @NonNull
  public final ConstraintLayout hospitalVw;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout leftCategory;

  @NonNull
  public final ConstraintLayout manageRoleVw;

  @NonNull
  public final ImageView nearHospitalBg;

  @NonNull
  public final LinearLayout nearHospitalVw;

  @NonNull
  public final View outerCircle;

  @NonNull
  public final RelativeLayout rightCategory;

  @NonNull
  public final RelativeLayout roleCircle;

  @NonNull
  public final ImageView searHospitalBg;

  @NonNull
  public final LinearLayout searchHospitalVw;

  @NonNull
  public final TextView textView;

  /**
   * Unlike the other fields, this holds a nested binding built from the titleVw child rather than
   * the child view itself, so its inner views are reached through it.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  @NonNull
  public final RecyclerView warningList;

  @NonNull
  public final ConstraintLayout weatherLayout;

  @NonNull
  public final TextView welcomeMsg;

  /**
   * The constructor only stores references and does no lookups or null checks of its own. bind
   * supplies non-null values in exactly this parameter order.
   */
  private FragmentHealthWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addRoleBg, @NonNull LinearLayout addRoleVw,
      @NonNull View alertLevel1Color, @NonNull TextView alertLevel1Text,
      @NonNull View alertLevel2Color, @NonNull TextView alertLevel2Text,
      @NonNull View alertLevel3Color, @NonNull TextView alertLevel3Text,
      @NonNull View alertLevel4Color, @NonNull TextView alertLevel4Text,
      @NonNull TextView alertMsgSendTime, @NonNull TextView alertMsgSubject,
      @NonNull LottieAnimationView animationView, @NonNull ImageView changeRoleBg,
      @NonNull LinearLayout changeRoleVw, @NonNull TextView dataType, @NonNull View dummyStatusBar,
      @NonNull TextView healthAlertTitle, @NonNull TextView healthName, @NonNull ImageView hospitalBt,
      @NonNull View hospitalInnerCircle, @NonNull ConstraintLayout hospitalVw,
      @NonNull ImageView imageView1, @NonNull RelativeLayout leftCategory,
      @NonNull ConstraintLayout manageRoleVw, @NonNull ImageView nearHospitalBg,
      @NonNull LinearLayout nearHospitalVw, @NonNull View outerCircle,
      @NonNull RelativeLayout rightCategory, @NonNull RelativeLayout roleCircle,
      @NonNull ImageView searHospitalBg, @NonNull LinearLayout searchHospitalVw,
      @NonNull TextView textView, @NonNull ViewTitleBinding titleVw, @NonNull RecyclerView warningList,
      @NonNull ConstraintLayout weatherLayout, @NonNull TextView welcomeMsg) {
    this.rootView = rootView;
    this.addRoleBg = addRoleBg;
    this.addRoleVw = addRoleVw;
    this.alertLevel1Color = alertLevel1Color;
    this.alertLevel1Text = alertLevel1Text;
    this.alertLevel2Color = alertLevel2Color;
    this.alertLevel2Text = alertLevel2Text;
    this.alertLevel3Color = alertLevel3Color;
    this.alertLevel3Text = alertLevel3Text;
    this.alertLevel4Color = alertLevel4Color;
    this.alertLevel4Text = alertLevel4Text;
    this.alertMsgSendTime = alertMsgSendTime;
    this.alertMsgSubject = alertMsgSubject;
    this.animationView = animationView;
    this.changeRoleBg = changeRoleBg;
    this.changeRoleVw = changeRoleVw;
    this.dataType = dataType;
    this.dummyStatusBar = dummyStatusBar;
    this.healthAlertTitle = healthAlertTitle;
    this.healthName = healthName;
    this.hospitalBt = hospitalBt;
    this.hospitalInnerCircle = hospitalInnerCircle;
    this.hospitalVw = hospitalVw;
    this.imageView1 = imageView1;
    this.leftCategory = leftCategory;
    this.manageRoleVw = manageRoleVw;
    this.nearHospitalBg = nearHospitalBg;
    this.nearHospitalVw = nearHospitalVw;
    this.outerCircle = outerCircle;
    this.rightCategory = rightCategory;
    this.roleCircle = roleCircle;
    this.searHospitalBg = searHospitalBg;
    this.searchHospitalVw = searchHospitalVw;
    this.textView = textView;
    this.titleVw = titleVw;
    this.warningList = warningList;
    this.weatherLayout = weatherLayout;
    this.welcomeMsg = welcomeMsg;
  }

  /**
   * Returns the same view that bind received, already cast to ConstraintLayout, as the top of the
   * bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is never attached, so the
   * caller has to add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHealthWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the attach branch in the other overload is never
    // taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes inflate return the layout's own root rather
    // than parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_health_weather, parent, false);
    // When attachToParent is true, parent is dereferenced here, so that combination needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required IDs and whose root is a ConstraintLayout,
   * so it can also bind a tree that was inflated elsewhere.
   */
  @NonNull
  public static FragmentHealthWeatherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below.
    // Because id is assigned before each lookup, it still holds the failing ID when control leaves
    // the block. For example, if alert_level_3_color is absent, the first six lookups succeed, id
    // is set to alert_level_3_color, findChildViewById returns null, and the break hands that ID
    // to getResourceName.
    missingId: {
      id = R.id.addRoleBg;
      // findChildViewById searches the descendants of rootView and returns a generic result that
      // is cast to the declared local type. A child with the right ID but an incompatible class
      // therefore throws ClassCastException here instead of reaching the null check.
      ImageView addRoleBg = ViewBindings.findChildViewById(rootView, id);
      if (addRoleBg == null) {
        break missingId;
      }

      id = R.id.addRoleVw;
      LinearLayout addRoleVw = ViewBindings.findChildViewById(rootView, id);
      if (addRoleVw == null) {
        break missingId;
      }

      id = R.id.alert_level_1_color;
      View alertLevel1Color = ViewBindings.findChildViewById(rootView, id);
      if (alertLevel1Color == null) {
        break missingId;
      }

      id = R.id.alert_level_1_text;
      TextView alertLevel1Text = ViewBindings.findChildViewById(rootView, id);
      if (alertLevel1Text == null) {
        break missingId;
      }

      id = R.id.alert_level_2_color;
      View alertLevel2Color = ViewBindings.findChildViewById(rootView, id);
      if (alertLevel2Color == null) {
        break missingId;
      }

      id = R.id.alert_level_2_text;
      TextView alertLevel2Text = ViewBindings.findChildViewById(rootView, id);
      if (alertLevel2Text == null) {
        break missingId;
      }

      id = R.id.alert_level_3_color;
      View alertLevel3Color = ViewBindings.findChildViewById(rootView, id);
      if (alertLevel3Color == null) {
        break missingId;
      }

      id = R.id.alert_level_3_text;
      TextView alertLevel3Text = ViewBindings.findChildViewById(rootView, id);
      if (alertLevel3Text == null) {
        break missingId;
      }

      id = R.id.alert_level_4_color;
      View alertLevel4Color = ViewBindings.findChildViewById(rootView, id);
      if (alertLevel4Color == null) {
        break missingId;
      }

      id = R.id.alert_level_4_text;
      TextView alertLevel4Text = ViewBindings.findChildViewById(rootView, id);
      if (alertLevel4Text == null) {
        break missingId;
      }

      id = R.id.alertMsgSendTime;
      TextView alertMsgSendTime = ViewBindings.findChildViewById(rootView, id);
      if (alertMsgSendTime == null) {
        break missingId;
      }

      id = R.id.alertMsgSubject;
      TextView alertMsgSubject = ViewBindings.findChildViewById(rootView, id);
      if (alertMsgSubject == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.changeRoleBg;
      ImageView changeRoleBg = ViewBindings.findChildViewById(rootView, id);
      if (changeRoleBg == null) {
        break missingId;
      }

      id = R.id.changeRoleVw;
      LinearLayout changeRoleVw = ViewBindings.findChildViewById(rootView, id);
      if (changeRoleVw == null) {
        break missingId;
      }

      id = R.id.dataType;
      TextView dataType = ViewBindings.findChildViewById(rootView, id);
      if (dataType == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.healthAlertTitle;
      TextView healthAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthAlertTitle == null) {
        break missingId;
      }

      id = R.id.healthName;
      TextView healthName = ViewBindings.findChildViewById(rootView, id);
      if (healthName == null) {
        break missingId;
      }

      id = R.id.hospitalBt;
      ImageView hospitalBt = ViewBindings.findChildViewById(rootView, id);
      if (hospitalBt == null) {
        break missingId;
      }

      id = R.id.hospital_inner_circle;
      View hospitalInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (hospitalInnerCircle == null) {
        break missingId;
      }

      id = R.id.hospitalVw;
      ConstraintLayout hospitalVw = ViewBindings.findChildViewById(rootView, id);
      if (hospitalVw == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.left_category;
      RelativeLayout leftCategory = ViewBindings.findChildViewById(rootView, id);
      if (leftCategory == null) {
        break missingId;
      }

      id = R.id.manageRoleVw;
      ConstraintLayout manageRoleVw = ViewBindings.findChildViewById(rootView, id);
      if (manageRoleVw == null) {
        break missingId;
      }

      id = R.id.nearHospitalBg;
      ImageView nearHospitalBg = ViewBindings.findChildViewById(rootView, id);
      if (nearHospitalBg == null) {
        break missingId;
      }

      id = R.id.nearHospitalVw;
      LinearLayout nearHospitalVw = ViewBindings.findChildViewById(rootView, id);
      if (nearHospitalVw == null) {
        break missingId;
      }

      id = R.id.outer_circle;
      View outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      id = R.id.right_category;
      RelativeLayout rightCategory = ViewBindings.findChildViewById(rootView, id);
      if (rightCategory == null) {
        break missingId;
      }

      id = R.id.role_circle;
      RelativeLayout roleCircle = ViewBindings.findChildViewById(rootView, id);
      if (roleCircle == null) {
        break missingId;
      }

      id = R.id.searHospitalBg;
      ImageView searHospitalBg = ViewBindings.findChildViewById(rootView, id);
      if (searHospitalBg == null) {
        break missingId;
      }

      id = R.id.searchHospitalVw;
      LinearLayout searchHospitalVw = ViewBindings.findChildViewById(rootView, id);
      if (searchHospitalVw == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // titleVw is first found as a plain View and checked for null like the others, then wrapped
      // by ViewTitleBinding.bind. An exception from that call propagates directly and does not go
      // through the missingId path.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      id = R.id.warning_list;
      RecyclerView warningList = ViewBindings.findChildViewById(rootView, id);
      if (warningList == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      ConstraintLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.welcomeMsg;
      TextView welcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMsg == null) {
        break missingId;
      }

      // This return is reached only when all 37 lookups succeed. The arguments follow the
      // constructor's parameter order, with the nested binding in place of the raw titleVw view,
      // and the cast of rootView requires the layout root to be a ConstraintLayout.
      return new FragmentHealthWeatherBinding((ConstraintLayout) rootView, addRoleBg, addRoleVw,
          alertLevel1Color, alertLevel1Text, alertLevel2Color, alertLevel2Text, alertLevel3Color,
          alertLevel3Text, alertLevel4Color, alertLevel4Text, alertMsgSendTime, alertMsgSubject,
          animationView, changeRoleBg, changeRoleVw, dataType, dummyStatusBar, healthAlertTitle,
          healthName, hospitalBt, hospitalInnerCircle, hospitalVw, imageView1, leftCategory,
          manageRoleVw, nearHospitalBg, nearHospitalVw, outerCircle, rightCategory, roleCircle,
          searHospitalBg, searchHospitalVw, textView, binding_titleVw, warningList, weatherLayout,
          welcomeMsg);
    }
    // This code is reached only through a break, so id is the first required ID that was not
    // found. getResourceName turns it into a readable name of the form package:id/entry, which is
    // easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers binding a tree that lacks a required view get an immediate failure naming that view,
    // never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
