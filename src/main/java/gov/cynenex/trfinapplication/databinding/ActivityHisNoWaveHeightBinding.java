/*
 * Gives typed access to the root ConstraintLayout and twenty-eight named parts of the
 * activity_his_no_wave_height layout: a date row, three wave image and text slots with two arrows,
 * a wave status line, a weather icon and text, and an included transparent toolbar. The inflate
 * overloads inflate the layout and pass its root to bind, which finds each id under the root in a
 * fixed order and gives up at the first one missing. The toolbar is the one part held as a nested
 * binding instead of a raw view; all the others are plain view references filled once by the
 * private constructor.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityHisNoWaveHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final LinearLayout selectDateLayout;

  /**
   * A binding object, not a View: callers reach the included toolbar's contents through it, while
   * the top_trans_bar view itself is what bind found under the root.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  /**
   * Typed only as View, like view3 and view4, so through these fields only methods common to every
   * View can be called without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final ImageView waveArrow1;

  @NonNull
  public final ImageView waveArrow2;

  @NonNull
  public final ImageView waveIV1;

  @NonNull
  public final ImageView waveIV2;

  @NonNull
  public final ImageView waveIV3;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView; both share the
   * ConstraintLayout type but are different objects.
   */
  @NonNull
  public final ConstraintLayout waveLayout;

  @NonNull
  public final LinearLayout waveLayout1;

  @NonNull
  public final LinearLayout waveLayout2;

  @NonNull
  public final LinearLayout waveLayout3;

  @NonNull
  public final ImageView waveStatusIV;

  @NonNull
  public final TextView waveStatusTV;

  @NonNull
  public final TextView waveTV1;

  @NonNull
  public final TextView waveTV2;

  @NonNull
  public final TextView waveTV3;

  @NonNull
  public final ImageView weatherIV;

  @NonNull
  public final TextView weatherTextTV;

  /**
   * Private so that instances come only from bind, once every argument has passed its null check
   * and the toolbar has been wrapped in its own binding.
   */
  private ActivityHisNoWaveHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView dateTV, @NonNull Guideline guideline5,
      @NonNull ImageView infoBtn, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout7, @NonNull FrameLayout nextBtn,
      @NonNull LinearLayout selectDateLayout,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull ImageView waveArrow1,
      @NonNull ImageView waveArrow2, @NonNull ImageView waveIV1, @NonNull ImageView waveIV2,
      @NonNull ImageView waveIV3, @NonNull ConstraintLayout waveLayout,
      @NonNull LinearLayout waveLayout1, @NonNull LinearLayout waveLayout2,
      @NonNull LinearLayout waveLayout3, @NonNull ImageView waveStatusIV,
      @NonNull TextView waveStatusTV, @NonNull TextView waveTV1, @NonNull TextView waveTV2,
      @NonNull TextView waveTV3, @NonNull ImageView weatherIV, @NonNull TextView weatherTextTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateTV = dateTV;
    this.guideline5 = guideline5;
    this.infoBtn = infoBtn;
    this.linearLayout1 = linearLayout1;
    this.linearLayout7 = linearLayout7;
    this.nextBtn = nextBtn;
    this.selectDateLayout = selectDateLayout;
    this.topTransBar = topTransBar;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.waveArrow1 = waveArrow1;
    this.waveArrow2 = waveArrow2;
    this.waveIV1 = waveIV1;
    this.waveIV2 = waveIV2;
    this.waveIV3 = waveIV3;
    this.waveLayout = waveLayout;
    this.waveLayout1 = waveLayout1;
    this.waveLayout2 = waveLayout2;
    this.waveLayout3 = waveLayout3;
    this.waveStatusIV = waveStatusIV;
    this.waveStatusTV = waveStatusTV;
    this.waveTV1 = waveTV1;
    this.waveTV2 = waveTV2;
    this.waveTV3 = waveTV3;
    this.weatherIV = weatherIV;
    this.weatherTextTV = weatherTextTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisNoWaveHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the inflated root has no container layout params and
    // is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisNoWaveHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so that inflate returns the layout's own root
    // rather than the parent; bind needs that root to find the ids beneath it.
    View root = inflater.inflate(R.layout.activity_his_no_wave_height, parent, false);
    // With attachToParent true the parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisNoWaveHeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check below breaks out of this block, skipping the constructor call and going to the
    // exception with id left at the failed lookup.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.selectDateLayout;
      LinearLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      // The include's id is looked up as a bare View first, so its absence is reported like any
      // other missing id, before it is wrapped.
      id = R.id.top_trans_bar;
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the later lookups, so the toolbar's
      // own bind runs even if a view further down is then found missing.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      // Found as a plain View, so any view class under this id is accepted; only the lookups typed
      // to a narrower class can fail on a wrong class.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.waveArrow1;
      ImageView waveArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (waveArrow1 == null) {
        break missingId;
      }

      id = R.id.waveArrow2;
      ImageView waveArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (waveArrow2 == null) {
        break missingId;
      }

      id = R.id.waveIV1;
      ImageView waveIV1 = ViewBindings.findChildViewById(rootView, id);
      if (waveIV1 == null) {
        break missingId;
      }

      id = R.id.waveIV2;
      ImageView waveIV2 = ViewBindings.findChildViewById(rootView, id);
      if (waveIV2 == null) {
        break missingId;
      }

      id = R.id.waveIV3;
      ImageView waveIV3 = ViewBindings.findChildViewById(rootView, id);
      if (waveIV3 == null) {
        break missingId;
      }

      // This id must resolve to a ConstraintLayout; a different class under it would fail with a
      // ClassCastException when the result is assigned.
      id = R.id.waveLayout;
      ConstraintLayout waveLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveLayout == null) {
        break missingId;
      }

      id = R.id.waveLayout1;
      LinearLayout waveLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (waveLayout1 == null) {
        break missingId;
      }

      id = R.id.waveLayout2;
      LinearLayout waveLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (waveLayout2 == null) {
        break missingId;
      }

      id = R.id.waveLayout3;
      LinearLayout waveLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (waveLayout3 == null) {
        break missingId;
      }

      id = R.id.waveStatusIV;
      ImageView waveStatusIV = ViewBindings.findChildViewById(rootView, id);
      if (waveStatusIV == null) {
        break missingId;
      }

      id = R.id.waveStatusTV;
      TextView waveStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (waveStatusTV == null) {
        break missingId;
      }

      id = R.id.waveTV1;
      TextView waveTV1 = ViewBindings.findChildViewById(rootView, id);
      if (waveTV1 == null) {
        break missingId;
      }

      id = R.id.waveTV2;
      TextView waveTV2 = ViewBindings.findChildViewById(rootView, id);
      if (waveTV2 == null) {
        break missingId;
      }

      id = R.id.waveTV3;
      TextView waveTV3 = ViewBindings.findChildViewById(rootView, id);
      if (waveTV3 == null) {
        break missingId;
      }

      id = R.id.weatherIV;
      ImageView weatherIV = ViewBindings.findChildViewById(rootView, id);
      if (weatherIV == null) {
        break missingId;
      }

      id = R.id.weatherTextTV;
      TextView weatherTextTV = ViewBindings.findChildViewById(rootView, id);
      if (weatherTextTV == null) {
        break missingId;
      }

      // The nested toolbar binding, not the raw topTransBar View, is passed on; the cast of
      // rootView requires the layout's top element to be a ConstraintLayout.
      return new ActivityHisNoWaveHeightBinding((ConstraintLayout) rootView, backBtn, dateTV,
          guideline5, infoBtn, linearLayout1, linearLayout7, nextBtn, selectDateLayout,
          binding_topTransBar, view2, view3, view4, waveArrow1, waveArrow2, waveIV1, waveIV2,
          waveIV3, waveLayout, waveLayout1, waveLayout2, waveLayout3, waveStatusIV, waveStatusTV,
          waveTV1, waveTV2, waveTV3, weatherIV, weatherTextTV);
    }
    // Example: if every lookup through waveIV3 succeeds but waveLayout is missing, id equals
    // R.id.waveLayout, and the message names a resource of the form package:id/waveLayout; later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
