/*
 * Holds typed references to the views of the fragment_home_msg_alert layout, so callers reach them
 * without their own findViewById calls. An instance is created by going from inflate to bind to
 * the private constructor: inflate builds the view tree, bind looks up each required child by id,
 * and the constructor stores what was found in final fields. The views form six alert sections
 * (fog, hTemp, lTemp, rain, wave, wind), each with a container, icon, info text, publish-time
 * text, recycler view and title, plus a back button, a status-bar spacer, save and title texts and
 * a hint block. An instance is either complete or not built at all, because bind throws as soon as
 * any view is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * An instance keeps the references it was built with and never queries the tree again, so if a
 * caller later removes or replaces a view, the matching field still points at the old object.
 */
public final class FragmentHomeMsgAlertBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind searched, so every other field
   * refers to a view below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dummyStatusBar;

  /**
   * Each alert section contributes six fields in the same order: container layout, icon, info
   * text, publish-time text, recycler view and title. The fog group here is the pattern that the
   * hTemp, lTemp, rain, wave and wind groups repeat.
   */
  @NonNull
  public final ConstraintLayout fogAlertLayout;

  @NonNull
  public final ImageView fogIcon;

  @NonNull
  public final TextView fogInfoText;

  @NonNull
  public final TextView fogPublishTimeText;

  /**
   * Nothing in this class sets an adapter on any RecyclerView field; that is left to the code that
   * uses the binding.
   */
  @NonNull
  public final RecyclerView fogRecyclerView;

  @NonNull
  public final TextView fogTitle;

  @NonNull
  public final ConstraintLayout hTempAlertLayout;

  @NonNull
  public final ImageView hTempIcon;

  @NonNull
  public final TextView hTempInfoText;

  @NonNull
  public final TextView hTempPublishTimeText;

  @NonNull
  public final RecyclerView hTempRecyclerView;

  @NonNull
  public final TextView hTempTitle;

  /**
   * hint1 through hint5 are five separate fields, not an array, so code that walks them must name
   * each one.
   */
  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint3;

  @NonNull
  public final TextView hint4;

  @NonNull
  public final TextView hint5;

  /**
   * Typed as plain View, like dummyStatusBar, so only View methods apply without a cast.
   */
  @NonNull
  public final View hintBg;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final ConstraintLayout lTempAlertLayout;

  @NonNull
  public final ImageView lTempIcon;

  @NonNull
  public final TextView lTempInfoText;

  @NonNull
  public final TextView lTempPublishTimeText;

  @NonNull
  public final RecyclerView lTempRecyclerView;

  @NonNull
  public final TextView lTempTitle;

  @NonNull
  public final ConstraintLayout rainAlertLayout;

  @NonNull
  public final ImageView rainIcon;

  @NonNull
  public final TextView rainInfoText;

  @NonNull
  public final TextView rainPublishTimeText;

  @NonNull
  public final RecyclerView rainRecyclerView;

  @NonNull
  public final TextView rainTitle;

  @NonNull
  public final TextView saveTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ConstraintLayout waveAlertLayout;

  @NonNull
  public final ImageView waveIcon;

  @NonNull
  public final TextView waveInfoText;

  @NonNull
  public final TextView wavePublishTimeText;

  @NonNull
  public final RecyclerView waveRecyclerView;

  @NonNull
  public final TextView waveTitle;

  @NonNull
  public final ConstraintLayout windAlertLayout;

  @NonNull
  public final ImageView windIcon;

  @NonNull
  public final TextView windInfoText;

  @NonNull
  public final TextView windPublishTimeText;

  @NonNull
  public final RecyclerView windRecyclerView;

  @NonNull
  public final TextView windTitle;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, which
   * passes nothing until every lookup has returned a non-null view. Many parameters share the
   * TextView type, so swapping two arguments in the call from bind would still compile and
   * silently store the wrong view in a field.
   */
  private FragmentHomeMsgAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull View dummyStatusBar, @NonNull ConstraintLayout fogAlertLayout,
      @NonNull ImageView fogIcon, @NonNull TextView fogInfoText,
      @NonNull TextView fogPublishTimeText, @NonNull RecyclerView fogRecyclerView,
      @NonNull TextView fogTitle, @NonNull ConstraintLayout hTempAlertLayout,
      @NonNull ImageView hTempIcon, @NonNull TextView hTempInfoText,
      @NonNull TextView hTempPublishTimeText, @NonNull RecyclerView hTempRecyclerView,
      @NonNull TextView hTempTitle, @NonNull TextView hint1, @NonNull TextView hint2,
      @NonNull TextView hint3, @NonNull TextView hint4, @NonNull TextView hint5,
      @NonNull View hintBg, @NonNull TextView hintTitle,
      @NonNull ConstraintLayout lTempAlertLayout, @NonNull ImageView lTempIcon,
      @NonNull TextView lTempInfoText, @NonNull TextView lTempPublishTimeText,
      @NonNull RecyclerView lTempRecyclerView, @NonNull TextView lTempTitle,
      @NonNull ConstraintLayout rainAlertLayout, @NonNull ImageView rainIcon,
      @NonNull TextView rainInfoText, @NonNull TextView rainPublishTimeText,
      @NonNull RecyclerView rainRecyclerView, @NonNull TextView rainTitle, @NonNull TextView saveTV,
      @NonNull TextView titleTV, @NonNull ConstraintLayout waveAlertLayout,
      @NonNull ImageView waveIcon, @NonNull TextView waveInfoText,
      @NonNull TextView wavePublishTimeText, @NonNull RecyclerView waveRecyclerView,
      @NonNull TextView waveTitle, @NonNull ConstraintLayout windAlertLayout,
      @NonNull ImageView windIcon, @NonNull TextView windInfoText,
      @NonNull TextView windPublishTimeText, @NonNull RecyclerView windRecyclerView,
      @NonNull TextView windTitle) {
    // Only references are stored here; no listener, text or visibility is set, so a fresh instance
    // shows whatever the layout itself defines.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dummyStatusBar = dummyStatusBar;
    this.fogAlertLayout = fogAlertLayout;
    this.fogIcon = fogIcon;
    this.fogInfoText = fogInfoText;
    this.fogPublishTimeText = fogPublishTimeText;
    this.fogRecyclerView = fogRecyclerView;
    this.fogTitle = fogTitle;
    this.hTempAlertLayout = hTempAlertLayout;
    this.hTempIcon = hTempIcon;
    this.hTempInfoText = hTempInfoText;
    this.hTempPublishTimeText = hTempPublishTimeText;
    this.hTempRecyclerView = hTempRecyclerView;
    this.hTempTitle = hTempTitle;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.hint4 = hint4;
    this.hint5 = hint5;
    this.hintBg = hintBg;
    this.hintTitle = hintTitle;
    this.lTempAlertLayout = lTempAlertLayout;
    this.lTempIcon = lTempIcon;
    this.lTempInfoText = lTempInfoText;
    this.lTempPublishTimeText = lTempPublishTimeText;
    this.lTempRecyclerView = lTempRecyclerView;
    this.lTempTitle = lTempTitle;
    this.rainAlertLayout = rainAlertLayout;
    this.rainIcon = rainIcon;
    this.rainInfoText = rainInfoText;
    this.rainPublishTimeText = rainPublishTimeText;
    this.rainRecyclerView = rainRecyclerView;
    this.rainTitle = rainTitle;
    this.saveTV = saveTV;
    this.titleTV = titleTV;
    this.waveAlertLayout = waveAlertLayout;
    this.waveIcon = waveIcon;
    this.waveInfoText = waveInfoText;
    this.wavePublishTimeText = wavePublishTimeText;
    this.waveRecyclerView = waveRecyclerView;
    this.waveTitle = waveTitle;
    this.windAlertLayout = windAlertLayout;
    this.windIcon = windIcon;
    this.windInfoText = windInfoText;
    this.windPublishTimeText = windPublishTimeText;
    this.windRecyclerView = windRecyclerView;
    this.windTitle = windTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument, so it is the top of the
    // tree that every field was found under.
    return rootView;
  }

  @NonNull
  public static FragmentHomeMsgAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a container
    // and is attached nowhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMsgAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is requested. With false, LayoutInflater
    // returns the layout's own root rather than the parent, which is what bind must search, while
    // a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_msg_alert, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing, the exception is thrown
    // with the root already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only one from inflate. rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException, and that happens only
   * after all lookups have succeeded.
   */
  @NonNull
  public static FragmentHomeMsgAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump, with a single break, to the error path after
    // the block. The only normal way out of the block is the return at its end.
    missingId: {
      // id is reassigned before each lookup, so at a break it still holds the id that failed. For
      // example, if hint3 is absent, the break under it leaves id equal to R.id.hint3, and the
      // exception names that view.
      id = R.id.backBtn;
      // findChildViewById searches the views below rootView and its result takes the declared type
      // through a generic return. So a view with this id but of another class shows up here as a
      // ClassCastException, not as the missing-view error.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent, only the earliest one in the sequence is reported.
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.fogAlertLayout;
      ConstraintLayout fogAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (fogAlertLayout == null) {
        break missingId;
      }

      id = R.id.fogIcon;
      ImageView fogIcon = ViewBindings.findChildViewById(rootView, id);
      if (fogIcon == null) {
        break missingId;
      }

      id = R.id.fogInfoText;
      TextView fogInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fogInfoText == null) {
        break missingId;
      }

      id = R.id.fogPublishTimeText;
      TextView fogPublishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fogPublishTimeText == null) {
        break missingId;
      }

      id = R.id.fogRecyclerView;
      RecyclerView fogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fogRecyclerView == null) {
        break missingId;
      }

      id = R.id.fogTitle;
      TextView fogTitle = ViewBindings.findChildViewById(rootView, id);
      if (fogTitle == null) {
        break missingId;
      }

      // This starts the hTemp group, which repeats the fog pattern: container first, then icon,
      // info text, publish time, recycler view and title, each checked before the next.
      id = R.id.hTempAlertLayout;
      ConstraintLayout hTempAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (hTempAlertLayout == null) {
        break missingId;
      }

      id = R.id.hTempIcon;
      ImageView hTempIcon = ViewBindings.findChildViewById(rootView, id);
      if (hTempIcon == null) {
        break missingId;
      }

      id = R.id.hTempInfoText;
      TextView hTempInfoText = ViewBindings.findChildViewById(rootView, id);
      if (hTempInfoText == null) {
        break missingId;
      }

      id = R.id.hTempPublishTimeText;
      TextView hTempPublishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (hTempPublishTimeText == null) {
        break missingId;
      }

      id = R.id.hTempRecyclerView;
      RecyclerView hTempRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hTempRecyclerView == null) {
        break missingId;
      }

      id = R.id.hTempTitle;
      TextView hTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (hTempTitle == null) {
        break missingId;
      }

      // The hint texts are checked one by one like every other view, so a layout with fewer than
      // five hint views fails here instead of leaving a field null.
      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.hint3;
      TextView hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.hint4;
      TextView hint4 = ViewBindings.findChildViewById(rootView, id);
      if (hint4 == null) {
        break missingId;
      }

      id = R.id.hint5;
      TextView hint5 = ViewBindings.findChildViewById(rootView, id);
      if (hint5 == null) {
        break missingId;
      }

      id = R.id.hintBg;
      View hintBg = ViewBindings.findChildViewById(rootView, id);
      if (hintBg == null) {
        break missingId;
      }

      id = R.id.hintTitle;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.lTempAlertLayout;
      ConstraintLayout lTempAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (lTempAlertLayout == null) {
        break missingId;
      }

      id = R.id.lTempIcon;
      ImageView lTempIcon = ViewBindings.findChildViewById(rootView, id);
      if (lTempIcon == null) {
        break missingId;
      }

      id = R.id.lTempInfoText;
      TextView lTempInfoText = ViewBindings.findChildViewById(rootView, id);
      if (lTempInfoText == null) {
        break missingId;
      }

      id = R.id.lTempPublishTimeText;
      TextView lTempPublishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lTempPublishTimeText == null) {
        break missingId;
      }

      id = R.id.lTempRecyclerView;
      RecyclerView lTempRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lTempRecyclerView == null) {
        break missingId;
      }

      id = R.id.lTempTitle;
      TextView lTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTempTitle == null) {
        break missingId;
      }

      id = R.id.rainAlertLayout;
      ConstraintLayout rainAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (rainAlertLayout == null) {
        break missingId;
      }

      id = R.id.rainIcon;
      ImageView rainIcon = ViewBindings.findChildViewById(rootView, id);
      if (rainIcon == null) {
        break missingId;
      }

      id = R.id.rainInfoText;
      TextView rainInfoText = ViewBindings.findChildViewById(rootView, id);
      if (rainInfoText == null) {
        break missingId;
      }

      id = R.id.rainPublishTimeText;
      TextView rainPublishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (rainPublishTimeText == null) {
        break missingId;
      }

      id = R.id.rainRecyclerView;
      RecyclerView rainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rainRecyclerView == null) {
        break missingId;
      }

      id = R.id.rainTitle;
      TextView rainTitle = ViewBindings.findChildViewById(rootView, id);
      if (rainTitle == null) {
        break missingId;
      }

      // saveTV and titleTV are looked up between the rain and wave groups because the sequence
      // follows the field order, not the layout's visual order.
      id = R.id.saveTV;
      TextView saveTV = ViewBindings.findChildViewById(rootView, id);
      if (saveTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.waveAlertLayout;
      ConstraintLayout waveAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveAlertLayout == null) {
        break missingId;
      }

      id = R.id.waveIcon;
      ImageView waveIcon = ViewBindings.findChildViewById(rootView, id);
      if (waveIcon == null) {
        break missingId;
      }

      id = R.id.waveInfoText;
      TextView waveInfoText = ViewBindings.findChildViewById(rootView, id);
      if (waveInfoText == null) {
        break missingId;
      }

      id = R.id.wavePublishTimeText;
      TextView wavePublishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (wavePublishTimeText == null) {
        break missingId;
      }

      id = R.id.waveRecyclerView;
      RecyclerView waveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (waveRecyclerView == null) {
        break missingId;
      }

      id = R.id.waveTitle;
      TextView waveTitle = ViewBindings.findChildViewById(rootView, id);
      if (waveTitle == null) {
        break missingId;
      }

      id = R.id.windAlertLayout;
      ConstraintLayout windAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (windAlertLayout == null) {
        break missingId;
      }

      id = R.id.windIcon;
      ImageView windIcon = ViewBindings.findChildViewById(rootView, id);
      if (windIcon == null) {
        break missingId;
      }

      id = R.id.windInfoText;
      TextView windInfoText = ViewBindings.findChildViewById(rootView, id);
      if (windInfoText == null) {
        break missingId;
      }

      id = R.id.windPublishTimeText;
      TextView windPublishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (windPublishTimeText == null) {
        break missingId;
      }

      id = R.id.windRecyclerView;
      RecyclerView windRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (windRecyclerView == null) {
        break missingId;
      }

      id = R.id.windTitle;
      TextView windTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTitle == null) {
        break missingId;
      }

      // Reached only when all 47 lookups have succeeded. The argument order must match the
      // constructor's parameter list exactly, since most neighbouring arguments share a type and a
      // mismatch would not be caught at compile time.
      return new FragmentHomeMsgAlertBinding((ConstraintLayout) rootView, backBtn, dummyStatusBar,
          fogAlertLayout, fogIcon, fogInfoText, fogPublishTimeText, fogRecyclerView, fogTitle,
          hTempAlertLayout, hTempIcon, hTempInfoText, hTempPublishTimeText, hTempRecyclerView,
          hTempTitle, hint1, hint2, hint3, hint4, hint5, hintBg, hintTitle, lTempAlertLayout,
          lTempIcon, lTempInfoText, lTempPublishTimeText, lTempRecyclerView, lTempTitle,
          rainAlertLayout, rainIcon, rainInfoText, rainPublishTimeText, rainRecyclerView, rainTitle,
          saveTV, titleTV, waveAlertLayout, waveIcon, waveInfoText, wavePublishTimeText,
          waveRecyclerView, waveTitle, windAlertLayout, windIcon, windInfoText, windPublishTimeText,
          windRecyclerView, windTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, so the message ends in something like id/hint3 and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance whose fields could be
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
