/*
 * Binds the custom_dialog_health_warn_town_status layout: a RelativeLayout root with an ImageView,
 * a LinearLayout, a RecyclerView and a TextView as children. The one-argument inflate delegates
 * with no parent, and the three-argument form inflates, optionally attaches, then calls bind. bind
 * checks the four children in declaration order and throws on the first one missing, so every
 * public field of a returned binding is non-null.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class CustomDialogHealthWarnTownStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconCloseBt;

  /**
   * Typed as LinearLayout, and bind looks it up as that type. Changing the view type in the layout
   * means changing this field and its lookup too.
   */
  @NonNull
  public final LinearLayout iconTravelImg;

  /**
   * This class sets no adapter or layout manager on it, so callers must supply both before it can
   * show items.
   */
  @NonNull
  public final RecyclerView warnTownList;

  @NonNull
  public final TextView warnTownTitle;

  private CustomDialogHealthWarnTownStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconCloseBt, @NonNull LinearLayout iconTravelImg,
      @NonNull RecyclerView warnTownList, @NonNull TextView warnTownTitle) {
    this.rootView = rootView;
    this.iconCloseBt = iconCloseBt;
    this.iconTravelImg = iconTravelImg;
    this.warnTownList = warnTownList;
    this.warnTownTitle = warnTownTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogHealthWarnTownStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogHealthWarnTownStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_health_warn_town_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogHealthWarnTownStatusBinding bind(@NonNull View rootView) {
    int id;
    // A missing view at any step skips the remaining lookups and leaves id at that view's ID. For
    // example, if iconCloseBt and iconTravelImg exist but warnTownList does not, id stays at
    // R.id.warnTownList.
    missingId: {
      id = R.id.iconCloseBt;
      ImageView iconCloseBt = ViewBindings.findChildViewById(rootView, id);
      if (iconCloseBt == null) {
        break missingId;
      }

      id = R.id.iconTravelImg;
      LinearLayout iconTravelImg = ViewBindings.findChildViewById(rootView, id);
      if (iconTravelImg == null) {
        break missingId;
      }

      id = R.id.warnTownList;
      RecyclerView warnTownList = ViewBindings.findChildViewById(rootView, id);
      if (warnTownList == null) {
        break missingId;
      }

      id = R.id.warnTownTitle;
      TextView warnTownTitle = ViewBindings.findChildViewById(rootView, id);
      if (warnTownTitle == null) {
        break missingId;
      }

      return new CustomDialogHealthWarnTownStatusBinding((RelativeLayout) rootView, iconCloseBt,
          iconTravelImg, warnTownList, warnTownTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
