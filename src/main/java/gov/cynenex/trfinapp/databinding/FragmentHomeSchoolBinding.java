/*
 * Binds the views of the fragment_home_school layout to typed, final fields, so callers reach each
 * view without their own lookups. Either inflate method inflates the layout, attaches it to a
 * parent only on request, then hands the root to bind. bind looks up every required child by id in
 * a fixed order and builds the binding only when all of them exist. Otherwise it throws, naming
 * the first missing id. Instances hold no state beyond the views, which are set once in the
 * private constructor.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import gov.cynenex.trfinapp.R;

public final class FragmentHomeSchoolBinding implements ViewBinding {
  /**
   * Root of the layout, private and reached only through getRoot. After bind it is the same object
   * as pageContentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final LinearLayout otherLayer;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout schoolSelectLayer;

  @NonNull
  public final TextView schoolTitle;

  @NonNull
  public final ImageView sfAddSchool;

  @NonNull
  public final TextView sfBodyTemperature;

  @NonNull
  public final TextView sfDateTime;

  @NonNull
  public final TextView sfHumidity;

  @NonNull
  public final ImageView sfMoon;

  @NonNull
  public final ViewPager2 sfSchoolMainSelectViewPage;

  @NonNull
  public final LinearLayout sfTemperLayer;

  @NonNull
  public final TextView sfTemperature;

  @NonNull
  public final TextView sfTemperatureUnit;

  @NonNull
  public final ShapeableImageView sfWeatherImg;

  @NonNull
  public final TextView sfWeatherTxt;

  /**
   * Private, so bind is the only way to create an instance, and bind passes views here only after
   * every lookup has found one.
   */
  private FragmentHomeSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftArrow, @NonNull LinearLayout otherLayer,
      @NonNull ConstraintLayout pageContentLayout, @NonNull ImageView rightArrow,
      @NonNull LinearLayout schoolSelectLayer, @NonNull TextView schoolTitle,
      @NonNull ImageView sfAddSchool, @NonNull TextView sfBodyTemperature,
      @NonNull TextView sfDateTime, @NonNull TextView sfHumidity, @NonNull ImageView sfMoon,
      @NonNull ViewPager2 sfSchoolMainSelectViewPage, @NonNull LinearLayout sfTemperLayer,
      @NonNull TextView sfTemperature, @NonNull TextView sfTemperatureUnit,
      @NonNull ShapeableImageView sfWeatherImg, @NonNull TextView sfWeatherTxt) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.otherLayer = otherLayer;
    this.pageContentLayout = pageContentLayout;
    this.rightArrow = rightArrow;
    this.schoolSelectLayer = schoolSelectLayer;
    this.schoolTitle = schoolTitle;
    this.sfAddSchool = sfAddSchool;
    this.sfBodyTemperature = sfBodyTemperature;
    this.sfDateTime = sfDateTime;
    this.sfHumidity = sfHumidity;
    this.sfMoon = sfMoon;
    this.sfSchoolMainSelectViewPage = sfSchoolMainSelectViewPage;
    this.sfTemperLayer = sfTemperLayer;
    this.sfTemperature = sfTemperature;
    this.sfTemperatureUnit = sfTemperatureUnit;
    this.sfWeatherImg = sfWeatherImg;
    this.sfWeatherTxt = sfWeatherTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays unattached.
   */
  @NonNull
  public static FragmentHomeSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSchoolBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up at each step, so after a failed lookup breaks out
    // of the block, the code below can report which view was missing.
    int id;
    // Any null lookup breaks out of this labelled block, and only a run where every lookup
    // succeeds reaches the return inside it. Because the order is fixed, when several views are
    // absent only the first is reported. For example, if both sfMoon and sfWeatherTxt are missing,
    // the message names sfMoon.
    missingId: {
      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.otherLayer;
      LinearLayout otherLayer = ViewBindings.findChildViewById(rootView, id);
      if (otherLayer == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is taken by a direct cast instead.
      // A root that is not a ConstraintLayout fails here with a ClassCastException, before
      // rightArrow is looked up.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.schoolSelectLayer;
      LinearLayout schoolSelectLayer = ViewBindings.findChildViewById(rootView, id);
      if (schoolSelectLayer == null) {
        break missingId;
      }

      id = R.id.schoolTitle;
      TextView schoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (schoolTitle == null) {
        break missingId;
      }

      id = R.id.sfAddSchool;
      ImageView sfAddSchool = ViewBindings.findChildViewById(rootView, id);
      if (sfAddSchool == null) {
        break missingId;
      }

      id = R.id.sfBodyTemperature;
      TextView sfBodyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (sfBodyTemperature == null) {
        break missingId;
      }

      id = R.id.sfDateTime;
      TextView sfDateTime = ViewBindings.findChildViewById(rootView, id);
      if (sfDateTime == null) {
        break missingId;
      }

      id = R.id.sfHumidity;
      TextView sfHumidity = ViewBindings.findChildViewById(rootView, id);
      if (sfHumidity == null) {
        break missingId;
      }

      id = R.id.sfMoon;
      ImageView sfMoon = ViewBindings.findChildViewById(rootView, id);
      if (sfMoon == null) {
        break missingId;
      }

      id = R.id.sfSchoolMainSelectViewPage;
      ViewPager2 sfSchoolMainSelectViewPage = ViewBindings.findChildViewById(rootView, id);
      if (sfSchoolMainSelectViewPage == null) {
        break missingId;
      }

      id = R.id.sfTemperLayer;
      LinearLayout sfTemperLayer = ViewBindings.findChildViewById(rootView, id);
      if (sfTemperLayer == null) {
        break missingId;
      }

      id = R.id.sfTemperature;
      TextView sfTemperature = ViewBindings.findChildViewById(rootView, id);
      if (sfTemperature == null) {
        break missingId;
      }

      id = R.id.sfTemperatureUnit;
      TextView sfTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (sfTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.sfWeatherImg;
      ShapeableImageView sfWeatherImg = ViewBindings.findChildViewById(rootView, id);
      if (sfWeatherImg == null) {
        break missingId;
      }

      id = R.id.sfWeatherTxt;
      TextView sfWeatherTxt = ViewBindings.findChildViewById(rootView, id);
      if (sfWeatherTxt == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned a view. The root is cast again for the
      // rootView field.
      return new FragmentHomeSchoolBinding((ConstraintLayout) rootView, leftArrow, otherLayer,
          pageContentLayout, rightArrow, schoolSelectLayer, schoolTitle, sfAddSchool,
          sfBodyTemperature, sfDateTime, sfHumidity, sfMoon, sfSchoolMainSelectViewPage,
          sfTemperLayer, sfTemperature, sfTemperatureUnit, sfWeatherImg, sfWeatherTxt);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this exception rather than a null return, so a caller never receives
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
