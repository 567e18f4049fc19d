/*
 * Gives typed references to the parts of the view_home_health_new layout, so callers can reach its
 * web views, buttons, info groups, pager and arrows without searching the tree each time. Either
 * inflate overload builds the view tree from that layout and hands its root to bind. bind finds
 * each child by id in a fixed order and passes all of them to the private constructor. bind can
 * also be called directly on a tree that was inflated elsewhere. A required child that cannot be
 * found stops binding with an exception that names that child's resource.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import gov.cynenex.trfinapp.R;

/**
 * Every field is final and set once in the constructor, so if a view in the tree is replaced after
 * binding, the field still points at the old view.
 */
public final class ViewHomeHealthNewBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and reached through getRoot, while backgroundLayer
   * below holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so backgroundLayer and getRoot()
   * return the same object for every instance.
   */
  @NonNull
  public final ConstraintLayout backgroundLayer;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView ciBtn;

  @NonNull
  public final ImageView ciWarningBtn;

  @NonNull
  public final LinearLayout ciWebLayout;

  @NonNull
  public final WebView ciWebView;

  @NonNull
  public final ImageView hdBtn;

  @NonNull
  public final ImageView hdWarningBtn;

  @NonNull
  public final LinearLayout hdWebLayout;

  @NonNull
  public final WebView hdWebView;

  @NonNull
  public final LinearLayout healthMoreBtn;

  @NonNull
  public final ImageView healthTableInfoBtn;

  /**
   * A ConstraintLayout Group applies its visibility changes to the views it references, but bind
   * finds it by id like any other child.
   */
  @NonNull
  public final Group healthTableInfoGroup;

  @NonNull
  public final View healthTableInfoLine;

  @NonNull
  public final TextView healthTableInfoText;

  @NonNull
  public final TextView healthTitle;

  @NonNull
  public final ImageView imageView01;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ViewPager2 roleViewPager;

  @NonNull
  public final ImageView tdiffBtn;

  @NonNull
  public final View tdiffHInfoLine;

  @NonNull
  public final TextView tdiffHInfoText;

  @NonNull
  public final ImageView tdiffInfoBtn;

  @NonNull
  public final Group tdiffInfoGroup;

  @NonNull
  public final View tdiffLInfoLine;

  @NonNull
  public final TextView tdiffLInfoText;

  @NonNull
  public final ImageView tdiffWarningBtn;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found; the non-null annotations record that, and nothing here checks again.
   */
  private ViewHomeHealthNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayer, @NonNull CardView cardLayout,
      @NonNull ImageView ciBtn, @NonNull ImageView ciWarningBtn,
      @NonNull LinearLayout ciWebLayout, @NonNull WebView ciWebView, @NonNull ImageView hdBtn,
      @NonNull ImageView hdWarningBtn, @NonNull LinearLayout hdWebLayout,
      @NonNull WebView hdWebView, @NonNull LinearLayout healthMoreBtn,
      @NonNull ImageView healthTableInfoBtn, @NonNull Group healthTableInfoGroup,
      @NonNull View healthTableInfoLine, @NonNull TextView healthTableInfoText,
      @NonNull TextView healthTitle, @NonNull ImageView imageView01, @NonNull ImageView leftArrow,
      @NonNull ImageView rightArrow, @NonNull ViewPager2 roleViewPager, @NonNull ImageView tdiffBtn,
      @NonNull View tdiffHInfoLine, @NonNull TextView tdiffHInfoText,
      @NonNull ImageView tdiffInfoBtn, @NonNull Group tdiffInfoGroup, @NonNull View tdiffLInfoLine,
      @NonNull TextView tdiffLInfoText, @NonNull ImageView tdiffWarningBtn) {
    this.rootView = rootView;
    this.backgroundLayer = backgroundLayer;
    this.cardLayout = cardLayout;
    this.ciBtn = ciBtn;
    this.ciWarningBtn = ciWarningBtn;
    this.ciWebLayout = ciWebLayout;
    this.ciWebView = ciWebView;
    this.hdBtn = hdBtn;
    this.hdWarningBtn = hdWarningBtn;
    this.hdWebLayout = hdWebLayout;
    this.hdWebView = hdWebView;
    this.healthMoreBtn = healthMoreBtn;
    this.healthTableInfoBtn = healthTableInfoBtn;
    this.healthTableInfoGroup = healthTableInfoGroup;
    this.healthTableInfoLine = healthTableInfoLine;
    this.healthTableInfoText = healthTableInfoText;
    this.healthTitle = healthTitle;
    this.imageView01 = imageView01;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.roleViewPager = roleViewPager;
    this.tdiffBtn = tdiffBtn;
    this.tdiffHInfoLine = tdiffHInfoLine;
    this.tdiffHInfoText = tdiffHInfoText;
    this.tdiffInfoBtn = tdiffInfoBtn;
    this.tdiffInfoGroup = tdiffInfoGroup;
    this.tdiffLInfoLine = tdiffLInfoLine;
    this.tdiffLInfoText = tdiffLInfoText;
    this.tdiffWarningBtn = tdiffWarningBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes have no parent to be resolved
   * against and the view is not attached anywhere.
   */
  @NonNull
  public static ViewHomeHealthNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHealthNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit parent without
    // adding the view, so the only attachment is the explicit add below.
    View root = inflater.inflate(R.layout.view_home_health_new, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView is called on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in declaration order; the first one that cannot be found ends the
   * labeled block early and is reported, and the children after it are never searched.
   */
  @NonNull
  public static ViewHomeHealthNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in this shared variable before searching, so a break leaves id
    // holding exactly the missing resource; if cardLayout is found but R.id.ciBtn is not, control
    // jumps past the constructor with id equal to R.id.ciBtn.
    missingId: {
      // The root is used directly because findChildViewById searches only the views below the
      // root, never the root itself; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout backgroundLayer = (ConstraintLayout) rootView;

      id = R.id.card_layout;
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // is why each result is tested before moving on.
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.ciBtn;
      ImageView ciBtn = ViewBindings.findChildViewById(rootView, id);
      if (ciBtn == null) {
        break missingId;
      }

      id = R.id.ciWarningBtn;
      ImageView ciWarningBtn = ViewBindings.findChildViewById(rootView, id);
      if (ciWarningBtn == null) {
        break missingId;
      }

      id = R.id.ciWebLayout;
      LinearLayout ciWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (ciWebLayout == null) {
        break missingId;
      }

      id = R.id.ciWebView;
      WebView ciWebView = ViewBindings.findChildViewById(rootView, id);
      if (ciWebView == null) {
        break missingId;
      }

      id = R.id.hdBtn;
      ImageView hdBtn = ViewBindings.findChildViewById(rootView, id);
      if (hdBtn == null) {
        break missingId;
      }

      id = R.id.hdWarningBtn;
      ImageView hdWarningBtn = ViewBindings.findChildViewById(rootView, id);
      if (hdWarningBtn == null) {
        break missingId;
      }

      id = R.id.hdWebLayout;
      LinearLayout hdWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (hdWebLayout == null) {
        break missingId;
      }

      id = R.id.hdWebView;
      WebView hdWebView = ViewBindings.findChildViewById(rootView, id);
      if (hdWebView == null) {
        break missingId;
      }

      id = R.id.healthMoreBtn;
      LinearLayout healthMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (healthMoreBtn == null) {
        break missingId;
      }

      id = R.id.healthTableInfoBtn;
      ImageView healthTableInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (healthTableInfoBtn == null) {
        break missingId;
      }

      id = R.id.healthTableInfoGroup;
      Group healthTableInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (healthTableInfoGroup == null) {
        break missingId;
      }

      id = R.id.healthTableInfoLine;
      View healthTableInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (healthTableInfoLine == null) {
        break missingId;
      }

      id = R.id.healthTableInfoText;
      TextView healthTableInfoText = ViewBindings.findChildViewById(rootView, id);
      if (healthTableInfoText == null) {
        break missingId;
      }

      id = R.id.healthTitle;
      TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      id = R.id.imageView01;
      ImageView imageView01 = ViewBindings.findChildViewById(rootView, id);
      if (imageView01 == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.role_view_pager;
      ViewPager2 roleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (roleViewPager == null) {
        break missingId;
      }

      id = R.id.tdiffBtn;
      ImageView tdiffBtn = ViewBindings.findChildViewById(rootView, id);
      if (tdiffBtn == null) {
        break missingId;
      }

      id = R.id.tdiffHInfoLine;
      View tdiffHInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (tdiffHInfoLine == null) {
        break missingId;
      }

      id = R.id.tdiffHInfoText;
      TextView tdiffHInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tdiffHInfoText == null) {
        break missingId;
      }

      id = R.id.tdiffInfoBtn;
      ImageView tdiffInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tdiffInfoBtn == null) {
        break missingId;
      }

      id = R.id.tdiffInfoGroup;
      Group tdiffInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (tdiffInfoGroup == null) {
        break missingId;
      }

      id = R.id.tdiffLInfoLine;
      View tdiffLInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (tdiffLInfoLine == null) {
        break missingId;
      }

      id = R.id.tdiffLInfoText;
      TextView tdiffLInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tdiffLInfoText == null) {
        break missingId;
      }

      id = R.id.tdiffWarningBtn;
      ImageView tdiffWarningBtn = ViewBindings.findChildViewById(rootView, id);
      if (tdiffWarningBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, so it and backgroundLayer are one object.
      return new ViewHomeHealthNewBinding((ConstraintLayout) rootView, backgroundLayer, cardLayout,
          ciBtn, ciWarningBtn, ciWebLayout, ciWebView, hdBtn, hdWarningBtn, hdWebLayout, hdWebView,
          healthMoreBtn, healthTableInfoBtn, healthTableInfoGroup, healthTableInfoLine,
          healthTableInfoText, healthTitle, imageView01, leftArrow, rightArrow, roleViewPager,
          tdiffBtn, tdiffHInfoLine, tdiffHInfoText, tdiffInfoBtn, tdiffInfoGroup, tdiffLInfoLine,
          tdiffLInfoText, tdiffWarningBtn);
    }
    // getResourceName gives the full package:type/entry form, so when the first lookup fails the
    // message ends in id/card_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails here rather than returning a partly filled object, so every field of a binding
    // that is returned is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
