/*
 * Binds the adapter_setting_shortcut layout: a ConstraintLayout root holding a Guideline, two
 * ImageViews, left and right RelativeLayout containers and a title TextView. inflate builds the
 * tree from the layout and hands it to bind. bind looks up the six views in declaration order and
 * either returns the holder or throws, naming the first missing ID.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class AdapterSettingShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a positioning helper of ConstraintLayout, yet bind still requires it, so removing
   * it from the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView shortcutCheck;

  /**
   * The field names drop the underscores of the resource IDs; for example, shortcut_leftVw becomes
   * shortcutLeftVw. When editing the XML, match the ID names used in bind.
   */
  @NonNull
  public final RelativeLayout shortcutLeftVw;

  @NonNull
  public final ImageView shortcutMore;

  @NonNull
  public final RelativeLayout shortcutRightVw;

  @NonNull
  public final TextView shortcutTitle;

  private AdapterSettingShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView shortcutCheck,
      @NonNull RelativeLayout shortcutLeftVw, @NonNull ImageView shortcutMore,
      @NonNull RelativeLayout shortcutRightVw, @NonNull TextView shortcutTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.shortcutCheck = shortcutCheck;
    this.shortcutLeftVw = shortcutLeftVw;
    this.shortcutMore = shortcutMore;
    this.shortcutRightVw = shortcutRightVw;
    this.shortcutTitle = shortcutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettingShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_setting_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingShortcutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view about to be looked up. If shortcut_more is missing, the break leaves id
    // at R.id.shortcut_more, the message names it, and shortcut_rightVw and shortcut_title are
    // never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.shortcut_check;
      ImageView shortcutCheck = ViewBindings.findChildViewById(rootView, id);
      if (shortcutCheck == null) {
        break missingId;
      }

      id = R.id.shortcut_leftVw;
      RelativeLayout shortcutLeftVw = ViewBindings.findChildViewById(rootView, id);
      if (shortcutLeftVw == null) {
        break missingId;
      }

      id = R.id.shortcut_more;
      ImageView shortcutMore = ViewBindings.findChildViewById(rootView, id);
      if (shortcutMore == null) {
        break missingId;
      }

      id = R.id.shortcut_rightVw;
      RelativeLayout shortcutRightVw = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRightVw == null) {
        break missingId;
      }

      id = R.id.shortcut_title;
      TextView shortcutTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortcutTitle == null) {
        break missingId;
      }

      return new AdapterSettingShortcutBinding((ConstraintLayout) rootView, guideline,
          shortcutCheck, shortcutLeftVw, shortcutMore, shortcutRightVw, shortcutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
