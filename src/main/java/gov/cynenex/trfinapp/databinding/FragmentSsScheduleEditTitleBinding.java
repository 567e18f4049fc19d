/*
 * Gives typed access to the views of the fragment_ss_schedule_edit_title layout: two EditTexts,
 * two ImageViews, a SwitchCompat, several TextViews and RelativeLayouts, two plain views and a
 * nested title binding. The inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called on a tree that is already inflated. bind looks up each required id in a
 * fixed order and stops at the first one that is missing, throwing with that id's resource name.
 * Otherwise it builds the holder, whose final fields point at live views inside getRoot().
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Every field is final and set once by the private constructor, so an instance exists only after
 * bind has found all seventeen child views.
 */
public final class FragmentSsScheduleEditTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final View pageBg;

  @NonNull
  public final EditText scName;

  @NonNull
  public final TextView scNameTitle;

  @NonNull
  public final ImageView scPhoto;

  @NonNull
  public final ImageView scPhotoAdd;

  @NonNull
  public final RelativeLayout scPhotoLayout;

  @NonNull
  public final EditText scRemark;

  @NonNull
  public final RelativeLayout specifyDateLayout;

  @NonNull
  public final SwitchCompat specifyDateSwitch;

  @NonNull
  public final TextView specifyDateText;

  @NonNull
  public final RelativeLayout startDateLayout;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView text2;

  /**
   * Holds a ViewTitleBinding built over the view under R.id.titleVw, so that view's inner views
   * are reached through this nested binding rather than as fields here.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentSsScheduleEditTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBt, @NonNull TextView dateTitle, @NonNull View dummyStatusBar,
      @NonNull View pageBg, @NonNull EditText scName, @NonNull TextView scNameTitle,
      @NonNull ImageView scPhoto, @NonNull ImageView scPhotoAdd,
      @NonNull RelativeLayout scPhotoLayout, @NonNull EditText scRemark,
      @NonNull RelativeLayout specifyDateLayout, @NonNull SwitchCompat specifyDateSwitch,
      @NonNull TextView specifyDateText, @NonNull RelativeLayout startDateLayout,
      @NonNull TextView startDateText, @NonNull TextView text2, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.confirmBt = confirmBt;
    this.dateTitle = dateTitle;
    this.dummyStatusBar = dummyStatusBar;
    this.pageBg = pageBg;
    this.scName = scName;
    this.scNameTitle = scNameTitle;
    this.scPhoto = scPhoto;
    this.scPhotoAdd = scPhotoAdd;
    this.scPhotoLayout = scPhotoLayout;
    this.scRemark = scRemark;
    this.specifyDateLayout = specifyDateLayout;
    this.specifyDateSwitch = specifyDateSwitch;
    this.specifyDateText = specifyDateText;
    this.startDateLayout = startDateLayout;
    this.startDateText = startDateText;
    this.text2 = text2;
    this.titleVw = titleVw;
  }

  /**
   * Returns the view that was passed to bind; for inflated instances it is attached to a parent
   * only if attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is not attached, so the caller must
   * add getRoot() to a container.
   */
  @NonNull
  public static FragmentSsScheduleEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's own root rather than
    // parent, which bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_edit_title, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleEditTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest;
      // with both dateTitle and sc_name missing it reports dateTitle.
      id = R.id.confirmBt;
      // findChildViewById returns null when nothing matches; its generic result is cast to
      // TextView on assignment, so a view of another type under this id fails with
      // ClassCastException.
      TextView confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.page_bg;
      View pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.sc_name;
      EditText scName = ViewBindings.findChildViewById(rootView, id);
      if (scName == null) {
        break missingId;
      }

      id = R.id.sc_name_title;
      TextView scNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (scNameTitle == null) {
        break missingId;
      }

      id = R.id.sc_photo;
      ImageView scPhoto = ViewBindings.findChildViewById(rootView, id);
      if (scPhoto == null) {
        break missingId;
      }

      id = R.id.sc_photo_add;
      ImageView scPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (scPhotoAdd == null) {
        break missingId;
      }

      id = R.id.sc_photo_layout;
      RelativeLayout scPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (scPhotoLayout == null) {
        break missingId;
      }

      id = R.id.sc_remark;
      EditText scRemark = ViewBindings.findChildViewById(rootView, id);
      if (scRemark == null) {
        break missingId;
      }

      id = R.id.specifyDateLayout;
      RelativeLayout specifyDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (specifyDateLayout == null) {
        break missingId;
      }

      id = R.id.specifyDateSwitch;
      SwitchCompat specifyDateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (specifyDateSwitch == null) {
        break missingId;
      }

      id = R.id.specifyDateText;
      TextView specifyDateText = ViewBindings.findChildViewById(rootView, id);
      if (specifyDateText == null) {
        break missingId;
      }

      id = R.id.startDateLayout;
      RelativeLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.titleVw;
      // Looked up as a plain View and null-checked first, so ViewTitleBinding.bind never receives
      // null.
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentSsScheduleEditTitleBinding((ConstraintLayout) rootView, confirmBt,
          dateTitle, dummyStatusBar, pageBg, scName, scNameTitle, scPhoto, scPhotoAdd,
          scPhotoLayout, scRemark, specifyDateLayout, specifyDateSwitch, specifyDateText,
          startDateLayout, startDateText, text2, binding_titleVw);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
