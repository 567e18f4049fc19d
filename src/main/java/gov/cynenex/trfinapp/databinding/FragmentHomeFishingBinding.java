/*
 * Holds direct references to the views of the fishing home screen layout, so callers can reach
 * them without repeated lookups. A caller gets an instance either from inflate, which builds
 * R.layout.fragment_home_fishing and passes its root to bind, or by handing an existing root view
 * straight to bind. bind looks up each required child by id. It stops with an exception naming the
 * first id it cannot find; otherwise it passes all the views to the private constructor, which
 * stores them in public final fields. The root must be a ConstraintLayout, and getRoot returns it
 * to callers that need the top-level view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapplication.util.MarqueeTextView;

/**
 * Instances come only from bind, since the constructor is private, and each field is assigned once
 * and never changes afterwards.
 */
public final class FragmentHomeFishingBinding implements ViewBinding {
  /**
   * This is the same object as pageContentLayout, because bind uses the root view for both; it
   * stays private and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fishingTitle;

  /**
   * Five location groups follow: land, near, ocean, port and rock. Each has the same six views: an
   * icon, its ConstraintLayout container, a MarqueeTextView for the location, a pin icon, a
   * weather icon and a weather text.
   */
  @NonNull
  public final ImageView landIcon;

  @NonNull
  public final ConstraintLayout landLayout;

  @NonNull
  public final MarqueeTextView landLocationTV;

  @NonNull
  public final ImageView landPinIcon;

  @NonNull
  public final ImageView landWeatherIcon;

  @NonNull
  public final TextView landWeatherTextTV;

  @NonNull
  public final ImageView nearIcon;

  @NonNull
  public final ConstraintLayout nearLayout;

  @NonNull
  public final MarqueeTextView nearLocationTV;

  @NonNull
  public final ImageView nearPinIcon;

  @NonNull
  public final ImageView nearWeatherIcon;

  @NonNull
  public final TextView nearWeatherTextTV;

  @NonNull
  public final ImageView oceanIcon;

  @NonNull
  public final ConstraintLayout oceanLayout;

  @NonNull
  public final MarqueeTextView oceanLocationTV;

  @NonNull
  public final ImageView oceanPinIcon;

  @NonNull
  public final ImageView oceanWeatherIcon;

  @NonNull
  public final TextView oceanWeatherTextTV;

  /**
   * This field is not looked up by id; bind assigns the root itself here, so it and getRoot refer
   * to the same view.
   */
  @NonNull
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final ImageView portIcon;

  @NonNull
  public final ConstraintLayout portLayout;

  @NonNull
  public final MarqueeTextView portLocationTV;

  @NonNull
  public final ImageView portPinIcon;

  @NonNull
  public final ImageView portWeatherIcon;

  @NonNull
  public final TextView portWeatherTextTV;

  @NonNull
  public final ImageView rockIcon;

  @NonNull
  public final ConstraintLayout rockLayout;

  @NonNull
  public final MarqueeTextView rockLocationTV;

  @NonNull
  public final ImageView rockPinIcon;

  @NonNull
  public final ImageView rockWeatherIcon;

  @NonNull
  public final TextView rockWeatherTextTV;

  /**
   * The field is typed only as View, so bind accepts a view of any class under this id without a
   * cast failure.
   */
  @NonNull
  public final View view10;

