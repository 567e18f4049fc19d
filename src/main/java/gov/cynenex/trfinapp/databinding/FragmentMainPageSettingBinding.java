/*
 * Inflates or wraps the fragment_main_page_setting layout and keeps typed references to its views,
 * so callers reach each one through a field instead of repeated id lookups. Both inflate overloads
 * build the tree and hand its root to bind, which can also be called on a tree that already
 * exists. bind resolves eight required ids in alphabetical order of field name and wraps the three
 * included sub-layouts in their own bindings. It builds the holder only if every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Every field is final and set once in the private constructor, which bind reaches only after all
 * of its null checks pass.
 */
public final class FragmentMainPageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final TextView editCancelBtn;

  @NonNull
  public final TextView editConfirmBtn;

  @NonNull
  public final RelativeLayout editTitleVw;

  @NonNull
  public final RecyclerView settingList;

  /**
   * Holds the binding built from the view at setting_shortcut rather than the raw view, so the
   * included row's children are reached through it; titleVw and weatherItemVw below follow the
   * same pattern.
   */
  @NonNull
  public final AdapterSettingShortcutBinding settingShortcut;

  @NonNull
  public final ViewTitleBinding titleVw;

  @NonNull
  public final AdapterSettingTodayWeatherBinding weatherItemVw;

  private FragmentMainPageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View dummyStatusBar, @NonNull TextView editCancelBtn,
      @NonNull TextView editConfirmBtn, @NonNull RelativeLayout editTitleVw,
      @NonNull RecyclerView settingList, @NonNull AdapterSettingShortcutBinding settingShortcut,
      @NonNull ViewTitleBinding titleVw, @NonNull AdapterSettingTodayWeatherBinding weatherItemVw) {
    this.rootView = rootView;
    this.dummyStatusBar = dummyStatusBar;
    this.editCancelBtn = editCancelBtn;
    this.editConfirmBtn = editConfirmBtn;
    this.editTitleVw = editTitleVw;
    this.settingList = settingList;
    this.settingShortcut = settingShortcut;
    this.titleVw = titleVw;
    this.weatherItemVw = weatherItemVw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so it returns the layout's
    // own root rather than the parent; a given parent still supplies layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_main_page_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPageSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out and skips the return inside, so the lines after
    // the block run only when a view is missing.
    missingId: {
      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.editCancelBtn;
      TextView editCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCancelBtn == null) {
        break missingId;
      }

      id = R.id.editConfirmBtn;
      TextView editConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmBtn == null) {
        break missingId;
      }

      id = R.id.editTitleVw;
      RelativeLayout editTitleVw = ViewBindings.findChildViewById(rootView, id);
      if (editTitleVw == null) {
        break missingId;
      }

      id = R.id.setting_list;
      RecyclerView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.setting_shortcut;
      View settingShortcut = ViewBindings.findChildViewById(rootView, id);
      if (settingShortcut == null) {
        break missingId;
      }
      AdapterSettingShortcutBinding binding_settingShortcut = AdapterSettingShortcutBinding.bind(settingShortcut);

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      id = R.id.weather_itemVw;
      View weatherItemVw = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemVw == null) {
        break missingId;
      }
      AdapterSettingTodayWeatherBinding binding_weatherItemVw = AdapterSettingTodayWeatherBinding.bind(weatherItemVw);

      return new FragmentMainPageSettingBinding((LinearLayout) rootView, dummyStatusBar,
          editCancelBtn, editConfirmBtn, editTitleVw, settingList, binding_settingShortcut,
          binding_titleVw, binding_weatherItemVw);
    }
    // Resolves the failing id to its resource name; for example, if both editConfirmBtn and
    // titleVw are absent, only editConfirmBtn is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
