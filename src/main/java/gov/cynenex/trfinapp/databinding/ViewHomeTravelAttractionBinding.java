/*
 * Binds the view_home_travel_attraction layout to twenty child fields plus the root, so callers
 * reach each view by field rather than by id. Either inflate method builds the tree and passes it
 * to bind; a caller may also call bind on a tree it inflated itself. bind looks up the children in
 * a fixed order and stops at the first one that is absent, reporting that id in a
 * NullPointerException. Only after all twenty are found does it cast the root and build the
 * binding, whose root is also exposed as backgroundLayer.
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

import gov.cynenex.trfinapp.R;

public final class ViewHomeTravelAttractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView DTName;

  @NonNull
  public final LinearLayout MTSAddSchedule;

  @NonNull
  public final ImageView MTSBtn;

  /**
   * The binding only stores this RecyclerView, and the same holds for MTSTagRV and TARecyclerview.
   * No adapter or layout manager is set here, so the caller must supply both before the list shows
   * anything.
   */
  @NonNull
  public final RecyclerView MTSContentRV;

  @NonNull
  public final TextView MTSDate;

  @NonNull
  public final ConstraintLayout MTSLayout;

  @NonNull
  public final RecyclerView MTSTagRV;

  @NonNull
  public final TextView MTSTravelTitle;

  @NonNull
  public final RelativeLayout MTSWeatherHint;

  @NonNull
  public final ImageView MTSWeatherHintClose;

  @NonNull
  public final ImageView PMTBtn;

  @NonNull
  public final LinearLayout PMTHint;

  @NonNull
  public final ImageView PMTImage;

  @NonNull
  public final ConstraintLayout PMTLayout;

  @NonNull
  public final ImageView PMTPin;

  @NonNull
  public final ImageView TABtn;

  @NonNull
  public final RelativeLayout TAContentLayout;

  @NonNull
  public final RecyclerView TARecyclerview;

  @NonNull
  public final TextView TATitle;

  @NonNull
  public final RelativeLayout TATitleLayout;

  /**
   * This field refers to the same ConstraintLayout as rootView, because bind passes the root for
   * both.
   */
  @NonNull
  public final ConstraintLayout backgroundLayer;

  /**
   * Arguments are matched by position. Several parameters share a type (five ImageViews, three
   * RecyclerViews, four TextViews), so swapping two of them in a call still compiles but wires the
   * wrong views to the fields.
   */
  private ViewHomeTravelAttractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView DTName, @NonNull LinearLayout MTSAddSchedule, @NonNull ImageView MTSBtn,
      @NonNull RecyclerView MTSContentRV, @NonNull TextView MTSDate,
      @NonNull ConstraintLayout MTSLayout, @NonNull RecyclerView MTSTagRV,
      @NonNull TextView MTSTravelTitle, @NonNull RelativeLayout MTSWeatherHint,
      @NonNull ImageView MTSWeatherHintClose, @NonNull ImageView PMTBtn,
      @NonNull LinearLayout PMTHint, @NonNull ImageView PMTImage,
      @NonNull ConstraintLayout PMTLayout, @NonNull ImageView PMTPin, @NonNull ImageView TABtn,
      @NonNull RelativeLayout TAContentLayout, @NonNull RecyclerView TARecyclerview,
      @NonNull TextView TATitle, @NonNull RelativeLayout TATitleLayout,
      @NonNull ConstraintLayout backgroundLayer) {
    this.rootView = rootView;
    this.DTName = DTName;
    this.MTSAddSchedule = MTSAddSchedule;
    this.MTSBtn = MTSBtn;
    this.MTSContentRV = MTSContentRV;
    this.MTSDate = MTSDate;
    this.MTSLayout = MTSLayout;
    this.MTSTagRV = MTSTagRV;
    this.MTSTravelTitle = MTSTravelTitle;
    this.MTSWeatherHint = MTSWeatherHint;
    this.MTSWeatherHintClose = MTSWeatherHintClose;
    this.PMTBtn = PMTBtn;
    this.PMTHint = PMTHint;
    this.PMTImage = PMTImage;
    this.PMTLayout = PMTLayout;
    this.PMTPin = PMTPin;
    this.TABtn = TABtn;
    this.TAContentLayout = TAContentLayout;
    this.TARecyclerview = TARecyclerview;
    this.TATitle = TATitle;
    this.TATitleLayout = TATitleLayout;
    this.backgroundLayer = backgroundLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTravelAttractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a parent's layout parameters
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTravelAttractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the parent only supplies layout parameters.
    // The addView below attaches the view by hand, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_home_travel_attraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTravelAttractionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // The checks run in declaration order, so when several children are absent, only the first
    // missing id is reported. For example, if both MTSDate and TATitle are absent, the error names
    // MTSDate.
    missingId: {
      id = R.id.DTName;
      // The view found is cast to the declared type when it is assigned. A child with this id but
      // a different view class fails with ClassCastException, not with the missing-id message.
      TextView DTName = ViewBindings.findChildViewById(rootView, id);
      if (DTName == null) {
        break missingId;
      }

      id = R.id.MTSAddSchedule;
      LinearLayout MTSAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (MTSAddSchedule == null) {
        break missingId;
      }

      id = R.id.MTSBtn;
      ImageView MTSBtn = ViewBindings.findChildViewById(rootView, id);
      if (MTSBtn == null) {
        break missingId;
      }

      id = R.id.MTSContentRV;
      RecyclerView MTSContentRV = ViewBindings.findChildViewById(rootView, id);
      if (MTSContentRV == null) {
        break missingId;
      }

      id = R.id.MTSDate;
      TextView MTSDate = ViewBindings.findChildViewById(rootView, id);
      if (MTSDate == null) {
        break missingId;
      }

      id = R.id.MTSLayout;
      // A nested ConstraintLayout is found like any other child. Its own children, such as any
      // inside it, are still reached through this same search from the root.
      ConstraintLayout MTSLayout = ViewBindings.findChildViewById(rootView, id);
      if (MTSLayout == null) {
        break missingId;
      }

      id = R.id.MTSTagRV;
      RecyclerView MTSTagRV = ViewBindings.findChildViewById(rootView, id);
      if (MTSTagRV == null) {
        break missingId;
      }

      id = R.id.MTSTravelTitle;
      TextView MTSTravelTitle = ViewBindings.findChildViewById(rootView, id);
      if (MTSTravelTitle == null) {
        break missingId;
      }

      id = R.id.MTSWeatherHint;
      RelativeLayout MTSWeatherHint = ViewBindings.findChildViewById(rootView, id);
      if (MTSWeatherHint == null) {
        break missingId;
      }

      id = R.id.MTSWeatherHintClose;
      ImageView MTSWeatherHintClose = ViewBindings.findChildViewById(rootView, id);
      if (MTSWeatherHintClose == null) {
        break missingId;
      }

      id = R.id.PMTBtn;
      ImageView PMTBtn = ViewBindings.findChildViewById(rootView, id);
      if (PMTBtn == null) {
        break missingId;
      }

      id = R.id.PMTHint;
      LinearLayout PMTHint = ViewBindings.findChildViewById(rootView, id);
      if (PMTHint == null) {
        break missingId;
      }

      id = R.id.PMTImage;
      ImageView PMTImage = ViewBindings.findChildViewById(rootView, id);
      if (PMTImage == null) {
        break missingId;
      }

      id = R.id.PMTLayout;
      ConstraintLayout PMTLayout = ViewBindings.findChildViewById(rootView, id);
      if (PMTLayout == null) {
        break missingId;
      }

      id = R.id.PMTPin;
      ImageView PMTPin = ViewBindings.findChildViewById(rootView, id);
      if (PMTPin == null) {
        break missingId;
      }

      id = R.id.TABtn;
      ImageView TABtn = ViewBindings.findChildViewById(rootView, id);
      if (TABtn == null) {
        break missingId;
      }

      id = R.id.TAContentLayout;
      RelativeLayout TAContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (TAContentLayout == null) {
        break missingId;
      }

      id = R.id.TARecyclerview;
      RecyclerView TARecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (TARecyclerview == null) {
        break missingId;
      }

      id = R.id.TATitle;
      TextView TATitle = ViewBindings.findChildViewById(rootView, id);
      if (TATitle == null) {
        break missingId;
      }

      id = R.id.TATitleLayout;
      RelativeLayout TATitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (TATitleLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of the wrong type therefore
      // surfaces only when the layout has all twenty children, and then as ClassCastException.
      ConstraintLayout backgroundLayer = (ConstraintLayout) rootView;

      // The argument order here must follow the constructor's parameter order exactly, with
      // backgroundLayer last.
      return new ViewHomeTravelAttractionBinding((ConstraintLayout) rootView, DTName, MTSAddSchedule,
          MTSBtn, MTSContentRV, MTSDate, MTSLayout, MTSTagRV, MTSTravelTitle, MTSWeatherHint,
          MTSWeatherHintClose, PMTBtn, PMTHint, PMTImage, PMTLayout, PMTPin, TABtn, TAContentLayout,
          TARecyclerview, TATitle, TATitleLayout, backgroundLayer);
    }
    // getResourceName turns the stored int id into a package:type/name string. For example, a
    // missing TABtn gives a message ending in id/TABtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
