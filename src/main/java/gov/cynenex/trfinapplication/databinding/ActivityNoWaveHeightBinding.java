/*
 * Inflates or wraps the activity_no_wave_height layout and exposes its views as typed, non-null
 * fields. Both inflate overloads end in bind, which looks up every required id under the root in a
 * fixed order and hands the results to the private constructor. The first id that is not found
 * stops the lookups and turns into an exception, so a binding object exists only when every view
 * was resolved. The root view serves as both getRoot() and pageContentLayout, and the included
 * toolbar is exposed as its own nested binding instead of a plain view.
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

/**
 * Instances come only from bind, directly or through inflate, and all fields are final, so every
 * reference stays fixed to the views that existed at bind time.
 */
public final class ActivityNoWaveHeightBinding implements ViewBinding {
  /**
   * This is the same object as pageContentLayout, because bind passes the cast root for both.
   */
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
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final LinearLayout selectDateLayout;

  /**
   * A nested binding rather than a View: the toolbar's own children are reached through this
   * object's fields, not through this class.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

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
   * Only stores the references; it performs no checks of its own and relies on bind having already
   * confirmed that each argument is non-null.
   */
  private ActivityNoWaveHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView dateTV, @NonNull Guideline guideline5,
      @NonNull ImageView infoBtn, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout7, @NonNull FrameLayout nextBtn,
      @NonNull ConstraintLayout pageContentLayout, @NonNull LinearLayout selectDateLayout,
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
    this.pageContentLayout = pageContentLayout;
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
    // Returns the layout's outer view, which is what a caller attaches to the screen, for example
    // by passing it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityNoWaveHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params against, so the root's
    // layout_ attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoWaveHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attaching is
    // always left to the next step; a true attachToParent with a null parent fails on the addView
    // call.
    View root = inflater.inflate(R.layout.activity_no_wave_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a view that was already added to the parent stays
    // attached even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityNoWaveHeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block; success returns from inside it, so the
    // statements after the block run only when a view is missing. Lookups follow a fixed order,
    // and only the first missing id in that order is reported.
    missingId: {
      id = R.id.backBtn;
      // The lookup searches the views under rootView and casts the result to the declared type; a
      // view of a different class under this id fails with ClassCastException rather than the
      // missing-view exception.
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

      // No lookup: the root itself is used, so rootView must be a ConstraintLayout or this cast
      // throws before any of the later ids are checked.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

      id = R.id.selectDateLayout;
      LinearLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      // The resource id is spelled top_trans_bar while the field is topTransBar, so a search for
      // one name will not find the other.
      id = R.id.top_trans_bar;
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // Only the toolbar's root is located here; the ids inside the toolbar are resolved by that
      // class's own bind.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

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

      // Passes the root twice, once as rootView and once as pageContentLayout, so both fields
      // refer to the same view.
      return new ActivityNoWaveHeightBinding((ConstraintLayout) rootView, backBtn, dateTV,
          guideline5, infoBtn, linearLayout1, linearLayout7, nextBtn, pageContentLayout,
          selectDateLayout, binding_topTransBar, view2, view3, view4, waveArrow1, waveArrow2,
          waveIV1, waveIV2, waveIV3, waveLayout, waveLayout1, waveLayout2, waveLayout3, waveStatusIV,
          waveStatusTV, waveTV1, waveTV2, waveTV3, weatherIV, weatherTextTV);
    }
    // getResourceName returns the full name in package:id/entry form, so a missing waveTV2
    // produces a message ending in id/waveTV2.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException even though nothing was dereferenced, so callers who
    // catch by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
