/*
 * Gives typed, final references to the children of the fragment_ss_no_main layout, so callers
 * reach each view through a field instead of repeated lookups. Control runs from either inflate
 * overload into bind. bind finds each required child by resource ID in a fixed order and passes
 * all of them, with the root, to the private constructor. The instance holds only view references
 * and shares no other state; callers must get it from inflate or bind before reading any field. If
 * any listed ID is absent, bind throws, naming the first missing ID, and no partly filled binding
 * is returned.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Implements ViewBinding only through getRoot. Every field is final and set once, so an instance
 * stays tied to a single inflated hierarchy; inflating or binding again yields a new instance
 * rather than updating this one.
 */
public final class FragmentSsNoMainBinding implements ViewBinding {
  /**
   * Holds the exact view that bind received, typed as ConstraintLayout because bind casts it. A
   * layout whose root is another type fails with ClassCastException, but only after all child
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below matches an R.id of the same name, except warningBtmSpace. None is null
   * after construction, because bind throws before building the binding if any lookup fails. The
   * declared type is what the found view is cast to, so changing an element's type in the layout
   * needs the same change here, in the constructor and in bind.
   */
  @NonNull
  public final ImageView monitorAlert;

  @NonNull
  public final ImageView monitorBg;

  @NonNull
  public final ImageView monitorBtmBg;

  @NonNull
  public final TextView monitorLocAreaSelectText;

  @NonNull
  public final TextView monitorLocCitySelectText;

  /**
   * Declared as plain View, so any View subclass in the layout satisfies the lookup; only View
   * methods are reachable through this field without a further cast.
   */
  @NonNull
  public final View monitorLocSelectBg;

  @NonNull
  public final View monitorLocSelectDiv;

  @NonNull
  public final ImageView monitorMapBtn;

  @NonNull
  public final TextView monitorMapText;

  @NonNull
  public final ImageView monitorMoreArrow;

  @NonNull
  public final ImageView monitorPin;

  /**
   * Declared as RecyclerView, so the element with this ID must be a RecyclerView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView monitorRecyclerView;

  @NonNull
  public final TextView monitorTitle;

  /**
   * Typed as NestedScrollView, so the layout element with the scrollView ID must be one, or bind
   * fails at its cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View seaTempBg;

  @NonNull
  public final TextView seaTempText;

  @NonNull
  public final TextView seaTempTitle;

  @NonNull
  public final ImageView surfBg;

  @NonNull
  public final ImageView surfIndexIcon;

  @NonNull
  public final ImageView surfLevelImg;

  @NonNull
  public final TextView surfLocAreaSelectText;

  @NonNull
  public final TextView surfLocCitySelectText;

  @NonNull
  public final View surfLocSelectBg;

  @NonNull
  public final View surfLocSelectDiv;

  @NonNull
  public final ImageView surfMapBtn;

  @NonNull
  public final TextView surfMapText;

  @NonNull
  public final ImageView surfMoreBtn;

  @NonNull
  public final TextView surfMoreText;

  @NonNull
  public final ImageView surfPin;

  @NonNull
  public final ImageView surfTimeBack;

  @NonNull
  public final ImageView surfTimeNext;

  @NonNull
  public final TextView surfTimeText;

  @NonNull
  public final TextView surfTitle;

  @NonNull
  public final View swellHeightBg;

  @NonNull
  public final TextView swellHeightText;

  @NonNull
  public final TextView swellHeightTitle;

  @NonNull
  public final View swellPeriodBg;

  @NonNull
  public final TextView swellPeriodText;

  @NonNull
  public final TextView swellPeriodTitle;

  /**
   * Unlike every other field, this one is filled from the snake_case ID warning_btm_space.
   * Renaming that ID in the layout means changing the R.id reference in bind, not just this field.
   */
  @NonNull
  public final View warningBtmSpace;

  @NonNull
  public final TextView warningLocAreaSelectText;

  @NonNull
  public final TextView warningLocCitySelectText;

  @NonNull
  public final View warningLocSelectBg;

  @NonNull
  public final View warningLocSelectDiv;

  @NonNull
  public final ImageView warningMapBtn;

  @NonNull
  public final TextView warningMapText;

  @NonNull
  public final ImageView warningMoreBtn;

  @NonNull
  public final TextView warningMoreText;

  @NonNull
  public final ImageView warningPin;

  @NonNull
  public final ImageView warningSeaActAlertHint;

  @NonNull
  public final ImageView warningSeaActAlertImg;

  @NonNull
  public final ImageView warningSwimAlertImg;

