/*
 * Holds the views of the item_edu_video_list layout: a ConstraintLayout root with a Guideline,
 * three TextViews and one ImageView, each required. Both inflate overloads build the tree
 * detached, optionally add it to a parent, and go through bind. bind resolves the five ids in
 * order and either constructs the holder or throws a NullPointerException naming the first id it
 * could not find. Callers reusing an existing tree can call bind directly and get the same checks.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ItemEduVideoListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the outermost view of the layout, not the parent it may be added
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView videoLengthTV;

  @NonNull
  public final TextView videoSourceTV;

  @NonNull
  public final ImageView videoThumbnailIV;

  @NonNull
  public final TextView videoTitleTV;

  private ItemEduVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView videoLengthTV,
      @NonNull TextView videoSourceTV, @NonNull ImageView videoThumbnailIV,
      @NonNull TextView videoTitleTV) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.videoLengthTV = videoLengthTV;
    this.videoSourceTV = videoSourceTV;
    this.videoThumbnailIV = videoThumbnailIV;
    this.videoTitleTV = videoTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout parameters from the
    // parent while staying out of it, so bind gets the root itself.
    View root = inflater.inflate(R.layout.item_edu_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduVideoListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The Guideline is looked up before the visible views, so a layout missing it fails on
      // guideline first.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.videoLengthTV;
      TextView videoLengthTV = ViewBindings.findChildViewById(rootView, id);
      if (videoLengthTV == null) {
        break missingId;
      }

      id = R.id.videoSourceTV;
      TextView videoSourceTV = ViewBindings.findChildViewById(rootView, id);
      if (videoSourceTV == null) {
        break missingId;
      }

      id = R.id.videoThumbnailIV;
      ImageView videoThumbnailIV = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailIV == null) {
        break missingId;
      }

      id = R.id.videoTitleTV;
      TextView videoTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTV == null) {
        break missingId;
      }

      // Every argument here has passed its null check, but the cast still requires a
      // ConstraintLayout root.
      return new ItemEduVideoListBinding((ConstraintLayout) rootView, guideline, videoLengthTV,
          videoSourceTV, videoThumbnailIV, videoTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
