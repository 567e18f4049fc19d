/*
 * Wraps the tooltip_layout_school_info layout, a LinearLayout root with a single TextView,
 * tooltip_text. Its structure and checks match the tooltip_layout_01 binding; only the layout
 * resource inflated differs.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class TooltipLayoutSchoolInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tooltipText;

  private TooltipLayoutSchoolInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutSchoolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutSchoolInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, it must be non-null or addView
    // below throws.
    View root = inflater.inflate(R.layout.tooltip_layout_school_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutSchoolInfoBinding bind(@NonNull View rootView) {
    int id = R.id.tooltip_text;
    TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
    // When the child is missing, its id is turned into its resource name for the
    // NullPointerException message, for example naming tooltip_text.
    if (tooltipText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout. The child check above runs
    // first.
    return new TooltipLayoutSchoolInfoBinding((LinearLayout) rootView, tooltipText);
  }
}
