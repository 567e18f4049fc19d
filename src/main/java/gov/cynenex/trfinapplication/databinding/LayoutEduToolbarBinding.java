/*
 * Collects the views of R.layout.layout_edu_toolbar into typed final fields so callers need no
 * findViewById calls. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by id, stops at the first absent one and throws, and otherwise
 * builds the binding. bind also works on a tree inflated elsewhere, but its root must be a
 * RelativeLayout, which serves as both getRoot() and transparentToolbarLayout.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.MarqueeTextView;

public final class LayoutEduToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barBackBtn;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView locIconIV;

  @NonNull
  public final LinearLayout localLayout;

  /**
   * Declared as the app's MarqueeTextView, so the view carrying R.id.locationTV must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView locationTV;

  @NonNull
  public final TextView radarBarTitle;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ImageView shareBtn;

  /**
   * Not searched for by id: bind assigns the root view itself here, so this field and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout transparentToolbarLayout;

  /**
   * Private, so every instance comes from bind, which calls it only after all nine child lookups
   * have returned non-null views.
   */
  private LayoutEduToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barBackBtn,
      @NonNull TextView barTitle, @NonNull ImageView imageView8, @NonNull ImageView locIconIV,
      @NonNull LinearLayout localLayout, @NonNull MarqueeTextView locationTV,
      @NonNull TextView radarBarTitle, @NonNull ImageView saveBtn, @NonNull ImageView shareBtn,
      @NonNull RelativeLayout transparentToolbarLayout) {
    this.rootView = rootView;
    this.barBackBtn = barBackBtn;
    this.barTitle = barTitle;
    this.imageView8 = imageView8;
    this.locIconIV = locIconIV;
    this.localLayout = localLayout;
    this.locationTV = locationTV;
    this.radarBarTitle = radarBarTitle;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.transparentToolbarLayout = transparentToolbarLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEduToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no ViewGroup to build LayoutParams from, so layout_ attributes
    // on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEduToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the new root rather than
    // parent, while a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.layout_edu_toolbar, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEduToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so after a null result breaks out, id still names
    // that view. Lookups run in field order and only the first absent view is reported: if both
    // bar_title and saveBtn are absent, the message names bar_title.
    missingId: {
      id = R.id.bar_backBtn;
      ImageView barBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (barBackBtn == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.locIconIV;
      ImageView locIconIV = ViewBindings.findChildViewById(rootView, id);
      if (locIconIV == null) {
        break missingId;
      }

      id = R.id.local_Layout;
      LinearLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.locationTV;
      MarqueeTextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.radar_bar_title;
      TextView radarBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (radarBarTitle == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      RelativeLayout transparentToolbarLayout = (RelativeLayout) rootView;

      return new LayoutEduToolbarBinding((RelativeLayout) rootView, barBackBtn, barTitle, imageView8,
          locIconIV, localLayout, locationTV, radarBarTitle, saveBtn, shareBtn,
          transparentToolbarLayout);
    }
    // For example, a tree lacking R.id.shareBtn leaves id equal to that constant, and
    // getResourceName turns it into a full name of the form package:id/shareBtn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
