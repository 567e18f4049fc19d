/*
 * Gives typed access to the views of the schedule-detail layout: two RecyclerViews, the fav,
 * filter and search tiles, the circle menu, the title, photo and remark views, and an included
 * title block. An inflate overload builds the tree, and bind then resolves all twenty-eight
 * children in a fixed order. bind throws on the first id it cannot find; otherwise it passes every
 * view to the private constructor, which stores each one in a final field. Because no setter
 * exists, a binding stays tied to the tree it was built from.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * A {@link ViewBinding} for the views in {@code fragment_ss_schedule_create_detail.xml}.
 */
public final class FragmentSsScheduleCreateDetailBinding implements ViewBinding {
  /**
   * The view handed to bind is cast to ConstraintLayout, so the layout root must be of that class
   * or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleMenuText;

  /**
   * This has the same class as the root but is a separate child, found by the circle_menu_vw id.
   */
  @NonNull
  public final ConstraintLayout circleMenuVw;

  @NonNull
  public final TextView confirmBt;

  /**
   * Only the widget is held here. No adapter or layout manager is set in this file, so a caller
   * must supply both before any rows can show.
   */
  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final TextView dateText;

  /**
   * This is bound from date_title, while the create binding's dateTitle comes from dateTitle, so
   * the two fields with this name read different ids.
   */
  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final ImageView favBg;

  @NonNull
  public final LinearLayout favVw;

  @NonNull
  public final ImageView filterBg;

  @NonNull
  public final LinearLayout filterVw;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final View hospitalInnerCircle;

  @NonNull
  public final View outerCircle;

  @NonNull
  public final View pageBg;

  @NonNull
  public final ImageView pinAdd;

  @NonNull
  public final ConstraintLayout scAddSiteBtn;

  @NonNull
  public final ImageView scDateAddBtn;

  @NonNull
  public final TextView scDateCompleteBtn;

  @NonNull
  public final ImageView scEditTitle;

  @NonNull
  public final ImageView scPhoto;

  /**
   * 일정의 이미지
   */
  @NonNull
  public final RelativeLayout scPhotoLayout;

  /**
   * This is typed as TextView here, while the create binding types sc_remark as EditText. Each
   * binding searches only its own root, so the shared id name causes no clash, but each layout
   * must use the class its binding declares.
   */
  @NonNull
  public final TextView scRemark;

  @NonNull
  public final TextView scTitle;

  @NonNull
  public final ImageView searchBg;

  @NonNull
  public final LinearLayout searchVw;

  @NonNull
  public final RecyclerView siteRecyclerView;

  @NonNull
  public final ViewTitleBinding titleVw;

