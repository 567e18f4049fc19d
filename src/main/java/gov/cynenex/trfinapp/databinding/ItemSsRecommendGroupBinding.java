/*
 * Gives typed access to the ConstraintLayout root of item_ss_recommend_group and to its title and
 * siteClassificationMore text views. inflate builds the tree and passes its root to bind. bind
 * looks up both ids in order and returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the absent one.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ItemSsRecommendGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView siteClassificationMore;

  @NonNull
  public final TextView title;

  private ItemSsRecommendGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView siteClassificationMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.siteClassificationMore = siteClassificationMore;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsRecommendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSsRecommendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; when
    // attachToParent is true, addView then attaches that root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ss_recommend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsRecommendGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // siteClassificationMore is checked before title, so if both are absent the message names
    // siteClassificationMore.
    missingId: {
      id = R.id.siteClassificationMore;
      TextView siteClassificationMore = ViewBindings.findChildViewById(rootView, id);
      if (siteClassificationMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, matching the type getRoot
      // returns.
      return new ItemSsRecommendGroupBinding((ConstraintLayout) rootView, siteClassificationMore,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
