/*
 * Gives typed access to the views of the fragment_digital_tour layout, which include a WebView and
 * a Guideline. Inflating builds the view tree and passes its root to bind. bind looks up nine
 * required children in a fixed order, fails on the first missing one, and otherwise builds an
 * instance whose final fields are set once by the private constructor.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentDigitalTourBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View dummyStatusBar;

  /**
   * A Guideline is bound like any other view and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView searchBeaconBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final WebView web;

  /**
   * Called only from bind, after each argument has been confirmed non-null.
   */
  private FragmentDigitalTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull View dummyStatusBar, @NonNull Guideline guideline10,
      @NonNull LinearLayout itemLayout, @NonNull ImageView menu, @NonNull TextView searchBeaconBtn,
      @NonNull TextView title, @NonNull ConstraintLayout toolbarLayout, @NonNull WebView web) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dummyStatusBar = dummyStatusBar;
    this.guideline10 = guideline10;
    this.itemLayout = itemLayout;
    this.menu = menu;
    this.searchBeaconBtn = searchBeaconBtn;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, then adds the root with addView only when
   * asked. Passing true for attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentDigitalTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_digital_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalTourBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The single id variable records which lookup is running, so after a break it names the
    // missing view. Order decides which absence is reported: with both dummy_status_bar and menu
    // missing, the error names dummy_status_bar, because it is checked earlier.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.searchBeaconBtn;
      TextView searchBeaconBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBeaconBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentDigitalTourBinding((ConstraintLayout) rootView, backBtn, dummyStatusBar,
          guideline10, itemLayout, menu, searchBeaconBtn, title, toolbarLayout, web);
    }
    // The resource name replaces the bare integer ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
