/*
 * Gives typed references to the views of the activity_tide layout, so callers reach them without
 * repeated id lookups. Both inflate methods inflate that layout and pass the result to bind, or a
 * caller hands an existing root to bind directly. bind finds every required child by id and wraps
 * the toolbar child in its own nested binding. Only when all children are present does it call the
 * private constructor; otherwise it throws instead of returning a partial object. Each field is
 * set once in the constructor and never reassigned, so a binding stays tied to the view tree it
 * was built from.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityTideBinding implements ViewBinding {
  /**
   * The root view given to bind. It is the same object stored in activityTide, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityTide;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView dateTV1;

  @NonNull
  public final TextView dateTV2;

  @NonNull
  public final TextView dateTV3;

  @NonNull
  public final ScrollView formLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView rangeTV1;

  @NonNull
  public final TextView rangeTV2;

  @NonNull
  public final TextView rangeTV3;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TableLayout tablelayout1;

  @NonNull
  public final TableLayout tablelayout2;

  @NonNull
  public final TableLayout tablelayout3;

  @NonNull
  public final RadioButton tideRBtn01;

  @NonNull
  public final RadioButton tideRBtn02;

  @NonNull
  public final TextView tideTitle;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. It is built from the
   * child with id top_trans_bar, so that child's views are reached through this nested binding.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up child for
   * null before calling it.
   */
  private ActivityTideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTide, @NonNull LinearLayout bottomLayout,
      @NonNull TextView dateTV1, @NonNull TextView dateTV2, @NonNull TextView dateTV3,
      @NonNull ScrollView formLayout, @NonNull LinearLayout imageLayout,
      @NonNull TextView rangeTV1, @NonNull TextView rangeTV2, @NonNull TextView rangeTV3,
      @NonNull RelativeLayout relativeLayout2, @NonNull TableLayout tablelayout1,
      @NonNull TableLayout tablelayout2, @NonNull TableLayout tablelayout3,
      @NonNull RadioButton tideRBtn01, @NonNull RadioButton tideRBtn02, @NonNull TextView tideTitle,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityTide = activityTide;
    this.bottomLayout = bottomLayout;
    this.dateTV1 = dateTV1;
    this.dateTV2 = dateTV2;
    this.dateTV3 = dateTV3;
    this.formLayout = formLayout;
    this.imageLayout = imageLayout;
    this.rangeTV1 = rangeTV1;
    this.rangeTV2 = rangeTV2;
    this.rangeTV3 = rangeTV3;
    this.relativeLayout2 = relativeLayout2;
    this.tablelayout1 = tablelayout1;
    this.tablelayout2 = tablelayout2;
    this.tablelayout3 = tablelayout3;
    this.tideRBtn01 = tideRBtn01;
    this.tideRBtn02 = tideRBtn02;
    this.tideTitle = tideTitle;
    this.topTransBar = topTransBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root; with true, inflate would return the parent, and bind would then
    // receive the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_tide, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and stops at the first one that is missing. The
   * labelled block lets every failure share the single throw after it.
   */
  @NonNull
  public static ActivityTideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. When a check breaks out of this block, id still holds the
    // view that was not found, and the code after the block reports exactly that one.
    missingId: {
      // The root itself serves as activityTide. This cast runs before any child lookup, so a root
      // that is not a RelativeLayout fails with ClassCastException rather than the missing-view
      // error.
      RelativeLayout activityTide = (RelativeLayout) rootView;

      id = R.id.bottomLayout;
      // The result's type is inferred from the assignment target. A view with this id but of
      // another class therefore fails here with ClassCastException, not with the missing-view
      // message.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dateTV1;
      TextView dateTV1 = ViewBindings.findChildViewById(rootView, id);
      if (dateTV1 == null) {
        break missingId;
      }

      id = R.id.dateTV2;
      TextView dateTV2 = ViewBindings.findChildViewById(rootView, id);
      if (dateTV2 == null) {
        break missingId;
      }

      id = R.id.dateTV3;
      TextView dateTV3 = ViewBindings.findChildViewById(rootView, id);
      if (dateTV3 == null) {
        break missingId;
      }

      id = R.id.formLayout;
      ScrollView formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.rangeTV1;
      TextView rangeTV1 = ViewBindings.findChildViewById(rootView, id);
      if (rangeTV1 == null) {
        break missingId;
      }

      id = R.id.rangeTV2;
      TextView rangeTV2 = ViewBindings.findChildViewById(rootView, id);
      if (rangeTV2 == null) {
        break missingId;
      }

      id = R.id.rangeTV3;
      TextView rangeTV3 = ViewBindings.findChildViewById(rootView, id);
      if (rangeTV3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tablelayout1;
      TableLayout tablelayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tablelayout1 == null) {
        break missingId;
      }

      id = R.id.tablelayout2;
      TableLayout tablelayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tablelayout2 == null) {
        break missingId;
      }

      id = R.id.tablelayout3;
      TableLayout tablelayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tablelayout3 == null) {
        break missingId;
      }

      id = R.id.tideRBtn01;
      RadioButton tideRBtn01 = ViewBindings.findChildViewById(rootView, id);
      if (tideRBtn01 == null) {
        break missingId;
      }

      id = R.id.tideRBtn02;
      RadioButton tideRBtn02 = ViewBindings.findChildViewById(rootView, id);
      if (tideRBtn02 == null) {
        break missingId;
      }

      id = R.id.tideTitle;
      TextView tideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tideTitle == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      // Looked up as a plain View because it is not stored itself; only the nested binding built
      // from it is kept.
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // Runs before the webview lookup, so any exception from the nested bind surfaces before a
      // missing webview could be reported.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their view. rootView is passed twice, once as
      // the root and once as activityTide.
      return new ActivityTideBinding((RelativeLayout) rootView, activityTide, bottomLayout,
          dateTV1, dateTV2, dateTV3, formLayout, imageLayout, rangeTV1, rangeTV2, rangeTV3,
          relativeLayout2, tablelayout1, tablelayout2, tablelayout3, tideRBtn01, tideRBtn02,
          tideTitle, binding_topTransBar, webview);
    }
    // getResourceName gives "package:type/entry", for example
    // "gov.cynenex.trfinapplication:id/webview" when the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and both inflate methods are not forced to
    // handle it. Only the first missing view is named, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
