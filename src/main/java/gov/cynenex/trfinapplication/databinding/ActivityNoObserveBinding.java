/*
 * Holds typed references to the views of the activity_no_observe layout, including a nested
 * binding for an included toolbar. Both inflate methods end in bind, which resolves each required
 * child by id in a fixed order and throws on the first absent one, so an instance exists only with
 * every field set. The view with id top_trans_bar is not exposed directly: bind hands it to
 * LayoutTransparentToolbarBinding.bind and stores the resulting binding object instead. The root
 * RelativeLayout is reachable through both getRoot and pageContentLayout.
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

public final class ActivityNoObserveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Same object as the root: bind casts rootView into this field rather than searching for it.
   */
  @NonNull
  public final RelativeLayout pageContentLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * A binding object, not a View; its own fields give access to the toolbar's children, and it is
   * built from the view found under top_trans_bar.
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
   * Private, so instances come only from bind, which passes each argument after its null check.
   */
  private ActivityNoObserveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noDataLayout, @NonNull ImageView oceanInfoBtn,
      @NonNull RelativeLayout oceanInfoLayout, @NonNull TextView oceanInfoTimeTV,
      @NonNull RelativeLayout oceanLayout, @NonNull ImageView oceanLocMenu,
      @NonNull TextView oceanLocTV, @NonNull RadioButton oceanRadioButton,
      @NonNull RelativeLayout pageContentLayout, @NonNull RecyclerView recycleView,
      @NonNull LinearLayout tabLayout, @NonNull LayoutTransparentToolbarBinding topTransBar,
      @NonNull RadioButton weatherRadioButton, @NonNull RelativeLayout webLayout,
      @NonNull TextView webTitleTV, @NonNull WebView webview) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.oceanInfoBtn = oceanInfoBtn;
    this.oceanInfoLayout = oceanInfoLayout;
    this.oceanInfoTimeTV = oceanInfoTimeTV;
    this.oceanLayout = oceanLayout;
    this.oceanLocMenu = oceanLocMenu;
    this.oceanLocTV = oceanLocTV;
    this.oceanRadioButton = oceanRadioButton;
    this.pageContentLayout = pageContentLayout;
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
  public static ActivityNoObserveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent-derived layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoObserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the root is
    // attached at most once; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_no_observe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoObserveBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends the block with its id.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress so the throw below can name it; a layout
      // without oceanLocMenu exits the block with id set to R.id.oceanLocMenu before oceanLocTV is
      // searched.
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

      // The root cannot be found by findChildViewById, which only searches descendants, so it is
      // cast directly; a root that is not a RelativeLayout throws ClassCastException here, before
      // the remaining lookups.
      RelativeLayout pageContentLayout = (RelativeLayout) rootView;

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
      // Held as a plain View because only its id is checked here; the toolbar's own children are
      // resolved by the nested bind call below.
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates out of this method unchanged, without passing
      // through the message built at the end of this method.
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

      // Only reached when every lookup succeeded; pageContentLayout and the first argument are the
      // same root object.
      return new ActivityNoObserveBinding((RelativeLayout) rootView, noDataLayout, oceanInfoBtn,
          oceanInfoLayout, oceanInfoTimeTV, oceanLayout, oceanLocMenu, oceanLocTV, oceanRadioButton,
          pageContentLayout, recycleView, tabLayout, binding_topTransBar, weatherRadioButton,
          webLayout, webTitleTV, webview);
    }
    // getResourceName yields a name of the form package:id/oceanLocMenu for the earlier example,
    // which is appended to the fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
