/*
 * Gives typed access to the ConstraintLayout root of item_ss_schedule_filter_search_result_child
 * and to six views inside it: a plain bg view, the checked and pin images, and the msgText, name
 * and title texts. inflate builds the tree and hands its root to bind. bind looks up the six ids
 * in a fixed order and builds the binding only when all are present. Otherwise it stops at the
 * first absent id and throws a NullPointerException naming it, so every field of a built binding
 * holds a real view.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ItemSsScheduleFilterSearchResultChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.bg is accepted; the other fields need their
   * lookups to return the exact class or a subclass.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView title;

  private ItemSsScheduleFilterSearchResultChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg, @NonNull ImageView checked, @NonNull TextView msgText,
      @NonNull TextView name, @NonNull ImageView pin, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.checked = checked;
    this.msgText = msgText;
    this.name = name;
    this.pin = pin;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSsScheduleFilterSearchResultChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSsScheduleFilterSearchResultChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the value passed to bind is the layout root and not parent, while
    // parent still provides LayoutParams; when attachToParent is true, addView needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_ss_schedule_filter_search_result_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSsScheduleFilterSearchResultChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, if msgText is absent, bg and checked have
    // passed, id holds R.id.msgText, and name, pin and title are never looked up. A view found
    // under an id but of the wrong class throws ClassCastException at its typed local instead.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemSsScheduleFilterSearchResultChildBinding((ConstraintLayout) rootView, bg,
          checked, msgText, name, pin, title);
    }
    // Resolves the failing id to a resource name such as "gov.cynenex.trfinapp:id/msgText" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