  /**
   * The parameters are in the same order as bind's constructor call. Every argument has already
   * been null-checked by bind, so the constructor only assigns.
   */
  private FragmentSsScheduleCreateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleMenuText, @NonNull ConstraintLayout circleMenuVw,
      @NonNull TextView confirmBt, @NonNull RecyclerView dateRecyclerView,
      @NonNull TextView dateText, @NonNull TextView dateTitle, @NonNull View dummyStatusBar,
      @NonNull ImageView favBg, @NonNull LinearLayout favVw, @NonNull ImageView filterBg,
      @NonNull LinearLayout filterVw, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull View hospitalInnerCircle, @NonNull View outerCircle, @NonNull View pageBg,
      @NonNull ImageView pinAdd, @NonNull ConstraintLayout scAddSiteBtn,
      @NonNull ImageView scDateAddBtn, @NonNull TextView scDateCompleteBtn,
      @NonNull ImageView scEditTitle, @NonNull ImageView scPhoto,
      @NonNull RelativeLayout scPhotoLayout, @NonNull TextView scRemark, @NonNull TextView scTitle,
      @NonNull ImageView searchBg, @NonNull LinearLayout searchVw,
      @NonNull RecyclerView siteRecyclerView, @NonNull ViewTitleBinding titleVw) {
    // The root is kept privately and exposed only through getRoot.
    this.rootView = rootView;
    this.circleMenuText = circleMenuText;
    this.circleMenuVw = circleMenuVw;
    this.confirmBt = confirmBt;
    this.dateRecyclerView = dateRecyclerView;
    this.dateText = dateText;
    this.dateTitle = dateTitle;
    this.dummyStatusBar = dummyStatusBar;
    this.favBg = favBg;
    this.favVw = favVw;
    this.filterBg = filterBg;
    this.filterVw = filterVw;
    this.horizontalScrollView = horizontalScrollView;
    this.hospitalInnerCircle = hospitalInnerCircle;
    this.outerCircle = outerCircle;
    this.pageBg = pageBg;
    this.pinAdd = pinAdd;
    this.scAddSiteBtn = scAddSiteBtn;
    this.scDateAddBtn = scDateAddBtn;
    this.scDateCompleteBtn = scDateCompleteBtn;
    this.scEditTitle = scEditTitle;
    this.scPhoto = scPhoto;
    this.scPhotoLayout = scPhotoLayout;
    this.scRemark = scRemark;
    this.scTitle = scTitle;
    this.searchBg = searchBg;
    this.searchVw = searchVw;
    this.siteRecyclerView = siteRecyclerView;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsScheduleCreateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not resolved against a container, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleCreateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller asked to attach, so
    // that the local variable is the layout root rather than the parent LayoutInflater would
    // return.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_create_detail, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failed lookup leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleCreateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, and any null result breaks out of this block with id left
    // at that value. The failure path after the block can therefore name exactly the first absent
    // view, while a complete pass returns from inside the block.
    missingId: {
      // Lookups follow this fixed order, so when several ids are absent only the earliest is
      // reported. For example, if both favBg and site_recycler_view were missing, only favBg would
      // be named.
      id = R.id.circle_menu_text;
      TextView circleMenuText = ViewBindings.findChildViewById(rootView, id);
      if (circleMenuText == null) {
        break missingId;
      }

      id = R.id.circle_menu_vw;
      // The generic lookup result is cast to the local's declared class. A view with this id but
      // of another class throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout circleMenuVw = ViewBindings.findChildViewById(rootView, id);
      if (circleMenuVw == null) {
        break missingId;
      }

      id = R.id.confirmBt;
      TextView confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.date_recycler_view;
      RecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.favBg;
      ImageView favBg = ViewBindings.findChildViewById(rootView, id);
      if (favBg == null) {
        break missingId;
      }

      id = R.id.favVw;
      LinearLayout favVw = ViewBindings.findChildViewById(rootView, id);
      if (favVw == null) {
        break missingId;
      }

      id = R.id.filterBg;
      ImageView filterBg = ViewBindings.findChildViewById(rootView, id);
      if (filterBg == null) {
        break missingId;
      }

      id = R.id.filterVw;
      LinearLayout filterVw = ViewBindings.findChildViewById(rootView, id);
      if (filterVw == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // The search covers the views below rootView, so views inside the scroll view and the other
      // containers are found here as well.
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.hospital_inner_circle;
      View hospitalInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (hospitalInnerCircle == null) {
        break missingId;
      }

      id = R.id.outer_circle;
      View outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      id = R.id.page_bg;
      View pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.pin_add;
      ImageView pinAdd = ViewBindings.findChildViewById(rootView, id);
      if (pinAdd == null) {
        break missingId;
      }

      id = R.id.sc_add_site_btn;
      ConstraintLayout scAddSiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (scAddSiteBtn == null) {
        break missingId;
      }

      id = R.id.sc_date_add_btn;
      ImageView scDateAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (scDateAddBtn == null) {
        break missingId;
      }

      id = R.id.sc_date_complete_btn;
      TextView scDateCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (scDateCompleteBtn == null) {
        break missingId;
      }

      id = R.id.sc_edit_title;
      ImageView scEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (scEditTitle == null) {
        break missingId;
      }

      id = R.id.sc_photo;
      ImageView scPhoto = ViewBindings.findChildViewById(rootView, id);
      if (scPhoto == null) {
        break missingId;
      }

      id = R.id.sc_photo_layout;
      RelativeLayout scPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (scPhotoLayout == null) {
        break missingId;
      }

      id = R.id.sc_remark;
      TextView scRemark = ViewBindings.findChildViewById(rootView, id);
      if (scRemark == null) {
        break missingId;
      }

      id = R.id.sc_title;
      TextView scTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTitle == null) {
        break missingId;
      }

      id = R.id.searchBg;
      ImageView searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchVw;
      LinearLayout searchVw = ViewBindings.findChildViewById(rootView, id);
      if (searchVw == null) {
        break missingId;
      }

      id = R.id.site_recycler_view;
      RecyclerView siteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (siteRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleVw;
      // This is fetched as a plain View because it is passed straight to ViewTitleBinding.
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // The included block is wrapped only after all twenty-seven other lookups have succeeded.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // This is the only place the constructor is called, and it is reached only when all
      // twenty-eight views are non-null.
      return new FragmentSsScheduleCreateDetailBinding((ConstraintLayout) rootView, circleMenuText,
          circleMenuVw, confirmBt, dateRecyclerView, dateText, dateTitle, dummyStatusBar, favBg,
          favVw, filterBg, filterVw, horizontalScrollView, hospitalInnerCircle, outerCircle, pageBg,
          pinAdd, scAddSiteBtn, scDateAddBtn, scDateCompleteBtn, scEditTitle, scPhoto, scPhotoLayout,
          scRemark, scTitle, searchBg, searchVw, siteRecyclerView, binding_titleVw);
    }
    // This runs only after a break and converts the numeric id into its full resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view. Nothing is returned on this
    // path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
