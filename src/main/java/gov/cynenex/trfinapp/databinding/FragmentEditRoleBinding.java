/*
 * Binds the views of the fragment_edit_role layout into one holder of typed, non-null references,
 * so callers need no findViewById calls. A caller gets an instance in one of two ways: an inflate
 * overload inflates the layout and passes its root to bind, or bind is called directly on a root
 * that is already inflated. bind looks up every required child in a fixed order and stops at the
 * first absent one, throwing with that view's resource name. Only when all children are present
 * does it call the private constructor, which stores each reference in a final field. The root
 * must be a ConstraintLayout, because bind casts it before building the holder.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.utils.WrapLayout;

/**
 * Each field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from. Inflating or binding again yields a new instance rather than updating
 * this one.
 */
public final class FragmentEditRoleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView birthBt;

  @NonNull
  public final EditText birthTextVw;

  @NonNull
  public final TextView birthTitle;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final ImageView cityBt;

  @NonNull
  public final ConstraintLayout cityItem;

  @NonNull
  public final TextView cityTextVw;

  @NonNull
  public final TextView cityTitle;

  /**
   * Typed as the app's WrapLayout. If the layout's diseaseList view is of another class, bind
   * fails with a ClassCastException at this lookup instead of the missing-view message.
   */
  @NonNull
  public final WrapLayout diseaseList;

  @NonNull
  public final TextView diseaseTitle;

  @NonNull
  public final View divider1;

  /**
   * Declared only as View, so any widget class with this id is accepted. The layout id is
   * dummy_status_bar and this field is its camel-case form.
   */
  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final SwitchCompat gpsLocSwitchBt;

  @NonNull
  public final TextView healthStatus;

  @NonNull
  public final ConstraintLayout healthStatusItem;

  @NonNull
  public final SwitchCompat homeLocSwitchBt;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView jobBt;

  @NonNull
  public final TextView jobTextVw;

  /**
   * The lookup only checks that this view is a LinearLayout; nothing in this class attaches a
   * click listener to it.
   */
  @NonNull
  public final LinearLayout locationSettingBt;

  @NonNull
  public final RelativeLayout myLocationVw;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final EditText nickNameEditor;

  @NonNull
  public final TextView preText2;

  @NonNull
  public final TextView pretxt;

  @NonNull
  public final CheckBox priCheck;

  @NonNull
  public final TextView priTxt;

  @NonNull
  public final ImageView regionBt;

  @NonNull
  public final ConstraintLayout regionItem;

  @NonNull
  public final TextView regionTextVw;

  @NonNull
  public final TextView regionTitle;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView saveTV;

  @NonNull
  public final ImageView sexBt;

  @NonNull
  public final TextView sexTextVw;

  @NonNull
  public final TextView sysDefLocation;

  @NonNull
  public final EditText tallEditor;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final View topLayout;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final EditText weightEditor;

  @NonNull
  public final ConstraintLayout workItem;

  @NonNull
  public final TextView workTextVw;

  /**
   * Private, so bind is the only way to build an instance, and bind has already proven every
   * argument non-null. Many parameters share a type, so an argument list out of order would still
   * compile but wire the wrong views; the call at the end of bind must follow this parameter order
   * exactly.
   */
  private FragmentEditRoleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView birthBt, @NonNull EditText birthTextVw, @NonNull TextView birthTitle,
      @NonNull TextView cancelBtn, @NonNull ConstraintLayout checkLayout, @NonNull ImageView cityBt,
      @NonNull ConstraintLayout cityItem, @NonNull TextView cityTextVw,
      @NonNull TextView cityTitle, @NonNull WrapLayout diseaseList,
      @NonNull TextView diseaseTitle, @NonNull View divider1, @NonNull View dummyStatusBar,
      @NonNull SwitchCompat gpsLocSwitchBt, @NonNull TextView healthStatus,
      @NonNull ConstraintLayout healthStatusItem, @NonNull SwitchCompat homeLocSwitchBt,
      @NonNull ImageView imageView13, @NonNull ImageView imageView16, @NonNull ImageView jobBt,
      @NonNull TextView jobTextVw, @NonNull LinearLayout locationSettingBt,
      @NonNull RelativeLayout myLocationVw, @NonNull TextView nameTitle,
      @NonNull EditText nickNameEditor, @NonNull TextView preText2, @NonNull TextView pretxt,
      @NonNull CheckBox priCheck, @NonNull TextView priTxt, @NonNull ImageView regionBt,
      @NonNull ConstraintLayout regionItem, @NonNull TextView regionTextVw,
      @NonNull TextView regionTitle, @NonNull TextView saveBtn, @NonNull TextView saveTV,
      @NonNull ImageView sexBt, @NonNull TextView sexTextVw, @NonNull TextView sysDefLocation,
      @NonNull EditText tallEditor, @NonNull TextView textView, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView titleTV,
      @NonNull View topLayout, @NonNull ShapeableImageView userImage,
      @NonNull EditText weightEditor, @NonNull ConstraintLayout workItem,
      @NonNull TextView workTextVw) {
    // The root is the tree every child below was found in, so the children stay valid only as long
    // as this root is the view on screen.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.birthBt = birthBt;
    this.birthTextVw = birthTextVw;
    this.birthTitle = birthTitle;
    this.cancelBtn = cancelBtn;
    this.checkLayout = checkLayout;
    this.cityBt = cityBt;
    this.cityItem = cityItem;
    this.cityTextVw = cityTextVw;
    this.cityTitle = cityTitle;
    this.diseaseList = diseaseList;
    this.diseaseTitle = diseaseTitle;
    this.divider1 = divider1;
    this.dummyStatusBar = dummyStatusBar;
    this.gpsLocSwitchBt = gpsLocSwitchBt;
    this.healthStatus = healthStatus;
    this.healthStatusItem = healthStatusItem;
    this.homeLocSwitchBt = homeLocSwitchBt;
    this.imageView13 = imageView13;
    this.imageView16 = imageView16;
    this.jobBt = jobBt;
    this.jobTextVw = jobTextVw;
    this.locationSettingBt = locationSettingBt;
    this.myLocationVw = myLocationVw;
    this.nameTitle = nameTitle;
    this.nickNameEditor = nickNameEditor;
    this.preText2 = preText2;
    this.pretxt = pretxt;
    this.priCheck = priCheck;
    this.priTxt = priTxt;
    this.regionBt = regionBt;
    this.regionItem = regionItem;
    this.regionTextVw = regionTextVw;
    this.regionTitle = regionTitle;
    this.saveBtn = saveBtn;
    this.saveTV = saveTV;
    this.sexBt = sexBt;
    this.sexTextVw = sexTextVw;
    this.sysDefLocation = sysDefLocation;
    this.tallEditor = tallEditor;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.titleTV = titleTV;
    this.topLayout = topLayout;
    this.userImage = userImage;
    this.weightEditor = weightEditor;
    this.workItem = workItem;
    this.workTextVw = workTextVw;
  }

  /**
   * Returns the very root passed to bind, that is, the top of the inflated tree rather than one of
   * its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is left
   * detached; the caller must add it to a container.
   */
  @NonNull
  public static FragmentEditRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the three-argument overload never reaches parent.addView on this
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentEditRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from the parent's type,
    // but attaching is forced off here. With attaching on, the inflater would return parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_edit_role, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params created during
      // inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds every required id, such as one inflated elsewhere. Each
   * lookup searches the descendants of rootView through ViewBindings.findChildViewById. A view
   * that exists but has the wrong class fails with a ClassCastException at its assignment, not
   * with the message below.
   */
  @NonNull
  public static FragmentEditRoleBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so when the block is left early it names the
    // view that was not found.
    int id;
    // The labeled block is a single error exit. A failed lookup breaks out to the throw below, and
    // only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.birthBt;
      ImageView birthBt = ViewBindings.findChildViewById(rootView, id);
      if (birthBt == null) {
        break missingId;
      }

      // Lookups run in field order. Example: if backBtn and birthBt exist but birthTextVw is
      // absent, id ends as R.id.birthTextVw and birthTitle and the later views are never searched.
      id = R.id.birthTextVw;
      EditText birthTextVw = ViewBindings.findChildViewById(rootView, id);
      if (birthTextVw == null) {
        break missingId;
      }

      id = R.id.birthTitle;
      TextView birthTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthTitle == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      ConstraintLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.cityBt;
      ImageView cityBt = ViewBindings.findChildViewById(rootView, id);
      if (cityBt == null) {
        break missingId;
      }

      id = R.id.cityItem;
      ConstraintLayout cityItem = ViewBindings.findChildViewById(rootView, id);
      if (cityItem == null) {
        break missingId;
      }

      id = R.id.cityTextVw;
      TextView cityTextVw = ViewBindings.findChildViewById(rootView, id);
      if (cityTextVw == null) {
        break missingId;
      }

      id = R.id.cityTitle;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.diseaseList;
      WrapLayout diseaseList = ViewBindings.findChildViewById(rootView, id);
      if (diseaseList == null) {
        break missingId;
      }

      id = R.id.diseaseTitle;
      TextView diseaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // The resource id is dummy_status_bar while the field is dummyStatusBar. If the id is
      // renamed in the layout, this reference must change to match.
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.gps_loc_switchBt;
      SwitchCompat gpsLocSwitchBt = ViewBindings.findChildViewById(rootView, id);
      if (gpsLocSwitchBt == null) {
        break missingId;
      }

      id = R.id.healthStatus;
      TextView healthStatus = ViewBindings.findChildViewById(rootView, id);
      if (healthStatus == null) {
        break missingId;
      }

      id = R.id.healthStatusItem;
      ConstraintLayout healthStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (healthStatusItem == null) {
        break missingId;
      }

      id = R.id.home_loc_switchBt;
      SwitchCompat homeLocSwitchBt = ViewBindings.findChildViewById(rootView, id);
      if (homeLocSwitchBt == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.jobBt;
      ImageView jobBt = ViewBindings.findChildViewById(rootView, id);
      if (jobBt == null) {
        break missingId;
      }

      id = R.id.jobTextVw;
      TextView jobTextVw = ViewBindings.findChildViewById(rootView, id);
      if (jobTextVw == null) {
        break missingId;
      }

      // location_setting_bt and my_locationVw mix underscores with camel case; their fields are
      // the camel-case forms of these ids.
      id = R.id.location_setting_bt;
      LinearLayout locationSettingBt = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingBt == null) {
        break missingId;
      }

      id = R.id.my_locationVw;
      RelativeLayout myLocationVw = ViewBindings.findChildViewById(rootView, id);
      if (myLocationVw == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nickNameEditor;
      EditText nickNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEditor == null) {
        break missingId;
      }

      id = R.id.preText2;
      TextView preText2 = ViewBindings.findChildViewById(rootView, id);
      if (preText2 == null) {
        break missingId;
      }

      id = R.id.pretxt;
      TextView pretxt = ViewBindings.findChildViewById(rootView, id);
      if (pretxt == null) {
        break missingId;
      }

      id = R.id.priCheck;
      CheckBox priCheck = ViewBindings.findChildViewById(rootView, id);
      if (priCheck == null) {
        break missingId;
      }

      id = R.id.priTxt;
      TextView priTxt = ViewBindings.findChildViewById(rootView, id);
      if (priTxt == null) {
        break missingId;
      }

      id = R.id.regionBt;
      ImageView regionBt = ViewBindings.findChildViewById(rootView, id);
      if (regionBt == null) {
        break missingId;
      }

      id = R.id.regionItem;
      ConstraintLayout regionItem = ViewBindings.findChildViewById(rootView, id);
      if (regionItem == null) {
        break missingId;
      }

      id = R.id.regionTextVw;
      TextView regionTextVw = ViewBindings.findChildViewById(rootView, id);
      if (regionTextVw == null) {
        break missingId;
      }

      id = R.id.regionTitle;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.saveTV;
      TextView saveTV = ViewBindings.findChildViewById(rootView, id);
      if (saveTV == null) {
        break missingId;
      }

      id = R.id.sexBt;
      ImageView sexBt = ViewBindings.findChildViewById(rootView, id);
      if (sexBt == null) {
        break missingId;
      }

      id = R.id.sexTextVw;
      TextView sexTextVw = ViewBindings.findChildViewById(rootView, id);
      if (sexTextVw == null) {
        break missingId;
      }

      id = R.id.sysDefLocation;
      TextView sysDefLocation = ViewBindings.findChildViewById(rootView, id);
      if (sysDefLocation == null) {
        break missingId;
      }

      id = R.id.tallEditor;
      EditText tallEditor = ViewBindings.findChildViewById(rootView, id);
      if (tallEditor == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Requires the Material ShapeableImageView; a plain ImageView with this id would pass the
      // null check and then fail the assignment cast.
      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.weightEditor;
      EditText weightEditor = ViewBindings.findChildViewById(rootView, id);
      if (weightEditor == null) {
        break missingId;
      }

      id = R.id.workItem;
      ConstraintLayout workItem = ViewBindings.findChildViewById(rootView, id);
      if (workItem == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all fifty children were found, so the
      // constructor call below always receives non-null views.
      id = R.id.workTextVw;
      TextView workTextVw = ViewBindings.findChildViewById(rootView, id);
      if (workTextVw == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. A root of another class passes
      // every lookup above and then fails here with a ClassCastException.
      return new FragmentEditRoleBinding((ConstraintLayout) rootView, backBtn, birthBt, birthTextVw,
          birthTitle, cancelBtn, checkLayout, cityBt, cityItem, cityTextVw, cityTitle, diseaseList,
          diseaseTitle, divider1, dummyStatusBar, gpsLocSwitchBt, healthStatus,
          healthStatusItem, homeLocSwitchBt, imageView13, imageView16, jobBt, jobTextVw,
          locationSettingBt, myLocationVw, nameTitle, nickNameEditor, preText2, pretxt, priCheck,
          priTxt, regionBt, regionItem, regionTextVw, regionTitle, saveBtn, saveTV, sexBt,
          sexTextVw, sysDefLocation, tallEditor, textView, textView4, textView5, textView6,
          titleTV, topLayout, userImage, weightEditor, workItem, workTextVw);
    }
    // getResourceName yields the full "package:type/entry" form, so a missing backBtn gives
    // "Missing required view with ID: gov.cynenex.trfinapp:id/backBtn". Only the first missing view
    // is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown to report the required view that came back null; the
    // concatenated text is its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