  @NonNull
  public final ImageView warningTimeBack;

  @NonNull
  public final ImageView warningTimeNext;

  @NonNull
  public final TextView warningTimeText;

  @NonNull
  public final TextView warningTitle;

  /**
   * Private, so bind is the only path that builds an instance, and it calls this only after all 56
   * lookups returned non-null. Parameters are positional and many share a type (ImageView,
   * TextView, View). Reordering them here or at the call in bind still compiles but silently wires
   * fields to the wrong views.
   */
  private FragmentSsNoMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView monitorAlert, @NonNull ImageView monitorBg, @NonNull ImageView monitorBtmBg,
      @NonNull TextView monitorLocAreaSelectText, @NonNull TextView monitorLocCitySelectText,
      @NonNull View monitorLocSelectBg, @NonNull View monitorLocSelectDiv,
      @NonNull ImageView monitorMapBtn, @NonNull TextView monitorMapText,
      @NonNull ImageView monitorMoreArrow, @NonNull ImageView monitorPin,
      @NonNull RecyclerView monitorRecyclerView, @NonNull TextView monitorTitle,
      @NonNull NestedScrollView scrollView, @NonNull View seaTempBg, @NonNull TextView seaTempText,
      @NonNull TextView seaTempTitle, @NonNull ImageView surfBg, @NonNull ImageView surfIndexIcon,
      @NonNull ImageView surfLevelImg, @NonNull TextView surfLocAreaSelectText,
      @NonNull TextView surfLocCitySelectText, @NonNull View surfLocSelectBg,
      @NonNull View surfLocSelectDiv, @NonNull ImageView surfMapBtn, @NonNull TextView surfMapText,
      @NonNull ImageView surfMoreBtn, @NonNull TextView surfMoreText, @NonNull ImageView surfPin,
      @NonNull ImageView surfTimeBack, @NonNull ImageView surfTimeNext,
      @NonNull TextView surfTimeText, @NonNull TextView surfTitle, @NonNull View swellHeightBg,
      @NonNull TextView swellHeightText, @NonNull TextView swellHeightTitle,
      @NonNull View swellPeriodBg, @NonNull TextView swellPeriodText,
      @NonNull TextView swellPeriodTitle, @NonNull View warningBtmSpace,
      @NonNull TextView warningLocAreaSelectText, @NonNull TextView warningLocCitySelectText,
      @NonNull View warningLocSelectBg, @NonNull View warningLocSelectDiv,
      @NonNull ImageView warningMapBtn, @NonNull TextView warningMapText,
      @NonNull ImageView warningMoreBtn, @NonNull TextView warningMoreText,
      @NonNull ImageView warningPin, @NonNull ImageView warningSeaActAlertHint,
      @NonNull ImageView warningSeaActAlertImg, @NonNull ImageView warningSwimAlertImg,
      @NonNull ImageView warningTimeBack, @NonNull ImageView warningTimeNext,
      @NonNull TextView warningTimeText, @NonNull TextView warningTitle) {
    // Stores references to the views bind found. The views stay owned by the hierarchy under
    // rootView, so changes made through a field show on screen.
    this.rootView = rootView;
    this.monitorAlert = monitorAlert;
    this.monitorBg = monitorBg;
    this.monitorBtmBg = monitorBtmBg;
    this.monitorLocAreaSelectText = monitorLocAreaSelectText;
    this.monitorLocCitySelectText = monitorLocCitySelectText;
    this.monitorLocSelectBg = monitorLocSelectBg;
    this.monitorLocSelectDiv = monitorLocSelectDiv;
    this.monitorMapBtn = monitorMapBtn;
    this.monitorMapText = monitorMapText;
    this.monitorMoreArrow = monitorMoreArrow;
    this.monitorPin = monitorPin;
    this.monitorRecyclerView = monitorRecyclerView;
    this.monitorTitle = monitorTitle;
    this.scrollView = scrollView;
    this.seaTempBg = seaTempBg;
    this.seaTempText = seaTempText;
    this.seaTempTitle = seaTempTitle;
    this.surfBg = surfBg;
    this.surfIndexIcon = surfIndexIcon;
    this.surfLevelImg = surfLevelImg;
    this.surfLocAreaSelectText = surfLocAreaSelectText;
    this.surfLocCitySelectText = surfLocCitySelectText;
    this.surfLocSelectBg = surfLocSelectBg;
    this.surfLocSelectDiv = surfLocSelectDiv;
    this.surfMapBtn = surfMapBtn;
    this.surfMapText = surfMapText;
    this.surfMoreBtn = surfMoreBtn;
    this.surfMoreText = surfMoreText;
    this.surfPin = surfPin;
    this.surfTimeBack = surfTimeBack;
    this.surfTimeNext = surfTimeNext;
    this.surfTimeText = surfTimeText;
    this.surfTitle = surfTitle;
    this.swellHeightBg = swellHeightBg;
    this.swellHeightText = swellHeightText;
    this.swellHeightTitle = swellHeightTitle;
    this.swellPeriodBg = swellPeriodBg;
    this.swellPeriodText = swellPeriodText;
    this.swellPeriodTitle = swellPeriodTitle;
    this.warningBtmSpace = warningBtmSpace;
    this.warningLocAreaSelectText = warningLocAreaSelectText;
    this.warningLocCitySelectText = warningLocCitySelectText;
    this.warningLocSelectBg = warningLocSelectBg;
    this.warningLocSelectDiv = warningLocSelectDiv;
    this.warningMapBtn = warningMapBtn;
    this.warningMapText = warningMapText;
    this.warningMoreBtn = warningMoreBtn;
    this.warningMoreText = warningMoreText;
    this.warningPin = warningPin;
    this.warningSeaActAlertHint = warningSeaActAlertHint;
    this.warningSeaActAlertImg = warningSeaActAlertImg;
    this.warningSwimAlertImg = warningSwimAlertImg;
    this.warningTimeBack = warningTimeBack;
    this.warningTimeNext = warningTimeNext;
    this.warningTimeText = warningTimeText;
    this.warningTitle = warningTitle;
  }

  /**
   * Returns the same root that bind received; after inflate this is the layout's own root view,
   * whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. LayoutInflater then has no parent to build the root's
   * layout params from, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentSsNoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the root. When attachToParent is false, parent only guides inflation and may be null.
   */
  @NonNull
  public static FragmentSsNoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent. bind needs that root to search its children and to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_ss_no_main, parent, false);
    // Attaching is done by hand after inflation, which keeps root pointing at the inflated view in
    // both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching. A layout missing a required ID therefore throws after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only ones built by inflate. Each lookup uses
   * ViewBindings.findChildViewById, which searches the children of rootView, so the root's own ID
   * is never matched. Returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentSsNoMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block lets every failed lookup jump to the same error path below. The return at
    // the end of the block is reached only when no break ran.
    missingId: {
      // id is set before each lookup, not after, so that when a break happens it still holds the
      // ID that was just searched for and not found.
      id = R.id.monitorAlert;
      ImageView monitorAlert = ViewBindings.findChildViewById(rootView, id);
      if (monitorAlert == null) {
        break missingId;
      }

      id = R.id.monitorBg;
      ImageView monitorBg = ViewBindings.findChildViewById(rootView, id);
      if (monitorBg == null) {
        break missingId;
      }

      // Example: if monitorAlert and monitorBg are found but monitorBtmBg is not, the break below
      // leaves id equal to R.id.monitorBtmBg. Later lookups are skipped, and the message names
      // monitorBtmBg.
      id = R.id.monitorBtmBg;
      ImageView monitorBtmBg = ViewBindings.findChildViewById(rootView, id);
      if (monitorBtmBg == null) {
        break missingId;
      }

      id = R.id.monitorLocAreaSelectText;
      TextView monitorLocAreaSelectText = ViewBindings.findChildViewById(rootView, id);
      if (monitorLocAreaSelectText == null) {
        break missingId;
      }

      id = R.id.monitorLocCitySelectText;
      TextView monitorLocCitySelectText = ViewBindings.findChildViewById(rootView, id);
      if (monitorLocCitySelectText == null) {
        break missingId;
      }

      id = R.id.monitorLocSelectBg;
      View monitorLocSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (monitorLocSelectBg == null) {
        break missingId;
      }

      id = R.id.monitorLocSelectDiv;
      View monitorLocSelectDiv = ViewBindings.findChildViewById(rootView, id);
      if (monitorLocSelectDiv == null) {
        break missingId;
      }

      id = R.id.monitorMapBtn;
      ImageView monitorMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (monitorMapBtn == null) {
        break missingId;
      }

      id = R.id.monitorMapText;
      TextView monitorMapText = ViewBindings.findChildViewById(rootView, id);
      if (monitorMapText == null) {
        break missingId;
      }

      id = R.id.monitorMoreArrow;
      ImageView monitorMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (monitorMoreArrow == null) {
        break missingId;
      }

      id = R.id.monitorPin;
      ImageView monitorPin = ViewBindings.findChildViewById(rootView, id);
      if (monitorPin == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the cast to RecyclerView happens on this
      // assignment. A view of another type throws ClassCastException here rather than reaching the
      // missing-view path.
      id = R.id.monitorRecyclerView;
      RecyclerView monitorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monitorRecyclerView == null) {
        break missingId;
      }

      id = R.id.monitorTitle;
      TextView monitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (monitorTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seaTempBg;
      View seaTempBg = ViewBindings.findChildViewById(rootView, id);
      if (seaTempBg == null) {
        break missingId;
      }

      id = R.id.seaTempText;
      TextView seaTempText = ViewBindings.findChildViewById(rootView, id);
      if (seaTempText == null) {
        break missingId;
      }

      id = R.id.seaTempTitle;
      TextView seaTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (seaTempTitle == null) {
        break missingId;
      }

      id = R.id.surfBg;
      ImageView surfBg = ViewBindings.findChildViewById(rootView, id);
      if (surfBg == null) {
        break missingId;
      }

      id = R.id.surfIndexIcon;
      ImageView surfIndexIcon = ViewBindings.findChildViewById(rootView, id);
      if (surfIndexIcon == null) {
        break missingId;
      }

      id = R.id.surfLevelImg;
      ImageView surfLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (surfLevelImg == null) {
        break missingId;
      }

      id = R.id.surfLocAreaSelectText;
      TextView surfLocAreaSelectText = ViewBindings.findChildViewById(rootView, id);
      if (surfLocAreaSelectText == null) {
        break missingId;
      }

      id = R.id.surfLocCitySelectText;
      TextView surfLocCitySelectText = ViewBindings.findChildViewById(rootView, id);
      if (surfLocCitySelectText == null) {
        break missingId;
      }

      id = R.id.surfLocSelectBg;
      View surfLocSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (surfLocSelectBg == null) {
        break missingId;
      }

      id = R.id.surfLocSelectDiv;
      View surfLocSelectDiv = ViewBindings.findChildViewById(rootView, id);
      if (surfLocSelectDiv == null) {
        break missingId;
      }

      id = R.id.surfMapBtn;
      ImageView surfMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (surfMapBtn == null) {
        break missingId;
      }

      id = R.id.surfMapText;
      TextView surfMapText = ViewBindings.findChildViewById(rootView, id);
      if (surfMapText == null) {
        break missingId;
      }

      id = R.id.surfMoreBtn;
      ImageView surfMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (surfMoreBtn == null) {
        break missingId;
      }

      id = R.id.surfMoreText;
      TextView surfMoreText = ViewBindings.findChildViewById(rootView, id);
      if (surfMoreText == null) {
        break missingId;
      }

      id = R.id.surfPin;
      ImageView surfPin = ViewBindings.findChildViewById(rootView, id);
      if (surfPin == null) {
        break missingId;
      }

      id = R.id.surfTimeBack;
      ImageView surfTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (surfTimeBack == null) {
        break missingId;
      }

      id = R.id.surfTimeNext;
      ImageView surfTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (surfTimeNext == null) {
        break missingId;
      }

      id = R.id.surfTimeText;
      TextView surfTimeText = ViewBindings.findChildViewById(rootView, id);
      if (surfTimeText == null) {
        break missingId;
      }

      id = R.id.surfTitle;
      TextView surfTitle = ViewBindings.findChildViewById(rootView, id);
      if (surfTitle == null) {
        break missingId;
      }

      id = R.id.swellHeightBg;
      View swellHeightBg = ViewBindings.findChildViewById(rootView, id);
      if (swellHeightBg == null) {
        break missingId;
      }

      id = R.id.swellHeightText;
      TextView swellHeightText = ViewBindings.findChildViewById(rootView, id);
      if (swellHeightText == null) {
        break missingId;
      }

      id = R.id.swellHeightTitle;
      TextView swellHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (swellHeightTitle == null) {
        break missingId;
      }

      id = R.id.swellPeriodBg;
      View swellPeriodBg = ViewBindings.findChildViewById(rootView, id);
      if (swellPeriodBg == null) {
        break missingId;
      }

      id = R.id.swellPeriodText;
      TextView swellPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (swellPeriodText == null) {
        break missingId;
      }

      id = R.id.swellPeriodTitle;
      TextView swellPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (swellPeriodTitle == null) {
        break missingId;
      }

      // Uses the ID warning_btm_space while the local and field are named warningBtmSpace; this is
      // the one lookup whose ID and field names differ.
      id = R.id.warning_btm_space;
      View warningBtmSpace = ViewBindings.findChildViewById(rootView, id);
      if (warningBtmSpace == null) {
        break missingId;
      }

      id = R.id.warningLocAreaSelectText;
      TextView warningLocAreaSelectText = ViewBindings.findChildViewById(rootView, id);
      if (warningLocAreaSelectText == null) {
        break missingId;
      }

      id = R.id.warningLocCitySelectText;
      TextView warningLocCitySelectText = ViewBindings.findChildViewById(rootView, id);
      if (warningLocCitySelectText == null) {
        break missingId;
      }

      id = R.id.warningLocSelectBg;
      View warningLocSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (warningLocSelectBg == null) {
        break missingId;
      }

      id = R.id.warningLocSelectDiv;
      View warningLocSelectDiv = ViewBindings.findChildViewById(rootView, id);
      if (warningLocSelectDiv == null) {
        break missingId;
      }

      id = R.id.warningMapBtn;
      ImageView warningMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (warningMapBtn == null) {
        break missingId;
      }

      id = R.id.warningMapText;
      TextView warningMapText = ViewBindings.findChildViewById(rootView, id);
      if (warningMapText == null) {
        break missingId;
      }

      id = R.id.warningMoreBtn;
      ImageView warningMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (warningMoreBtn == null) {
        break missingId;
      }

      id = R.id.warningMoreText;
      TextView warningMoreText = ViewBindings.findChildViewById(rootView, id);
      if (warningMoreText == null) {
        break missingId;
      }

      id = R.id.warningPin;
      ImageView warningPin = ViewBindings.findChildViewById(rootView, id);
      if (warningPin == null) {
        break missingId;
      }

      id = R.id.warningSeaActAlertHint;
      ImageView warningSeaActAlertHint = ViewBindings.findChildViewById(rootView, id);
      if (warningSeaActAlertHint == null) {
        break missingId;
      }

      id = R.id.warningSeaActAlertImg;
      ImageView warningSeaActAlertImg = ViewBindings.findChildViewById(rootView, id);
      if (warningSeaActAlertImg == null) {
        break missingId;
      }

      id = R.id.warningSwimAlertImg;
      ImageView warningSwimAlertImg = ViewBindings.findChildViewById(rootView, id);
      if (warningSwimAlertImg == null) {
        break missingId;
      }

      id = R.id.warningTimeBack;
      ImageView warningTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (warningTimeBack == null) {
        break missingId;
      }

      id = R.id.warningTimeNext;
      ImageView warningTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (warningTimeNext == null) {
        break missingId;
      }

      id = R.id.warningTimeText;
      TextView warningTimeText = ViewBindings.findChildViewById(rootView, id);
      if (warningTimeText == null) {
        break missingId;
      }

      // Last of the 56 lookups. The order of these blocks only decides which ID is reported when
      // several are missing, since the first failure stops the search.
      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // children were found. Arguments must follow the constructor's parameter order exactly.
      return new FragmentSsNoMainBinding((ConstraintLayout) rootView, monitorAlert, monitorBg,
          monitorBtmBg, monitorLocAreaSelectText, monitorLocCitySelectText, monitorLocSelectBg,
          monitorLocSelectDiv, monitorMapBtn, monitorMapText, monitorMoreArrow, monitorPin,
          monitorRecyclerView, monitorTitle, scrollView, seaTempBg, seaTempText, seaTempTitle,
          surfBg, surfIndexIcon, surfLevelImg, surfLocAreaSelectText, surfLocCitySelectText,
          surfLocSelectBg, surfLocSelectDiv, surfMapBtn, surfMapText, surfMoreBtn, surfMoreText,
          surfPin, surfTimeBack, surfTimeNext, surfTimeText, surfTitle, swellHeightBg,
          swellHeightText, swellHeightTitle, swellPeriodBg, swellPeriodText, swellPeriodTitle,
          warningBtmSpace, warningLocAreaSelectText, warningLocCitySelectText, warningLocSelectBg,
          warningLocSelectDiv, warningMapBtn, warningMapText, warningMoreBtn, warningMoreText,
          warningPin, warningSeaActAlertHint, warningSeaActAlertImg, warningSwimAlertImg,
          warningTimeBack, warningTimeNext, warningTimeText, warningTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message reads like "...:id/monitorBtmBg" rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with NullPointerException rather than a null return, so callers of
    // inflate and bind never receive a binding with a missing field. Nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
