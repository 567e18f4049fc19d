/*
 * Holds direct references to the views of the activity_rf_loc_setting layout, so callers reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id, throws on the first one that is missing, and only
 * then calls the private constructor. The root RelativeLayout is stored twice, as rootView for
 * getRoot and as activitySpeciesSetting, and both names point at the same object. Because bind is
 * the only way to get an instance, every field is non-null once a binding exists.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityRfLocSettingBinding implements ViewBinding {
  /**
   * The same instance as activitySpeciesSetting; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySpeciesSetting;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout confirmBtn;

  @NonNull
  public final ExpandableListView expandableListview;

  @NonNull
  public final TextView saveSettingBtn;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so the checks in bind cannot be skipped; the constructor only stores the references
   * it is given.
   */
  private ActivityRfLocSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySpeciesSetting, @NonNull RelativeLayout backBtn,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout confirmBtn,
      @NonNull ExpandableListView expandableListview, @NonNull TextView saveSettingBtn,
      @NonNull ImageView searchBtn, @NonNull EditText searchET,
      @NonNull RelativeLayout searchLayout, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.activitySpeciesSetting = activitySpeciesSetting;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.confirmBtn = confirmBtn;
    this.expandableListview = expandableListview;
    this.saveSettingBtn = saveSettingBtn;
    this.searchBtn = searchBtn;
    this.searchET = searchET;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root is
   * created unattached and without them.
   */
  @NonNull
  public static ActivityRfLocSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfLocSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root that
    // bind needs. The parent only supplies layout params here, and addView below does the actual
    // attaching.
    View root = inflater.inflate(R.layout.activity_rf_loc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfLocSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is this field, so it needs no lookup. A root that is not a RelativeLayout
      // fails here with ClassCastException, before any missing-id check.
      RelativeLayout activitySpeciesSetting = (RelativeLayout) rootView;

      // Each id is stored before its lookup so that a break leaves the failing id behind. Because
      // lookups run in this order, only the first missing view is reported even when several are
      // absent.
      id = R.id.backBtn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      RelativeLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.expandableListview;
      ExpandableListView expandableListview = ViewBindings.findChildViewById(rootView, id);
      if (expandableListview == null) {
        break missingId;
      }

      id = R.id.saveSettingBtn;
      TextView saveSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveSettingBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchET;
      EditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRfLocSettingBinding((RelativeLayout) rootView, activitySpeciesSetting,
          backBtn, bottomLayout, confirmBtn, expandableListview, saveSettingBtn, searchBtn,
          searchET, searchLayout, toolbar);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. For
    // example, an absent toolbar gives text ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
