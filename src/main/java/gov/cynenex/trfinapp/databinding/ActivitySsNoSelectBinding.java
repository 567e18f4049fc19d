/*
 * Gives typed access to nine required children of the activity_ss_no_select layout, from closeBtn
 * through titleVw, plus its ConstraintLayout root. bind resolves each child by ID in declaration
 * order and returns an instance only when all nine are found. Otherwise it throws a
 * NullPointerException that names the first absent one. The inflate overloads load the layout,
 * optionally add it to a parent, and then call bind.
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

import gov.cynenex.trfinapp.R;

/**
 * A collection of designer-specified widgets for a screen.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)}.
 */
public final class ActivitySsNoSelectBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it comes from casting the view given to bind, not from a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Declared as plain View, so a view of any type with this ID is accepted; hintBg and titleVw
   * work the same way.
   */
  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final View hintBg;

  @NonNull
  public final ImageView hintCloseBtn;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final LinearLayout locSelectLayout;

  @NonNull
  public final TextView selectAreaName;

  @NonNull
  public final View titleVw;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private ActivitySsNoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView confirmBtn, @NonNull View dummyStatusBar,
      @NonNull View hintBg, @NonNull ImageView hintCloseBtn, @NonNull ImageView hintImage,
      @NonNull LinearLayout locSelectLayout, @NonNull TextView selectAreaName,
      @NonNull View titleVw) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.dummyStatusBar = dummyStatusBar;
    this.hintBg = hintBg;
    this.hintCloseBtn = hintCloseBtn;
    this.hintImage = hintImage;
    this.locSelectLayout = locSelectLayout;
    this.selectAreaName = selectAreaName;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsNoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; otherwise
   * it only supplies layout parameters to the inflater.
   */
  @NonNull
  public static ActivitySsNoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ss_no_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsNoSelectBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The field is dummyStatusBar but the resource ID is dummy_status_bar, so a missing-view
      // message uses the underscored name.
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.hintBg;
      View hintBg = ViewBindings.findChildViewById(rootView, id);
      if (hintBg == null) {
        break missingId;
      }

      id = R.id.hintCloseBtn;
      ImageView hintCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (hintCloseBtn == null) {
        break missingId;
      }

      id = R.id.hintImage;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.locSelectLayout;
      LinearLayout locSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (locSelectLayout == null) {
        break missingId;
      }

      id = R.id.selectAreaName;
      TextView selectAreaName = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaName == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivitySsNoSelectBinding((ConstraintLayout) rootView, closeBtn, confirmBtn,
          dummyStatusBar, hintBg, hintCloseBtn, hintImage, locSelectLayout, selectAreaName,
          titleVw);
    }
    // Produces a name such as gov.cynenex.trfinapp:id/dummy_status_bar when that view is the first
    // one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
