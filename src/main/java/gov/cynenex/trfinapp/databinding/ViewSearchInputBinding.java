/*
 * Binds the view_search_input layout, exposing its ConstraintLayout root plus a clear ImageView
 * and an EditText as final fields. inflate builds the tree and defers to bind. bind looks up
 * search_clear, then search_input, and constructs the binding only when both exist. Otherwise it
 * throws a NullPointerException carrying the missing id's resource name.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ViewSearchInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchInput;

  /**
   * Reached only from bind once both children have been found, so neither field can hold null.
   */
  private ViewSearchInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchClear, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.searchClear = searchClear;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, leaving the explicit addView below to decide attachment, while
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_search_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // search_clear is checked first, so if both children are absent the message names
    // search_clear, because the break happens before id moves on.
    missingId: {
      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ViewSearchInputBinding((ConstraintLayout) rootView, searchClear, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
