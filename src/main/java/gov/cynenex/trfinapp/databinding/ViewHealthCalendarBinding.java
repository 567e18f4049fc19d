/*
 * Binds the view_health_calendar layout: a CardView root holding a ConstraintLayout, two
 * RecyclerViews, a plain View, an ImageView and a WebView. Both inflate overloads end in bind.
 * bind looks up the six children by id in a fixed order and either builds the holder from all of
 * them or throws, naming the first absent id. Callers reach the children through the public final
 * fields and the CardView root through getRoot.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class ViewHealthCalendarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as CardView because bind casts the root
   * to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout calendarLayout;

  @NonNull
  public final RecyclerView diseaseRecyclerView;

  @NonNull
  public final View emptyVw;

  @NonNull
  public final ImageView imageView01;

  @NonNull
  public final RecyclerView timeRecyclerView;

  @NonNull
  public final WebView webView01;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check.
   */
  private ViewHealthCalendarBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout calendarLayout, @NonNull RecyclerView diseaseRecyclerView,
      @NonNull View emptyVw, @NonNull ImageView imageView01, @NonNull RecyclerView timeRecyclerView,
      @NonNull WebView webView01) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.diseaseRecyclerView = diseaseRecyclerView;
    this.emptyVw = emptyVw;
    this.imageView01 = imageView01;
    this.timeRecyclerView = timeRecyclerView;
    this.webView01 = webView01;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding it. parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_health_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws, the half-bound view stays
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewHealthCalendarBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.calendar_layout;
      ConstraintLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.diseaseRecyclerView;
      RecyclerView diseaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diseaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyVw;
      View emptyVw = ViewBindings.findChildViewById(rootView, id);
      if (emptyVw == null) {
        break missingId;
      }

      id = R.id.imageView01;
      ImageView imageView01 = ViewBindings.findChildViewById(rootView, id);
      if (imageView01 == null) {
        break missingId;
      }

      id = R.id.timeRecyclerView;
      RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      id = R.id.webView01;
      WebView webView01 = ViewBindings.findChildViewById(rootView, id);
      if (webView01 == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a root of any other class throws
      // ClassCastException even when all six children were found.
      return new ViewHealthCalendarBinding((CardView) rootView, calendarLayout, diseaseRecyclerView,
          emptyVw, imageView01, timeRecyclerView, webView01);
    }
    // Yields a name such as "gov.cynenex.trfinapp:id/emptyVw" when emptyVw is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
