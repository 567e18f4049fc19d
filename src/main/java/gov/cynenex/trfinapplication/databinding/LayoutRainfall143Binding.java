/*
 * Gives typed, non-null access to the views of the layout_rainfall_143 layout. Both inflate
 * overloads inflate that layout and pass its root to bind, and a caller that already holds an
 * inflated root can call bind directly. bind finds eleven TextViews by id in a fixed order. It
 * throws a NullPointerException naming the first one that is absent, and otherwise returns an
 * instance whose final fields never change.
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

public final class LayoutRainfall143Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot always
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView day1TV;

  @NonNull
  public final TextView day2TV;

  @NonNull
  public final TextView day3TV;

  @NonNull
  public final TextView num1TV;

  @NonNull
  public final TextView num2TV;

  @NonNull
  public final TextView num3TV;

  @NonNull
  public final TextView num4TV;

  @NonNull
  public final TextView num5TV;

  @NonNull
  public final TextView num6TV;

  @NonNull
  public final TextView num7TV;

  @NonNull
  public final TextView num8TV;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutRainfall143Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childLayout, @NonNull TextView day1TV, @NonNull TextView day2TV,
      @NonNull TextView day3TV, @NonNull TextView num1TV, @NonNull TextView num2TV,
      @NonNull TextView num3TV, @NonNull TextView num4TV, @NonNull TextView num5TV,
      @NonNull TextView num6TV, @NonNull TextView num7TV, @NonNull TextView num8TV) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.day1TV = day1TV;
    this.day2TV = day2TV;
    this.day3TV = day3TV;
    this.num1TV = num1TV;
    this.num2TV = num2TV;
    this.num3TV = num3TV;
    this.num4TV = num4TV;
    this.num5TV = num5TV;
    this.num6TV = num6TV;
    this.num7TV = num7TV;
    this.num8TV = num8TV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRainfall143Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRainfall143Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so inflate returns the layout's own root
    // and not parent; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_rainfall_143, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRainfall143Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout childLayout = (LinearLayout) rootView;

      // Each step writes its id into id before the lookup, so a null result leaves the block with
      // id naming the absent view; views later in the order are not searched.
      id = R.id.day1TV;
      TextView day1TV = ViewBindings.findChildViewById(rootView, id);
      if (day1TV == null) {
        break missingId;
      }

      id = R.id.day2TV;
      TextView day2TV = ViewBindings.findChildViewById(rootView, id);
      if (day2TV == null) {
        break missingId;
      }

      id = R.id.day3TV;
      TextView day3TV = ViewBindings.findChildViewById(rootView, id);
      if (day3TV == null) {
        break missingId;
      }

      id = R.id.num1TV;
      TextView num1TV = ViewBindings.findChildViewById(rootView, id);
      if (num1TV == null) {
        break missingId;
      }

      id = R.id.num2TV;
      TextView num2TV = ViewBindings.findChildViewById(rootView, id);
      if (num2TV == null) {
        break missingId;
      }

      id = R.id.num3TV;
      TextView num3TV = ViewBindings.findChildViewById(rootView, id);
      if (num3TV == null) {
        break missingId;
      }

      id = R.id.num4TV;
      TextView num4TV = ViewBindings.findChildViewById(rootView, id);
      if (num4TV == null) {
        break missingId;
      }

      id = R.id.num5TV;
      TextView num5TV = ViewBindings.findChildViewById(rootView, id);
      if (num5TV == null) {
        break missingId;
      }

      id = R.id.num6TV;
      TextView num6TV = ViewBindings.findChildViewById(rootView, id);
      if (num6TV == null) {
        break missingId;
      }

      id = R.id.num7TV;
      TextView num7TV = ViewBindings.findChildViewById(rootView, id);
      if (num7TV == null) {
        break missingId;
      }

      id = R.id.num8TV;
      TextView num8TV = ViewBindings.findChildViewById(rootView, id);
      if (num8TV == null) {
        break missingId;
      }

      return new LayoutRainfall143Binding((LinearLayout) rootView, childLayout, day1TV, day2TV,
          day3TV, num1TV, num2TV, num3TV, num4TV, num5TV, num6TV, num7TV, num8TV);
    }
    // Example: if day1TV and day2TV resolve but day3TV does not, id still holds R.id.day3TV, and
    // getResourceName turns it into the full package:id/day3TV name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
