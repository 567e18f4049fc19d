/*
 * Gives the home screen typed access to 29 child views plus its root, found once by id. bind
 * checks them in the order the fields are declared, from aboutUsBtn to weatherLayout, and the
 * first absent id ends the search with a NullPointerException naming it. The weather header is not
 * stored as a raw view: its root is wrapped by ViewHomeWeatherBinding.bind, and that nested
 * binding becomes weatherLayout. This class only exposes the ten FrameLayout slots, the menu slot
 * and the nine dividers; it puts nothing into them.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Binds fragment_home: the weather header (an included view_home_weather), the menu slot, ten
 * section slots with the dividers between them, and the notice icons over the header.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutUsBtn;

  /**
   * alertN and alertNText are separate views, an ImageView and a TextView, and each is checked on
   * its own in bind.
   */
  @NonNull
  public final ImageView alertN;

  @NonNull
  public final TextView alertNText;

  /**
   * divider1 to divider9 are plain Views, so any view class with these ids passes the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * earthquakeN, notificationN, realTimeN and typhoonN are ImageViews; their ids must belong to
   * ImageView subclasses for the casts in bind to succeed.
   */
  @NonNull
  public final ImageView earthquakeN;

  /**
   * menuContainer and viewContainer1 to viewContainer10 must be FrameLayouts in the layout,
   * because the assignments in bind cast each found view to that type.
   */
  @NonNull
  public final FrameLayout menuContainer;

  /**
   * Declared as the androidx NestedScrollView, so a platform ScrollView under this id would fail
   * the cast in bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView notificationN;

  @NonNull
  public final ImageView realTimeN;

  @NonNull
  public final ImageView typhoonN;

  @NonNull
  public final FrameLayout viewContainer1;

  @NonNull
  public final FrameLayout viewContainer2;

  @NonNull
  public final FrameLayout viewContainer3;

  @NonNull
  public final FrameLayout viewContainer4;

  @NonNull
  public final FrameLayout viewContainer5;

  @NonNull
  public final FrameLayout viewContainer6;

  @NonNull
  public final FrameLayout viewContainer7;

  @NonNull
  public final FrameLayout viewContainer8;

  @NonNull
  public final FrameLayout viewContainer9;

  @NonNull
  public final FrameLayout viewContainer10;

  /**
   * Holds the nested binding built from the included layout rather than that layout's root view.
   */
  @NonNull
  public final ViewHomeWeatherBinding weatherLayout;

  /**
   * Arguments follow the same order as the lookups in bind. With 30 parameters, keep both lists in
   * step when a view is added.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutUsBtn, @NonNull ImageView alertN, @NonNull TextView alertNText, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5, @NonNull View divider6, @NonNull View divider7, @NonNull View divider8, @NonNull View divider9, @NonNull ImageView earthquakeN, @NonNull FrameLayout menuContainer, @NonNull NestedScrollView nestedScrollView, @NonNull ImageView notificationN, @NonNull ImageView realTimeN, @NonNull ImageView typhoonN, @NonNull FrameLayout viewContainer1, @NonNull FrameLayout viewContainer2, @NonNull FrameLayout viewContainer3, @NonNull FrameLayout viewContainer4, @NonNull FrameLayout viewContainer5, @NonNull FrameLayout viewContainer6, @NonNull FrameLayout viewContainer7, @NonNull FrameLayout viewContainer8, @NonNull FrameLayout viewContainer9, @NonNull FrameLayout viewContainer10, @NonNull ViewHomeWeatherBinding weatherLayout) {
    this.rootView = rootView;
    this.aboutUsBtn = aboutUsBtn;
    this.alertN = alertN;
    this.alertNText = alertNText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.earthquakeN = earthquakeN;
    this.menuContainer = menuContainer;
    this.nestedScrollView = nestedScrollView;
    this.notificationN = notificationN;
    this.realTimeN = realTimeN;
    this.typhoonN = typhoonN;
    this.viewContainer1 = viewContainer1;
    this.viewContainer2 = viewContainer2;
    this.viewContainer3 = viewContainer3;
    this.viewContainer4 = viewContainer4;
    this.viewContainer5 = viewContainer5;
    this.viewContainer6 = viewContainer6;
    this.viewContainer7 = viewContainer7;
    this.viewContainer8 = viewContainer8;
    this.viewContainer9 = viewContainer9;
    this.viewContainer10 = viewContainer10;
    this.weatherLayout = weatherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; no lookup happens after bind.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching, so the root's layout params are not derived
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, false keeps inflate from attaching. parent only supplies layout
    // params, and the manual addView below needs it non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always names the most recent lookup, so the code after this block knows which of the 29
    // ids failed.
    missingId: {
      id = R.id.aboutUsBtn;
      ImageView aboutUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsBtn == null) {
        break missingId;
      }

      id = R.id.alertN;
      ImageView alertN = ViewBindings.findChildViewById(rootView, id);
      if (alertN == null) {
        break missingId;
      }

      id = R.id.alertNText;
      TextView alertNText = ViewBindings.findChildViewById(rootView, id);
      if (alertNText == null) {
        break missingId;
      }

      // Dividers are checked one by one. A layout with divider1 to divider8 but no divider9 still
      // fails at R.id.divider9, after all the earlier lookups.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.earthquakeN;
      ImageView earthquakeN = ViewBindings.findChildViewById(rootView, id);
      if (earthquakeN == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // A missing scroll view is reported only after earthquakeN and menuContainer have been
      // found, since checks never skip ahead.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notificationN;
      ImageView notificationN = ViewBindings.findChildViewById(rootView, id);
      if (notificationN == null) {
        break missingId;
      }

      id = R.id.realTimeN;
      ImageView realTimeN = ViewBindings.findChildViewById(rootView, id);
      if (realTimeN == null) {
        break missingId;
      }

      id = R.id.typhoonN;
      ImageView typhoonN = ViewBindings.findChildViewById(rootView, id);
      if (typhoonN == null) {
        break missingId;
      }

      // Container slots are checked in numeric order, so viewContainer10 is looked up last among
      // them, just before weatherLayout.
      id = R.id.viewContainer1;
      FrameLayout viewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer1 == null) {
        break missingId;
      }

      id = R.id.viewContainer2;
      FrameLayout viewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer2 == null) {
        break missingId;
      }

      id = R.id.viewContainer3;
      FrameLayout viewContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer3 == null) {
        break missingId;
      }

      id = R.id.viewContainer4;
      FrameLayout viewContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer4 == null) {
        break missingId;
      }

      id = R.id.viewContainer5;
      FrameLayout viewContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer5 == null) {
        break missingId;
      }

      id = R.id.viewContainer6;
      FrameLayout viewContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer6 == null) {
        break missingId;
      }

      id = R.id.viewContainer7;
      FrameLayout viewContainer7 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer7 == null) {
        break missingId;
      }

      id = R.id.viewContainer8;
      FrameLayout viewContainer8 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer8 == null) {
        break missingId;
      }

      id = R.id.viewContainer9;
      FrameLayout viewContainer9 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer9 == null) {
        break missingId;
      }

      id = R.id.viewContainer10;
      FrameLayout viewContainer10 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer10 == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      // Looked up as a plain View because it is only handed to ViewHomeWeatherBinding.bind, which
      // accepts a View.
      View weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }
      // Runs only after the included root was found and before the constructor, so an exception
      // from this call propagates out of bind instead of reaching the missingId message below.
      ViewHomeWeatherBinding binding_weatherLayout = ViewHomeWeatherBinding.bind(weatherLayout);

      // Reaching here means all 29 lookups succeeded; rootView must also be a ConstraintLayout or
      // the cast throws.
      return new FragmentHomeBinding((ConstraintLayout) rootView, aboutUsBtn, alertN, alertNText, divider1, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9, earthquakeN, menuContainer, nestedScrollView, notificationN, realTimeN, typhoonN, viewContainer1, viewContainer2, viewContainer3, viewContainer4, viewContainer5, viewContainer6, viewContainer7, viewContainer8, viewContainer9, viewContainer10, binding_weatherLayout);
    }
    // Example: with every view present but alertNText missing, the third lookup breaks, id is
    // R.id.alertNText, and the message ends in :id/alertNText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
