/*
 * Holds typed references to the views of the activity_ocean_wind_speed layout, so callers reach
 * them as fields instead of searching by ID. Both inflate overloads end in bind, which looks up
 * each required child under the root and wraps the top_trans_bar child in its own
 * LayoutTransparentToolbarBinding. Only then does bind call the private constructor, so every
 * field of a returned object is set. A missing child ends bind with a NullPointerException naming
 * that child's resource, and a root that is not a ConstraintLayout fails a cast.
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
 * Instances come only from bind, since the constructor is private; all fields are final and fixed
 * for the life of the object.
 */
public final class ActivityOceanWindSpeedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same ConstraintLayout object that pageContentLayout holds,
   * because bind casts the one root view for both.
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
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final LinearLayout selectDateLayout;

  /**
   * Holds the nested binding built from the top_trans_bar child, not the raw view, so that child
   * is reached through LayoutTransparentToolbarBinding.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final ImageView weatherIV;

  @NonNull
  public final TextView weatherTextTV;

  @NonNull
  public final LinearLayout windDirLayout;

  @NonNull
  public final TextView windDirTextTV;

  @NonNull
  public final LinearLayout windScaleLayout;

  @NonNull
  public final TextView windScaleTV;

  private ActivityOceanWindSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView dateTV, @NonNull Guideline guideline5,
      @NonNull LinearLayout linearLayout1, @NonNull FrameLayout nextBtn,
      @NonNull ConstraintLayout pageContentLayout, @NonNull LinearLayout selectDateLayout,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull ImageView weatherIV,
      @NonNull TextView weatherTextTV, @NonNull LinearLayout windDirLayout,
      @NonNull TextView windDirTextTV, @NonNull LinearLayout windScaleLayout,
      @NonNull TextView windScaleTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateTV = dateTV;
    this.guideline5 = guideline5;
    this.linearLayout1 = linearLayout1;
    this.nextBtn = nextBtn;
    this.pageContentLayout = pageContentLayout;
    this.selectDateLayout = selectDateLayout;
    this.topTransBar = topTransBar;
    this.weatherIV = weatherIV;
    this.weatherTextTV = weatherTextTV;
    this.windDirLayout = windDirLayout;
    this.windDirTextTV = windDirTextTV;
    this.windScaleLayout = windScaleLayout;
    this.windScaleTV = windScaleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOceanWindSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and the caller places getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOceanWindSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed so the root gets layout params suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ocean_wind_speed, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a bind that throws still leaves the root added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOceanWindSpeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return below, and id
    // still holds the ID that was being looked up, so the code after the block knows which one
    // failed.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById is generic, so its result is cast to FrameLayout at this assignment; a
      // view of another class under this ID throws ClassCastException instead of reaching the null
      // check.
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

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Not looked up by ID: pageContentLayout is the root itself cast to ConstraintLayout, so it
      // has no null check and cannot trigger the missing-view message.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

      id = R.id.selectDateLayout;
      LinearLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // The found child is handed to LayoutTransparentToolbarBinding.bind, and that nested
      // binding, not the view, is what the topTransBar field stores.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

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

      id = R.id.windDirLayout;
      LinearLayout windDirLayout = ViewBindings.findChildViewById(rootView, id);
      if (windDirLayout == null) {
        break missingId;
      }

      id = R.id.windDirTextTV;
      TextView windDirTextTV = ViewBindings.findChildViewById(rootView, id);
      if (windDirTextTV == null) {
        break missingId;
      }

      id = R.id.windScaleLayout;
      LinearLayout windScaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (windScaleLayout == null) {
        break missingId;
      }

      id = R.id.windScaleTV;
      TextView windScaleTV = ViewBindings.findChildViewById(rootView, id);
      if (windScaleTV == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is cast here the same way it
      // was for pageContentLayout.
      return new ActivityOceanWindSpeedBinding((ConstraintLayout) rootView, backBtn, dateTV,
          guideline5, linearLayout1, nextBtn, pageContentLayout, selectDateLayout,
          binding_topTransBar, weatherIV, weatherTextTV, windDirLayout, windDirTextTV,
          windScaleLayout, windScaleTV);
    }
    // getResourceName turns the integer ID into its full resource name, with package, type and
    // entry, so the message is readable; it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
