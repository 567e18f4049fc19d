/*
 * Binds the layout_city_select layout to a holder for its ConstraintLayout root and 28 TextViews.
 * These are center, east, north, outer and south, each followed by its own numbered city fields,
 * plus noSelect. inflate creates the view tree and hands it to bind, which looks up every TextView
 * by id in one fixed sequence. bind stops at the first view that is absent and throws with that
 * id's resource name. Only when all 28 are found is the constructor called, so every public field
 * of a returned binding is non-null. No method here groups or iterates the fields, so callers work
 * with each one directly.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class LayoutCitySelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView center;

  /**
   * centerCity1 to centerCity4 are four separate fields, not an array or list, so code that walks
   * them must name each one. The other groups follow the same pattern.
   */
  @NonNull
  public final TextView centerCity1;

  @NonNull
  public final TextView centerCity2;

  @NonNull
  public final TextView centerCity3;

  @NonNull
  public final TextView centerCity4;

  @NonNull
  public final TextView east;

  @NonNull
  public final TextView eastCity1;

  @NonNull
  public final TextView eastCity2;

  @NonNull
  public final TextView eastCity3;

  /**
   * noSelect belongs to no numbered group. It is bound the same way as the rest, as a required
   * TextView.
   */
  @NonNull
  public final TextView noSelect;

  @NonNull
  public final TextView north;

  @NonNull
  public final TextView northCity1;

  @NonNull
  public final TextView northCity2;

  @NonNull
  public final TextView northCity3;

  @NonNull
  public final TextView northCity4;

  @NonNull
  public final TextView northCity5;

  @NonNull
  public final TextView northCity6;

  /**
   * northCity7 is the highest-numbered field. The groups differ in size: 4 for center, 3 for east
   * and outer, 5 for south and 7 for north.
   */
  @NonNull
  public final TextView northCity7;

  @NonNull
  public final TextView outer;

  @NonNull
  public final TextView outerCity1;

  @NonNull
  public final TextView outerCity2;

  @NonNull
  public final TextView outerCity3;

  @NonNull
  public final TextView south;

  @NonNull
  public final TextView southCity1;

  @NonNull
  public final TextView southCity2;

  @NonNull
  public final TextView southCity3;

  @NonNull
  public final TextView southCity4;

  @NonNull
  public final TextView southCity5;

  /**
   * Argument order must stay aligned with the call at the end of bind. All 28 views share the type
   * TextView, so a swapped pair would still compile and would silently put one view into another's
   * field.
   */
  private LayoutCitySelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView center,
      @NonNull TextView centerCity1, @NonNull TextView centerCity2, @NonNull TextView centerCity3,
      @NonNull TextView centerCity4, @NonNull TextView east, @NonNull TextView eastCity1,
      @NonNull TextView eastCity2, @NonNull TextView eastCity3, @NonNull TextView noSelect,
      @NonNull TextView north, @NonNull TextView northCity1, @NonNull TextView northCity2,
      @NonNull TextView northCity3, @NonNull TextView northCity4, @NonNull TextView northCity5,
      @NonNull TextView northCity6, @NonNull TextView northCity7, @NonNull TextView outer,
      @NonNull TextView outerCity1, @NonNull TextView outerCity2, @NonNull TextView outerCity3,
      @NonNull TextView south, @NonNull TextView southCity1, @NonNull TextView southCity2,
      @NonNull TextView southCity3, @NonNull TextView southCity4, @NonNull TextView southCity5) {
    // Stores references only. bind has already confirmed that each one is non-null.
    this.rootView = rootView;
    this.center = center;
    this.centerCity1 = centerCity1;
    this.centerCity2 = centerCity2;
    this.centerCity3 = centerCity3;
    this.centerCity4 = centerCity4;
    this.east = east;
    this.eastCity1 = eastCity1;
    this.eastCity2 = eastCity2;
    this.eastCity3 = eastCity3;
    this.noSelect = noSelect;
    this.north = north;
    this.northCity1 = northCity1;
    this.northCity2 = northCity2;
    this.northCity3 = northCity3;
    this.northCity4 = northCity4;
    this.northCity5 = northCity5;
    this.northCity6 = northCity6;
    this.northCity7 = northCity7;
    this.outer = outer;
    this.outerCity1 = outerCity1;
    this.outerCity2 = outerCity2;
    this.outerCity3 = outerCity3;
    this.south = south;
    this.southCity1 = southCity1;
    this.southCity2 = southCity2;
    this.southCity3 = southCity3;
    this.southCity4 = southCity4;
    this.southCity5 = southCity5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. parent only supplies layout params, and the add below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCitySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow constructor order, so when several views are missing, only the first in
      // this sequence is named in the exception.
      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        // Leaves the labeled block at once with id still holding R.id.center, skipping every later
        // lookup.
        break missingId;
      }

      id = R.id.centerCity1;
      TextView centerCity1 = ViewBindings.findChildViewById(rootView, id);
      if (centerCity1 == null) {
        break missingId;
      }

      id = R.id.centerCity2;
      TextView centerCity2 = ViewBindings.findChildViewById(rootView, id);
      if (centerCity2 == null) {
        break missingId;
      }

      id = R.id.centerCity3;
      TextView centerCity3 = ViewBindings.findChildViewById(rootView, id);
      if (centerCity3 == null) {
        break missingId;
      }

      id = R.id.centerCity4;
      TextView centerCity4 = ViewBindings.findChildViewById(rootView, id);
      if (centerCity4 == null) {
        break missingId;
      }

      id = R.id.east;
      TextView east = ViewBindings.findChildViewById(rootView, id);
      if (east == null) {
        break missingId;
      }

      id = R.id.eastCity1;
      TextView eastCity1 = ViewBindings.findChildViewById(rootView, id);
      if (eastCity1 == null) {
        break missingId;
      }

      id = R.id.eastCity2;
      TextView eastCity2 = ViewBindings.findChildViewById(rootView, id);
      if (eastCity2 == null) {
        break missingId;
      }

      id = R.id.eastCity3;
      TextView eastCity3 = ViewBindings.findChildViewById(rootView, id);
      if (eastCity3 == null) {
        break missingId;
      }

      // noSelect is checked between the east and north groups, so its absence is reported ahead of
      // any missing north views.
      id = R.id.noSelect;
      TextView noSelect = ViewBindings.findChildViewById(rootView, id);
      if (noSelect == null) {
        break missingId;
      }

      id = R.id.north;
      TextView north = ViewBindings.findChildViewById(rootView, id);
      if (north == null) {
        break missingId;
      }

      id = R.id.northCity1;
      TextView northCity1 = ViewBindings.findChildViewById(rootView, id);
      if (northCity1 == null) {
        break missingId;
      }

      id = R.id.northCity2;
      TextView northCity2 = ViewBindings.findChildViewById(rootView, id);
      if (northCity2 == null) {
        break missingId;
      }

      id = R.id.northCity3;
      TextView northCity3 = ViewBindings.findChildViewById(rootView, id);
      if (northCity3 == null) {
        break missingId;
      }

      id = R.id.northCity4;
      TextView northCity4 = ViewBindings.findChildViewById(rootView, id);
      if (northCity4 == null) {
        break missingId;
      }

      id = R.id.northCity5;
      TextView northCity5 = ViewBindings.findChildViewById(rootView, id);
      if (northCity5 == null) {
        break missingId;
      }

      id = R.id.northCity6;
      TextView northCity6 = ViewBindings.findChildViewById(rootView, id);
      if (northCity6 == null) {
        break missingId;
      }

      id = R.id.northCity7;
      TextView northCity7 = ViewBindings.findChildViewById(rootView, id);
      if (northCity7 == null) {
        break missingId;
      }

      // Reaching this point means the center, east and north groups and noSelect were all found.
      id = R.id.outer;
      TextView outer = ViewBindings.findChildViewById(rootView, id);
      if (outer == null) {
        break missingId;
      }

      // The outer group is checked before south, matching the field declaration order.
      id = R.id.outerCity1;
      TextView outerCity1 = ViewBindings.findChildViewById(rootView, id);
      if (outerCity1 == null) {
        break missingId;
      }

      id = R.id.outerCity2;
      TextView outerCity2 = ViewBindings.findChildViewById(rootView, id);
      if (outerCity2 == null) {
        break missingId;
      }

      id = R.id.outerCity3;
      TextView outerCity3 = ViewBindings.findChildViewById(rootView, id);
      if (outerCity3 == null) {
        break missingId;
      }

      id = R.id.south;
      TextView south = ViewBindings.findChildViewById(rootView, id);
      if (south == null) {
        break missingId;
      }

      id = R.id.southCity1;
      TextView southCity1 = ViewBindings.findChildViewById(rootView, id);
      if (southCity1 == null) {
        break missingId;
      }

      id = R.id.southCity2;
      TextView southCity2 = ViewBindings.findChildViewById(rootView, id);
      if (southCity2 == null) {
        break missingId;
      }

      id = R.id.southCity3;
      TextView southCity3 = ViewBindings.findChildViewById(rootView, id);
      if (southCity3 == null) {
        break missingId;
      }

      id = R.id.southCity4;
      TextView southCity4 = ViewBindings.findChildViewById(rootView, id);
      if (southCity4 == null) {
        break missingId;
      }

      // This is the last lookup; passing it is the only path to the return below.
      id = R.id.southCity5;
      TextView southCity5 = ViewBindings.findChildViewById(rootView, id);
      if (southCity5 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after every child
      // was found.
      return new LayoutCitySelectBinding((ConstraintLayout) rootView, center, centerCity1,
          centerCity2, centerCity3, centerCity4, east, eastCity1, eastCity2, eastCity3, noSelect,
          north, northCity1, northCity2, northCity3, northCity4, northCity5, northCity6, northCity7,
          outer, outerCity1, outerCity2, outerCity3, south, southCity1, southCity2, southCity3,
          southCity4, southCity5);
    }
    // Reached only through a break. Example: if everything through northCity3 is found but
    // northCity4 is not, id holds R.id.northCity4, and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
