/*
 * Binds the main menu grid: a ConstraintLayout root with image buttons for air quality,
 * earthquake, radar, rainfall, UV and wind speed, plus text views, three guidelines, a nested
 * RelativeLayout and a plain view. inflate creates the tree from the layout resource and hands it
 * to bind. bind looks up all twenty children by ID in alphabetical field order and returns a
 * binding only when every one exists; otherwise it throws NullPointerException naming the first
 * absent ID. The binding holds references only and sets no listeners or text.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

@SuppressWarnings("RedundantSuppression")
public final class LayoutMainMenuEdu6ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 공기질
   */
  @NonNull
  public final ImageView airQualityBtn;

  /**
   * 공기질 텍스트
   */
  @NonNull
  public final TextView airQualityBtnText;

  /**
   * 지진
   */
  @NonNull
  public final ImageView earthquakeBtn;

  /**
   * Guidelines are ConstraintLayout helpers that position sibling views. They are still required
   * here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * This matches R.id.menu_layout_btn; the underscored ID maps to this camel-case field.
   */
  @NonNull
  public final RelativeLayout menuLayoutBtn;

  /**
   * 레이더
   */
  @NonNull
  public final ImageView radarBtn;

  /**
   * 강수량
   */
  @NonNull
  public final ImageView rainfallBtn;

  /**
   * 강수량 텍스트
   */
  @NonNull
  public final TextView rainfallBtnText;

  /**
   * textView2 through textView7 are required like the buttons, so bind fails if any one of them is
   * missing from the layout.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * 자외선
   */
  @NonNull
  public final ImageView uvRayBtn;

  /**
   * 자외선 텍스트
   */
  @NonNull
  public final TextView uvRayBtnText;

  /**
   * This is typed as a plain View, so any widget carrying R.id.view passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * 풍속
   */
  @NonNull
  public final ImageView windSpeedBtn;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and it passes
   * arguments in the same order the fields are declared.
   */
  private LayoutMainMenuEdu6ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView airQualityBtn, @NonNull TextView airQualityBtnText,
      @NonNull ImageView earthquakeBtn, @NonNull Guideline guideline1,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull RelativeLayout menuLayoutBtn, @NonNull ImageView radarBtn,
      @NonNull ImageView rainfallBtn, @NonNull TextView rainfallBtnText,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull ImageView uvRayBtn, @NonNull TextView uvRayBtnText, @NonNull View view,
      @NonNull ImageView windSpeedBtn) {
    this.rootView = rootView;
    this.airQualityBtn = airQualityBtn;
    this.airQualityBtnText = airQualityBtnText;
    this.earthquakeBtn = earthquakeBtn;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.menuLayoutBtn = menuLayoutBtn;
    this.radarBtn = radarBtn;
    this.rainfallBtn = rainfallBtn;
    this.rainfallBtnText = rainfallBtnText;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.uvRayBtn = uvRayBtn;
    this.uvRayBtnText = uvRayBtnText;
    this.view = view;
    this.windSpeedBtn = windSpeedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMenuEdu6ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form: the root is inflated detached, so its layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMenuEdu6ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_menu_edu_6_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMenuEdu6ItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, and id is assigned
    // before each lookup so it names the missing view after a break. For example, if textView4
    // were absent, the first twelve lookups succeed and the message names the resource for
    // R.id.textView4.
    missingId: {
      id = R.id.airQualityBtn;
      // A child with this ID but a different view type throws ClassCastException at this
      // assignment rather than breaking out.
      ImageView airQualityBtn = ViewBindings.findChildViewById(rootView, id);
      if (airQualityBtn == null) {
        break missingId;
      }

      id = R.id.airQualityBtnText;
      TextView airQualityBtnText = ViewBindings.findChildViewById(rootView, id);
      if (airQualityBtnText == null) {
        break missingId;
      }

      id = R.id.earthquakeBtn;
      ImageView earthquakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (earthquakeBtn == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.menu_layout_btn;
      RelativeLayout menuLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuLayoutBtn == null) {
        break missingId;
      }

      id = R.id.radarBtn;
      ImageView radarBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarBtn == null) {
        break missingId;
      }

      id = R.id.rainfallBtn;
      ImageView rainfallBtn = ViewBindings.findChildViewById(rootView, id);
      if (rainfallBtn == null) {
        break missingId;
      }

      id = R.id.rainfallBtnText;
      TextView rainfallBtnText = ViewBindings.findChildViewById(rootView, id);
      if (rainfallBtnText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.uvRayBtn;
      ImageView uvRayBtn = ViewBindings.findChildViewById(rootView, id);
      if (uvRayBtn == null) {
        break missingId;
      }

      id = R.id.uvRayBtnText;
      TextView uvRayBtnText = ViewBindings.findChildViewById(rootView, id);
      if (uvRayBtnText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.windSpeedBtn;
      ImageView windSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a different root type throws ClassCastException
      // even after all twenty lookups have passed.
      return new LayoutMainMenuEdu6ItemBinding((ConstraintLayout) rootView, airQualityBtn, airQualityBtnText,
          earthquakeBtn, guideline1, guideline3, guideline4, menuLayoutBtn, radarBtn,
          rainfallBtn, rainfallBtnText, textView2, textView3, textView4, textView5, textView6,
          textView7, uvRayBtn, uvRayBtnText, view, windSpeedBtn);
    }
    // getResourceName turns the numeric ID into its package:id/name string, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
