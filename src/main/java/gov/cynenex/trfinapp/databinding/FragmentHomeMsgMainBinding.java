/*
 * Holds direct references to the 25 child views of the fragment_home_msg_main layout and its
 * ConstraintLayout root, so callers reach each view through a typed field instead of a lookup by
 * ID. Both inflate methods turn the layout into a view tree and pass its root to bind. bind finds
 * every required child and builds the instance through the private constructor. All checks happen
 * in bind: if any ID is absent it throws before an instance exists, so every field of a built
 * instance refers to a view that was found.
 */
package gov.cynenex.trfinapp.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapplication.util.MarqueeTextView;

public final class FragmentHomeMsgMainBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView dataLayer;

  @NonNull
  public final RecyclerView dataLayerAlert;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final ConstraintLayout emptyVw;

  @NonNull
  public final TextView filter01;

  @NonNull
  public final TextView filter02;

  @NonNull
  public final TextView filter03;

  @NonNull
  public final TextView filter04;

  @NonNull
  public final TextView filter05;

  @NonNull
  public final TextView filter06;

  /**
   * Only five alert images exist, numbered 02 to 06, so filter01 has no matching filterAlert
   * field.
   */
  @NonNull
  public final ImageView filterAlert02;

  @NonNull
  public final ImageView filterAlert03;

  @NonNull
  public final ImageView filterAlert04;

  @NonNull
  public final ImageView filterAlert05;

  @NonNull
  public final ImageView filterAlert06;

  @NonNull
  public final LinearLayout filterLayer;

  /**
   * Guidelines are bound like any other child, so a layout without them fails bind just as a
   * missing visible view would.
   */
  @NonNull
  public final Guideline guidelineh1;

  @NonNull
  public final Guideline guidelinev1;

  @NonNull
  public final Guideline guidelinev2;

  @NonNull
  public final ImageView notiAlertLevel;

  @NonNull
  public final FrameLayout rainAlertCancelLayout;

  /**
   * Typed as the MarqueeTextView imported above rather than a plain TextView, so its own members
   * are reachable from the field without a cast.
   */
  @NonNull
  public final MarqueeTextView rainAlertCancelMarquee;

  @NonNull
  public final TextView saveTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references as given and
   * neither checks nor copies the views.
   */
  private FragmentHomeMsgMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView dataLayer, @NonNull RecyclerView dataLayerAlert,
      @NonNull View dummyStatusBar, @NonNull ConstraintLayout emptyVw, @NonNull TextView filter01,
      @NonNull TextView filter02, @NonNull TextView filter03, @NonNull TextView filter04,
      @NonNull TextView filter05, @NonNull TextView filter06, @NonNull ImageView filterAlert02,
      @NonNull ImageView filterAlert03, @NonNull ImageView filterAlert04,
      @NonNull ImageView filterAlert05, @NonNull ImageView filterAlert06,
      @NonNull LinearLayout filterLayer, @NonNull Guideline guidelineh1,
      @NonNull Guideline guidelinev1, @NonNull Guideline guidelinev2,
      @NonNull ImageView notiAlertLevel, @NonNull FrameLayout rainAlertCancelLayout,
      @NonNull MarqueeTextView rainAlertCancelMarquee, @NonNull TextView saveTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dataLayer = dataLayer;
    this.dataLayerAlert = dataLayerAlert;
    this.dummyStatusBar = dummyStatusBar;
    this.emptyVw = emptyVw;
    this.filter01 = filter01;
    this.filter02 = filter02;
    this.filter03 = filter03;
    this.filter04 = filter04;
    this.filter05 = filter05;
    this.filter06 = filter06;
    this.filterAlert02 = filterAlert02;
    this.filterAlert03 = filterAlert03;
    this.filterAlert04 = filterAlert04;
    this.filterAlert05 = filterAlert05;
    this.filterAlert06 = filterAlert06;
    this.filterLayer = filterLayer;
    this.guidelineh1 = guidelineh1;
    this.guidelinev1 = guidelinev1;
    this.guidelinev2 = guidelinev2;
    this.notiAlertLevel = notiAlertLevel;
    this.rainAlertCancelLayout = rainAlertCancelLayout;
    this.rainAlertCancelMarquee = rainAlertCancelMarquee;
    this.saveTV = saveTV;
    this.titleTV = titleTV;
  }

  /**
   * Returns the same view object that was passed to bind, typed as ConstraintLayout because bind
   * casts it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout params,
   * and the returned root is detached.
   */
  @NonNull
  public static FragmentHomeMsgMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMsgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot stays false so
    // that inflate returns the layout root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_home_msg_main, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMsgMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails the block is left with this
    // still set, and the message after the block names that ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, so
    // control reaches the throw only when a view is missing, and the first missing one in lookup
    // order is the one reported.
    missingId: {
      id = R.id.backBtn;
      // The generic lookup returns whatever type the target variable asks for, so if the view
      // under this ID has another class the assignment throws ClassCastException instead of
      // reaching the null check.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dataLayer;
      RecyclerView dataLayer = ViewBindings.findChildViewById(rootView, id);
      if (dataLayer == null) {
        break missingId;
      }

      id = R.id.dataLayerAlert;
      RecyclerView dataLayerAlert = ViewBindings.findChildViewById(rootView, id);
      if (dataLayerAlert == null) {
        break missingId;
      }

      // The ID is dummy_status_bar but the field is dummyStatusBar; underscored IDs map to
      // camel-case names, as with filter_alert02 and noti_alert_level below.
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.emptyVw;
      ConstraintLayout emptyVw = ViewBindings.findChildViewById(rootView, id);
      if (emptyVw == null) {
        break missingId;
      }

      id = R.id.filter01;
      TextView filter01 = ViewBindings.findChildViewById(rootView, id);
      if (filter01 == null) {
        break missingId;
      }

      id = R.id.filter02;
      TextView filter02 = ViewBindings.findChildViewById(rootView, id);
      if (filter02 == null) {
        break missingId;
      }

      id = R.id.filter03;
      TextView filter03 = ViewBindings.findChildViewById(rootView, id);
      if (filter03 == null) {
        break missingId;
      }

      id = R.id.filter04;
      TextView filter04 = ViewBindings.findChildViewById(rootView, id);
      if (filter04 == null) {
        break missingId;
      }

      id = R.id.filter05;
      TextView filter05 = ViewBindings.findChildViewById(rootView, id);
      if (filter05 == null) {
        break missingId;
      }

      id = R.id.filter06;
      TextView filter06 = ViewBindings.findChildViewById(rootView, id);
      if (filter06 == null) {
        break missingId;
      }

      id = R.id.filter_alert02;
      ImageView filterAlert02 = ViewBindings.findChildViewById(rootView, id);
      if (filterAlert02 == null) {
        break missingId;
      }

      id = R.id.filter_alert03;
      ImageView filterAlert03 = ViewBindings.findChildViewById(rootView, id);
      if (filterAlert03 == null) {
        break missingId;
      }

      id = R.id.filter_alert04;
      ImageView filterAlert04 = ViewBindings.findChildViewById(rootView, id);
      if (filterAlert04 == null) {
        break missingId;
      }

      id = R.id.filter_alert05;
      ImageView filterAlert05 = ViewBindings.findChildViewById(rootView, id);
      if (filterAlert05 == null) {
        break missingId;
      }

      id = R.id.filter_alert06;
      ImageView filterAlert06 = ViewBindings.findChildViewById(rootView, id);
      if (filterAlert06 == null) {
        break missingId;
      }

      id = R.id.filterLayer;
      LinearLayout filterLayer = ViewBindings.findChildViewById(rootView, id);
      if (filterLayer == null) {
        break missingId;
      }

      id = R.id.guidelineh1;
      Guideline guidelineh1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineh1 == null) {
        break missingId;
      }

      id = R.id.guidelinev1;
      Guideline guidelinev1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinev1 == null) {
        break missingId;
      }

      id = R.id.guidelinev2;
      Guideline guidelinev2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinev2 == null) {
        break missingId;
      }

      id = R.id.noti_alert_level;
      ImageView notiAlertLevel = ViewBindings.findChildViewById(rootView, id);
      if (notiAlertLevel == null) {
        break missingId;
      }

      id = R.id.rainAlertCancelLayout;
      FrameLayout rainAlertCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (rainAlertCancelLayout == null) {
        break missingId;
      }

      id = R.id.rainAlertCancelMarquee;
      // The view under this ID must be the gov.cynenex.trfinapplication.util MarqueeTextView, not
      // just any TextView.
      MarqueeTextView rainAlertCancelMarquee = ViewBindings.findChildViewById(rootView, id);
      if (rainAlertCancelMarquee == null) {
        break missingId;
      }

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

      // Reached only when all 25 lookups returned non-null views; the cast also requires the root
      // itself to be a ConstraintLayout, or a ClassCastException is thrown here even though every
      // child was found.
      return new FragmentHomeMsgMainBinding((ConstraintLayout) rootView, backBtn, dataLayer,
          dataLayerAlert, dummyStatusBar, emptyVw, filter01, filter02, filter03, filter04, filter05,
          filter06, filterAlert02, filterAlert03, filterAlert04, filterAlert05, filterAlert06,
          filterLayer, guidelineh1, guidelinev1, guidelinev2, notiAlertLevel,
          rainAlertCancelLayout, rainAlertCancelMarquee, saveTV, titleTV);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if backBtn
    // through filter02 are found but filter03 is not, id still holds R.id.filter03 and the message
    // ends in id/filter03.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw integer, so the log shows which view
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
