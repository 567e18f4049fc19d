/*
 * Binds the views of the activity_edu_science_education layout to typed final fields. The root is
 * either produced by an inflate overload or passed in to bind. bind looks up sixteen children by
 * id in a fixed order and builds the binding only if all of them exist; otherwise it throws and
 * names the first id it could not find. Unlike the other bindings here, the root is not stored
 * under a field of its own and is cast only when the result is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

/**
 * A view binding for layout file {@code res/layout/activity_edu_science_education.xml}.
 */
public final class ActivityEduScienceEducationBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the view passed to bind, cast to ConstraintLayout when the
   * binding is constructed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view used to position other children. It is still
   * looked up and required like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout menuBtn1;

  @NonNull
  public final RelativeLayout menuBtn2;

  @NonNull
  public final RelativeLayout menuBtn3;

  @NonNull
  public final RelativeLayout menuBtn4;

  @NonNull
  public final RelativeLayout menuBtn5;

  @NonNull
  public final RelativeLayout menuBtn6;

  @NonNull
  public final RelativeLayout menuBtn7;

  @NonNull
  public final LinearLayout myContent;

  /**
   * myHandle and myContent are found by searching the whole tree under the root, independently of
   * slidingDrawer, so each must carry its own id.
   */
  @NonNull
  public final RelativeLayout myHandle;

  @NonNull
  public final ImageView rightMenuIcon;

  @NonNull
  public final TextView rightMenuTV;

  @NonNull
  public final ImageView scienceBtn;

  /**
   * Read this drawer's open state and its children through the fields above it rather than by
   * looking them up again.
   */
  @NonNull
  public final SlidingDrawer slidingDrawer;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final ImageView weatherBtn;

  /**
   * Private because bind is the only place that builds a binding, and it does so only once every
   * field value is known to be non-null.
   */
  private ActivityEduScienceEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RelativeLayout menuBtn1,
      @NonNull RelativeLayout menuBtn2, @NonNull RelativeLayout menuBtn3,
      @NonNull RelativeLayout menuBtn4, @NonNull RelativeLayout menuBtn5,
      @NonNull RelativeLayout menuBtn6, @NonNull RelativeLayout menuBtn7,
      @NonNull LinearLayout myContent, @NonNull RelativeLayout myHandle,
      @NonNull ImageView rightMenuIcon, @NonNull TextView rightMenuTV, @NonNull ImageView scienceBtn,
      @NonNull SlidingDrawer slidingDrawer, @NonNull ImageView videoBtn,
      @NonNull ImageView weatherBtn) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.menuBtn1 = menuBtn1;
    this.menuBtn2 = menuBtn2;
    this.menuBtn3 = menuBtn3;
    this.menuBtn4 = menuBtn4;
    this.menuBtn5 = menuBtn5;
    this.menuBtn6 = menuBtn6;
    this.menuBtn7 = menuBtn7;
    this.myContent = myContent;
    this.myHandle = myHandle;
    this.rightMenuIcon = rightMenuIcon;
    this.rightMenuTV = rightMenuTV;
    this.scienceBtn = scienceBtn;
    this.slidingDrawer = slidingDrawer;
    this.videoBtn = videoBtn;
    this.weatherBtn = weatherBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root has no layout params from a container and stays detached
   * until the caller adds getRoot().
   */
  @NonNull
  public static ActivityEduScienceEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduScienceEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at this point. Attaching with the inflater
    // would make it return the parent, so the root is added by hand afterward. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_edu_science_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduScienceEducationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block to the one error path below it, with
    // id left at the id that failed.
    missingId: {
      // Assigning id before each lookup is what lets the error path report the right name.
      // Reordering lookups changes which missing view is reported first when several are absent,
      // but not whether the method succeeds.
      id = R.id.guideline;
      // The view's class is checked by the implicit cast from the inferred type. A view with the
      // right id but the wrong class raises a ClassCastException, not the missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The menu_btn_1 to menu_btn_7 ids map to menuBtn1 to menuBtn7. All seven are required, so
      // removing any one from the layout makes bind throw.
      id = R.id.menu_btn_1;
      RelativeLayout menuBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn1 == null) {
        break missingId;
      }

      id = R.id.menu_btn_2;
      RelativeLayout menuBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn2 == null) {
        break missingId;
      }

      id = R.id.menu_btn_3;
      RelativeLayout menuBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn3 == null) {
        break missingId;
      }

      id = R.id.menu_btn_4;
      RelativeLayout menuBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn4 == null) {
        break missingId;
      }

      id = R.id.menu_btn_5;
      RelativeLayout menuBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn5 == null) {
        break missingId;
      }

      id = R.id.menu_btn_6;
      RelativeLayout menuBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn6 == null) {
        break missingId;
      }

      id = R.id.menu_btn_7;
      RelativeLayout menuBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn7 == null) {
        break missingId;
      }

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

      id = R.id.scienceBtn;
      ImageView scienceBtn = ViewBindings.findChildViewById(rootView, id);
      if (scienceBtn == null) {
        break missingId;
      }

      id = R.id.slidingDrawer;
      SlidingDrawer slidingDrawer = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawer == null) {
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

      // Reached only after all sixteen lookups succeed. Because the root is cast only here, a root
      // that is not a ConstraintLayout is detected after the lookups rather than before them.
      return new ActivityEduScienceEducationBinding((ConstraintLayout) rootView, guideline,
          menuBtn1, menuBtn2, menuBtn3, menuBtn4, menuBtn5, menuBtn6, menuBtn7, myContent, myHandle,
          rightMenuIcon, rightMenuTV, scienceBtn, slidingDrawer, videoBtn, weatherBtn);
    }
    // For example, a layout missing my_handle produces the message "Missing required view with ID:
    // " followed by the package name and ":id/my_handle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
