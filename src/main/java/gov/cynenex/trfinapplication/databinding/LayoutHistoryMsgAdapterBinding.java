/*
 * Wraps the history message item layout, a CardView root holding text views for date, location and
 * message content. Callers get an instance from inflate, which builds the view tree from the
 * layout resource and hands its root to bind, or they call bind on a tree they already have. bind
 * resolves each child by ID and returns the binding only when all of them are found.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

@SuppressWarnings("RedundantSuppression")
public final class LayoutHistoryMsgAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final TextView msgContentTV;

  private LayoutHistoryMsgAdapterBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView dateTV, @NonNull TextView locationTV, @NonNull TextView msgContentTV) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateTV = dateTV;
    this.locationTV = locationTV;
    this.msgContentTV = msgContentTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryMsgAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryMsgAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // separately below, so a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_history_msg_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryMsgAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the last ID tried, so a break reports the
    // first missing view.
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.locationTV;
      TextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.msgContentTV;
      TextView msgContentTV = ViewBindings.findChildViewById(rootView, id);
      if (msgContentTV == null) {
        break missingId;
      }

      return new LayoutHistoryMsgAdapterBinding((CardView) rootView, cardView, dateTV, locationTV,
          msgContentTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
