/*
 * Gives typed access to the views of the adapter_topic_menu layout, whose root is a CardView. The
 * inflate overloads create the layout and hand its root to bind; bind takes the root as the card,
 * then finds the image and title beneath it. If either child is missing, bind throws a
 * NullPointerException instead of returning a partly filled binding.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class AdapterTopicMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final CardView cardVw;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private AdapterTopicMenuBinding(@NonNull CardView rootView, @NonNull CardView cardVw,
      @NonNull ImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardVw = cardVw;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout parameters without adding the view,
    // so an attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_topic_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicMenuBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is matched by cast because the child search never checks the root; a root that is
      // not a CardView throws ClassCastException before any lookup.
      CardView cardVw = (CardView) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterTopicMenuBinding((CardView) rootView, cardVw, img, title);
    }
    // Only the first missing id is reported; if img and title are both absent, the message names
    // img because img is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