  /**
   * The constructor stores the views in parameter order, and bind must pass its arguments in the
   * same order. Many neighbouring parameters share a type, so a swapped pair would still compile
   * and bind the wrong view to a field.
   */
  private FragmentHomeFishingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fishingTitle, @NonNull ImageView landIcon,
      @NonNull ConstraintLayout landLayout, @NonNull MarqueeTextView landLocationTV,
      @NonNull ImageView landPinIcon, @NonNull ImageView landWeatherIcon,
      @NonNull TextView landWeatherTextTV, @NonNull ImageView nearIcon,
      @NonNull ConstraintLayout nearLayout, @NonNull MarqueeTextView nearLocationTV,
      @NonNull ImageView nearPinIcon, @NonNull ImageView nearWeatherIcon,
      @NonNull TextView nearWeatherTextTV, @NonNull ImageView oceanIcon,
      @NonNull ConstraintLayout oceanLayout, @NonNull MarqueeTextView oceanLocationTV,
      @NonNull ImageView oceanPinIcon, @NonNull ImageView oceanWeatherIcon,
      @NonNull TextView oceanWeatherTextTV, @NonNull ConstraintLayout pageContentLayout,
      @NonNull ImageView portIcon, @NonNull ConstraintLayout portLayout,
      @NonNull MarqueeTextView portLocationTV, @NonNull ImageView portPinIcon,
      @NonNull ImageView portWeatherIcon, @NonNull TextView portWeatherTextTV,
      @NonNull ImageView rockIcon, @NonNull ConstraintLayout rockLayout,
      @NonNull MarqueeTextView rockLocationTV, @NonNull ImageView rockPinIcon,
      @NonNull ImageView rockWeatherIcon, @NonNull TextView rockWeatherTextTV,
      @NonNull View view10) {
    this.rootView = rootView;
    this.fishingTitle = fishingTitle;
    this.landIcon = landIcon;
    this.landLayout = landLayout;
    this.landLocationTV = landLocationTV;
    this.landPinIcon = landPinIcon;
    this.landWeatherIcon = landWeatherIcon;
    this.landWeatherTextTV = landWeatherTextTV;
    this.nearIcon = nearIcon;
    this.nearLayout = nearLayout;
    this.nearLocationTV = nearLocationTV;
    this.nearPinIcon = nearPinIcon;
    this.nearWeatherIcon = nearWeatherIcon;
    this.nearWeatherTextTV = nearWeatherTextTV;
    this.oceanIcon = oceanIcon;
    this.oceanLayout = oceanLayout;
    this.oceanLocationTV = oceanLocationTV;
    this.oceanPinIcon = oceanPinIcon;
    this.oceanWeatherIcon = oceanWeatherIcon;
    this.oceanWeatherTextTV = oceanWeatherTextTV;
    this.pageContentLayout = pageContentLayout;
    this.portIcon = portIcon;
    this.portLayout = portLayout;
    this.portLocationTV = portLocationTV;
    this.portPinIcon = portPinIcon;
    this.portWeatherIcon = portWeatherIcon;
    this.portWeatherTextTV = portWeatherTextTV;
    this.rockIcon = rockIcon;
    this.rockLayout = rockLayout;
    this.rockLocationTV = rockLocationTV;
    this.rockPinIcon = rockPinIcon;
    this.rockWeatherIcon = rockWeatherIcon;
    this.rockWeatherTextTV = rockWeatherTextTV;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The narrower ConstraintLayout return type holds because bind casts the root to that type
    // before it builds the instance.
    return rootView;
  }

  @NonNull
  public static FragmentHomeFishingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params suited to that
    // parent without adding the view; the add happens by hand below.
    View root = inflater.inflate(R.layout.fragment_home_fishing, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view tree is fully built at this point, so bind only searches it and creates no views.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFishingBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a lookup fails the code after the block
    // can name exactly that id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw below. Lookups run in a fixed order, so if fishingTitle and landIcon were both absent,
    // the message would name only fishingTitle.
    missingId: {
      id = R.id.fishingTitle;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the local's type, so a view found under this id with another class fails
      // with ClassCastException instead of the missing-view message.
      TextView fishingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fishingTitle == null) {
        break missingId;
      }

      id = R.id.landIcon;
      ImageView landIcon = ViewBindings.findChildViewById(rootView, id);
      if (landIcon == null) {
        break missingId;
      }

      id = R.id.landLayout;
      ConstraintLayout landLayout = ViewBindings.findChildViewById(rootView, id);
      if (landLayout == null) {
        break missingId;
      }

      id = R.id.landLocationTV;
      MarqueeTextView landLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (landLocationTV == null) {
        break missingId;
      }

      id = R.id.landPinIcon;
      ImageView landPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (landPinIcon == null) {
        break missingId;
      }

      id = R.id.landWeatherIcon;
      ImageView landWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (landWeatherIcon == null) {
        break missingId;
      }

      id = R.id.landWeatherTextTV;
      TextView landWeatherTextTV = ViewBindings.findChildViewById(rootView, id);
      if (landWeatherTextTV == null) {
        break missingId;
      }

      id = R.id.nearIcon;
      ImageView nearIcon = ViewBindings.findChildViewById(rootView, id);
      if (nearIcon == null) {
        break missingId;
      }

      id = R.id.nearLayout;
      ConstraintLayout nearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearLayout == null) {
        break missingId;
      }

      id = R.id.nearLocationTV;
      MarqueeTextView nearLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (nearLocationTV == null) {
        break missingId;
      }

      id = R.id.nearPinIcon;
      ImageView nearPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (nearPinIcon == null) {
        break missingId;
      }

      id = R.id.nearWeatherIcon;
      ImageView nearWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (nearWeatherIcon == null) {
        break missingId;
      }

      id = R.id.nearWeatherTextTV;
      TextView nearWeatherTextTV = ViewBindings.findChildViewById(rootView, id);
      if (nearWeatherTextTV == null) {
        break missingId;
      }

      id = R.id.oceanIcon;
      ImageView oceanIcon = ViewBindings.findChildViewById(rootView, id);
      if (oceanIcon == null) {
        break missingId;
      }

      id = R.id.oceanLayout;
      ConstraintLayout oceanLayout = ViewBindings.findChildViewById(rootView, id);
      if (oceanLayout == null) {
        break missingId;
      }

      id = R.id.oceanLocationTV;
      MarqueeTextView oceanLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (oceanLocationTV == null) {
        break missingId;
      }

      id = R.id.oceanPinIcon;
      ImageView oceanPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (oceanPinIcon == null) {
        break missingId;
      }

      id = R.id.oceanWeatherIcon;
      ImageView oceanWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (oceanWeatherIcon == null) {
        break missingId;
      }

      id = R.id.oceanWeatherTextTV;
      TextView oceanWeatherTextTV = ViewBindings.findChildViewById(rootView, id);
      if (oceanWeatherTextTV == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the port and rock lookups run.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

      id = R.id.portIcon;
      ImageView portIcon = ViewBindings.findChildViewById(rootView, id);
      if (portIcon == null) {
        break missingId;
      }

      id = R.id.portLayout;
      ConstraintLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R.id.portLocationTV;
      MarqueeTextView portLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (portLocationTV == null) {
        break missingId;
      }

      id = R.id.portPinIcon;
      ImageView portPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (portPinIcon == null) {
        break missingId;
      }

      id = R.id.portWeatherIcon;
      ImageView portWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (portWeatherIcon == null) {
        break missingId;
      }

      id = R.id.portWeatherTextTV;
      TextView portWeatherTextTV = ViewBindings.findChildViewById(rootView, id);
      if (portWeatherTextTV == null) {
        break missingId;
      }

      id = R.id.rockIcon;
      ImageView rockIcon = ViewBindings.findChildViewById(rootView, id);
      if (rockIcon == null) {
        break missingId;
      }

      id = R.id.rockLayout;
      ConstraintLayout rockLayout = ViewBindings.findChildViewById(rootView, id);
      if (rockLayout == null) {
        break missingId;
      }

      id = R.id.rockLocationTV;
      MarqueeTextView rockLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (rockLocationTV == null) {
        break missingId;
      }

      id = R.id.rockPinIcon;
      ImageView rockPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rockPinIcon == null) {
        break missingId;
      }

      id = R.id.rockWeatherIcon;
      ImageView rockWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (rockWeatherIcon == null) {
        break missingId;
      }

      id = R.id.rockWeatherTextTV;
      TextView rockWeatherTextTV = ViewBindings.findChildViewById(rootView, id);
      if (rockWeatherTextTV == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // This line is reached only when every lookup above found a view. The root is cast again for
      // the rootView field, so that field is the same object as pageContentLayout.
      return new FragmentHomeFishingBinding((ConstraintLayout) rootView, fishingTitle, landIcon,
          landLayout, landLocationTV, landPinIcon, landWeatherIcon, landWeatherTextTV, nearIcon,
          nearLayout, nearLocationTV, nearPinIcon, nearWeatherIcon, nearWeatherTextTV, oceanIcon,
          oceanLayout, oceanLocationTV, oceanPinIcon, oceanWeatherIcon, oceanWeatherTextTV,
          pageContentLayout, portIcon, portLayout, portLocationTV, portPinIcon, portWeatherIcon,
          portWeatherTextTV, rockIcon, rockLayout, rockLocationTV, rockPinIcon, rockWeatherIcon,
          rockWeatherTextTV, view10);
    }
    // getResourceName turns the numeric id back into its package:id/entry name, for example one
    // ending in id/landIcon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
