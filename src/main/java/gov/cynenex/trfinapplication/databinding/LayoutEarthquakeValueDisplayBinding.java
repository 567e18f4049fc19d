/*
 * Binds the layout_earthquake_value_display layout, a ConstraintLayout root with nine required
 * children: four TextViews, three ImageViews, a Guideline and a plain View. Both inflate overloads
 * build the tree from the layout resource and pass it to bind. bind resolves each child by id in
 * declaration order and creates the binding only if all nine are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found. The Guideline and the plain View
 * are required like the others, so removing either from the layout breaks bind even if no code
 * reads them.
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

/**
 * Instances exist only through bind, so all nine fields refer to found, non-null views.
 */
public final class LayoutEarthquakeValueDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eqDeepKm;

  @NonNull
  public final TextView eqDeepTV;

  @NonNull
  public final ImageView eqDeepTitle;

  @NonNull
  public final ImageView eqLinkBtn;

  @NonNull
  public final TextView eqScaleTV;

  @NonNull
  public final ImageView eqScaleTitle;

  @NonNull
  public final TextView eqTimeTV;

  /**
   * Held as a Guideline, so a view with this id of another type fails the cast in bind.
   */
  @NonNull
  public final Guideline guideline8;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View view9;

  private LayoutEarthquakeValueDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eqDeepKm, @NonNull TextView eqDeepTV, @NonNull ImageView eqDeepTitle,
      @NonNull ImageView eqLinkBtn, @NonNull TextView eqScaleTV, @NonNull ImageView eqScaleTitle,
      @NonNull TextView eqTimeTV, @NonNull Guideline guideline8, @NonNull View view9) {
    this.rootView = rootView;
    this.eqDeepKm = eqDeepKm;
    this.eqDeepTV = eqDeepTV;
    this.eqDeepTitle = eqDeepTitle;
    this.eqLinkBtn = eqLinkBtn;
    this.eqScaleTV = eqScaleTV;
    this.eqScaleTitle = eqScaleTitle;
    this.eqTimeTV = eqTimeTV;
    this.guideline8 = guideline8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarthquakeValueDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is left to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarthquakeValueDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params. When attachToParent is
    // true, addView runs on parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_earthquake_value_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarthquakeValueDisplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run eqDeepKm, eqDeepTV, eqDeepTitle, eqLinkBtn, eqScaleTV, eqScaleTitle, eqTimeTV,
    // guideline8, view9. If eqScaleTV and view9 are both absent, id is eqScaleTV when the block
    // breaks, so the message names eqScaleTV and view9 is never looked up.
    missingId: {
      id = R.id.eqDeepKm;
      TextView eqDeepKm = ViewBindings.findChildViewById(rootView, id);
      if (eqDeepKm == null) {
        break missingId;
      }

      id = R.id.eqDeepTV;
      TextView eqDeepTV = ViewBindings.findChildViewById(rootView, id);
      if (eqDeepTV == null) {
        break missingId;
      }

      id = R.id.eqDeepTitle;
      ImageView eqDeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (eqDeepTitle == null) {
        break missingId;
      }

      id = R.id.eqLinkBtn;
      ImageView eqLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (eqLinkBtn == null) {
        break missingId;
      }

      id = R.id.eqScaleTV;
      TextView eqScaleTV = ViewBindings.findChildViewById(rootView, id);
      if (eqScaleTV == null) {
        break missingId;
      }

      id = R.id.eqScaleTitle;
      ImageView eqScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (eqScaleTitle == null) {
        break missingId;
      }

      id = R.id.eqTimeTV;
      TextView eqTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (eqTimeTV == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // all nine lookups have succeeded.
      return new LayoutEarthquakeValueDisplayBinding((ConstraintLayout) rootView, eqDeepKm, eqDeepTV,
          eqDeepTitle, eqLinkBtn, eqScaleTV, eqScaleTitle, eqTimeTV, guideline8, view9);
    }
    // The resource name resolved from the id that was last assigned identifies exactly which view
    // stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
