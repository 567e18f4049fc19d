/*
 * Maps the radar menu layout onto typed fields for its two mode choices. inflate creates the views
 * and passes the root to bind. bind checks both ids and returns a binding only when both views
 * exist.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

/**
 * Holds the views of layout_radar_menu, the two display mode choices of the radar and satellite screens. The root must be a LinearLayout.
 */
@SuppressWarnings("RedundantSuppression")
public final class LayoutRadarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView landscapeMode;

  @NonNull
  public final TextView noLandscapeMode;

  /**
   * Private; bind passes it both views only after finding each one non-null.
   */
  private LayoutRadarMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView landscapeMode, @NonNull TextView noLandscapeMode) {
    this.rootView = rootView;
    this.landscapeMode = landscapeMode;
    this.noLandscapeMode = noLandscapeMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so bind always receives the menu's own root rather than parent. The root
   * is added to parent only on request, and a null parent with attachToParent true throws at
   * addView.
   */
  @NonNull
  public static LayoutRadarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_radar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up landscapeMode first, then noLandscapeMode, and reports the first one absent. Example:
   * if only noLandscapeMode is missing, id holds R.id.noLandscapeMode when the block is left, so
   * the NullPointerException message ends with package:id/noLandscapeMode.
   */
  @NonNull
  public static LayoutRadarMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landscapeMode;
      TextView landscapeMode = ViewBindings.findChildViewById(rootView, id);
      if (landscapeMode == null) {
        break missingId;
      }

      id = R.id.noLandscapeMode;
      TextView noLandscapeMode = ViewBindings.findChildViewById(rootView, id);
      if (noLandscapeMode == null) {
        break missingId;
      }

      return new LayoutRadarMenuBinding((LinearLayout) rootView, landscapeMode, noLandscapeMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
