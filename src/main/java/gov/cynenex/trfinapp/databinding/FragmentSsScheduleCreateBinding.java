/*
 * Gives typed access to the views of the schedule-creation layout so that callers need no lookups
 * of their own. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id, stops at the first one that is absent, and only then calls the
 * private constructor. The included title block is wrapped in its own ViewTitleBinding. Every
 * field is final and is set once in that constructor, so one binding always refers to a single
 * inflated tree.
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
 * A {@link ViewBinding} for the views in {@code fragment_ss_schedule_create.xml}.
 */
public final class FragmentSsScheduleCreateBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so a layout whose root is any other class fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final View pageBg;

  /**
   * 일정 이름
   */
  @NonNull
  public final EditText scName;

  /**
   * 이름 타이틀
   */
  @NonNull
  public final TextView scNameTitle;

  @NonNull
  public final ImageView scPhoto;

  @NonNull
  public final ImageView scPhotoAdd;

  /**
   * 일정의 이미지
   */
  @NonNull
  public final RelativeLayout scPhotoLayout;

  /**
   * 일정 메모
   */
  @NonNull
  public final EditText scRemark;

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
   * This holds a nested binding over the included title layout rather than a raw View, so the
   * title's children are reached through this object's own fields.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  /**
   * The constructor is private so that bind is the only way to create a binding, which means every
   * argument has been looked up and found before the object exists.
   */
  private FragmentSsScheduleCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBt, @NonNull TextView dateTitle, @NonNull View divider1,
      @NonNull View dummyStatusBar, @NonNull View pageBg, @NonNull EditText scName,
      @NonNull TextView scNameTitle, @NonNull ImageView scPhoto, @NonNull ImageView scPhotoAdd,
      @NonNull RelativeLayout scPhotoLayout, @NonNull EditText scRemark,
      @NonNull SwitchCompat specifyDateSwitch, @NonNull TextView specifyDateText,
      @NonNull RelativeLayout startDateLayout, @NonNull TextView startDateText,
      @NonNull TextView text2, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.confirmBt = confirmBt;
    this.dateTitle = dateTitle;
    this.divider1 = divider1;
    this.dummyStatusBar = dummyStatusBar;
    this.pageBg = pageBg;
    this.scName = scName;
    this.scNameTitle = scNameTitle;
    this.scPhoto = scPhoto;
    this.scPhotoAdd = scPhotoAdd;
    this.scPhotoLayout = scPhotoLayout;
    this.scRemark = scRemark;
    this.specifyDateSwitch = specifyDateSwitch;
    this.specifyDateText = specifyDateText;
    this.startDateLayout = startDateLayout;
    this.startDateText = startDateText;
    this.text2 = text2;
    this.titleVw = titleVw;
  }

  /**
   * The return type is narrowed from ViewBinding's View, so callers get the ConstraintLayout root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsScheduleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not resolved against any container, and
    // nothing is attached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // parameters. Attaching is done by hand below, so that this method keeps the inflated root
    // rather than the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_create, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this labeled block
    // with id still holding that value, so the code after the block reports the first view that is
    // absent. A successful run returns from inside the block and never reaches the throw.
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both sc_name and
      // sc_remark were missing, only sc_name would appear in the message.
      id = R.id.confirmBt;
      // The found view is cast to the type of the local variable, so an id that exists on a view
      // of another class throws ClassCastException instead of breaking out.
      TextView confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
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
      // This is found as a plain View because it is only handed on to ViewTitleBinding below.
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // This runs only after every lookup above has succeeded, and its result is what the titleVw
      // field stores.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      return new FragmentSsScheduleCreateBinding((ConstraintLayout) rootView, confirmBt, dateTitle,
          divider1, dummyStatusBar, pageBg, scName, scNameTitle, scPhoto, scPhotoAdd, scPhotoLayout,
          scRemark, specifyDateSwitch, specifyDateText, startDateLayout, startDateText, text2,
          binding_titleVw);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // runs only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks sc_remark produces a message that ends with the resource
    // name for sc_remark.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
