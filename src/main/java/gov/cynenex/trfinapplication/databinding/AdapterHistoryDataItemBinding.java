/*
 * Gives typed access to the views of the adapter_history_data_item layout: a CardView root holding
 * a check box, an image view and three text views. Either inflate method ends in bind, which
 * requires all five children and otherwise throws a NullPointerException naming the first one
 * missing.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class AdapterHistoryDataItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView locTV;

  @NonNull
  public final ImageView pageImgIV;

  @NonNull
  public final TextView subjectTV;

  @NonNull
  public final TextView timeTV;

  private AdapterHistoryDataItemBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TextView locTV, @NonNull ImageView pageImgIV, @NonNull TextView subjectTV,
      @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.locTV = locTV;
    this.pageImgIV = pageImgIV;
    this.subjectTV = subjectTV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Passing a parent with attachToParent false gives the root
    // layout params from that parent without adding it here.
    View root = inflater.inflate(R.layout.adapter_history_data_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryDataItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id for the message after
    // this block.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.locTV;
      TextView locTV = ViewBindings.findChildViewById(rootView, id);
      if (locTV == null) {
        break missingId;
      }

      id = R.id.pageImgIV;
      ImageView pageImgIV = ViewBindings.findChildViewById(rootView, id);
      if (pageImgIV == null) {
        break missingId;
      }

      id = R.id.subjectTV;
      TextView subjectTV = ViewBindings.findChildViewById(rootView, id);
      if (subjectTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all five lookups. A missing child is
      // therefore reported before a root of the wrong class would throw ClassCastException.
      return new AdapterHistoryDataItemBinding((CardView) rootView, checkBox, locTV, pageImgIV,
          subjectTV, timeTV);
    }
    // Yields a name such as "gov.cynenex.trfinapplication:id/pageImgIV" when that image view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
