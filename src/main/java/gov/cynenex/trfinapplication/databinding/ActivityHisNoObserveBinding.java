/*
 * Binds the activity_his_no_observe layout, whose root is a RelativeLayout, to typed final fields.
 * inflate builds the tree and hands its root to bind. bind looks up fifteen required children by
 * id and passes them to the private constructor. The child with id top_trans_bar is not stored as
 * a plain view; it is wrapped in a LayoutTransparentToolbarBinding. The fields are set once, and a
 * missing child makes bind throw a NullPointerException naming the first absent id.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityHisNoObserveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, so the view with this id must be a TextView or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView noDataLayout;

  @NonNull
  public final ImageView oceanInfoBtn;

  @NonNull
  public final RelativeLayout oceanInfoLayout;

  @NonNull
  public final TextView oceanInfoTimeTV;

  @NonNull
  public final RelativeLayout oceanLayout;

  @NonNull
  public final ImageView oceanLocMenu;

  @NonNull
  public final TextView oceanLocTV;

  @NonNull
  public final RadioButton oceanRadioButton;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Holds the binding of the included toolbar rather than a View. bind builds it from the child
   * with id top_trans_bar.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final RadioButton weatherRadioButton;

  @NonNull
  public final RelativeLayout webLayout;

  @NonNull
  public final TextView webTitleTV;

  @NonNull
  public final WebView webview;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded. Note that
   * topTransBar arrives here as a binding, not a view.
   */
  private ActivityHisNoObserveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noDataLayout, @NonNull ImageView oceanInfoBtn,
      @NonNull RelativeLayout oceanInfoLayout, @NonNull TextView oceanInfoTimeTV,
      @NonNull RelativeLayout oceanLayout, @NonNull ImageView oceanLocMenu,
      @NonNull TextView oceanLocTV, @NonNull RadioButton oceanRadioButton,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout tabLayout,
      @NonNull LayoutTransparentToolbarBinding topTransBar, @NonNull RadioButton weatherRadioButton,
      @NonNull RelativeLayout webLayout, @NonNull TextView webTitleTV, @NonNull WebView webview) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.oceanInfoBtn = oceanInfoBtn;
    this.oceanInfoLayout = oceanInfoLayout;
    this.oceanInfoTimeTV = oceanInfoTimeTV;
    this.oceanLayout = oceanLayout;
    this.oceanLocMenu = oceanLocMenu;
    this.oceanLocTV = oceanLocTV;
    this.oceanRadioButton = oceanRadioButton;
    this.recycleView = recycleView;
    this.tabLayout = tabLayout;
    this.topTransBar = topTransBar;
    this.weatherRadioButton = weatherRadioButton;
    this.webLayout = webLayout;
    this.webTitleTV = webTitleTV;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisNoObserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisNoObserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root. A non-null parent only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_his_no_observe, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisNoObserveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.noDataLayout;
      TextView noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.oceanInfoBtn;
      ImageView oceanInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (oceanInfoBtn == null) {
        break missingId;
      }

      id = R.id.oceanInfoLayout;
      RelativeLayout oceanInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (oceanInfoLayout == null) {
        break missingId;
      }

      id = R.id.oceanInfoTimeTV;
      TextView oceanInfoTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (oceanInfoTimeTV == null) {
        break missingId;
      }

      id = R.id.oceanLayout;
      RelativeLayout oceanLayout = ViewBindings.findChildViewById(rootView, id);
      if (oceanLayout == null) {
        break missingId;
      }

      id = R.id.oceanLocMenu;
      ImageView oceanLocMenu = ViewBindings.findChildViewById(rootView, id);
      if (oceanLocMenu == null) {
        break missingId;
      }

      id = R.id.oceanLocTV;
      TextView oceanLocTV = ViewBindings.findChildViewById(rootView, id);
      if (oceanLocTV == null) {
        break missingId;
      }

      id = R.id.oceanRadioButton;
      RadioButton oceanRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (oceanRadioButton == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents goes through the nested binding.
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // The nested bind runs before weatherRadioButton is looked up, so any exception it throws
      // surfaces ahead of a later missing view. The missingId block does not handle such an
      // exception.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.weatherRadioButton;
      RadioButton weatherRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weatherRadioButton == null) {
        break missingId;
      }

      id = R.id.webLayout;
      RelativeLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webTitleTV;
      TextView webTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (webTitleTV == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Passes the nested toolbar binding, not the raw topTransBar view. The cast requires the
      // root to be a RelativeLayout.
      return new ActivityHisNoObserveBinding((RelativeLayout) rootView, noDataLayout, oceanInfoBtn,
          oceanInfoLayout, oceanInfoTimeTV, oceanLayout, oceanLocMenu, oceanLocTV,
          oceanRadioButton, recycleView, tabLayout, binding_topTransBar, weatherRadioButton,
          webLayout, webTitleTV, webview);
    }
    // Only reached via break. getResourceName turns the id still held into "package:type/entry",
    // e.g. "gov.cynenex.trfinapplication:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so bind yields either a complete binding or this exception,
    // never one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
