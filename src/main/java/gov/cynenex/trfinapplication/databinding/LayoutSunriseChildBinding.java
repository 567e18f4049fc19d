/*
 * Binds the LinearLayout used for a sunrise child item, resolving three day labels and six number
 * labels into typed fields. Both inflate overloads end in bind, which either returns a binding
 * with all nine labels set or throws naming the first label missing. Callers then fill the labels
 * through the public fields, and getRoot supplies the view to place in the hierarchy.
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

public final class LayoutSunriseChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private LayoutSunriseChildBinding(@NonNull LinearLayout rootView, @NonNull TextView day1TV,
      @NonNull TextView day2TV, @NonNull TextView day3TV, @NonNull TextView num1TV,
      @NonNull TextView num2TV, @NonNull TextView num3TV, @NonNull TextView num4TV,
      @NonNull TextView num5TV, @NonNull TextView num6TV) {
    this.rootView = rootView;
    this.day1TV = day1TV;
    this.day2TV = day2TV;
    this.day3TV = day3TV;
    this.num1TV = num1TV;
    this.num2TV = num2TV;
    this.num3TV = num3TV;
    this.num4TV = num4TV;
    this.num5TV = num5TV;
    this.num6TV = num6TV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSunriseChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is inflated without layout params taken from a
    // container, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSunriseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand afterwards, and
    // when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_sunrise_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSunriseChildBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The labels are searched in a fixed order: day1 to day3, then num1 to num6. Before each
    // search, id is set to that label's id, so a break leaves the id of the first missing label.
    missingId: {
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

      // Reached only when all nine lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LayoutSunriseChildBinding((LinearLayout) rootView, day1TV, day2TV, day3TV, num1TV,
          num2TV, num3TV, num4TV, num5TV, num6TV);
    }
    // The id is turned into its resource name for the message, e.g. a missing num4 label gives a
    // name ending in id/num4TV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
