/*
 * Binds the views of the activity_his_land_temp_main layout, including a ListView and an included
 * toolbar, to typed, final fields. inflate builds the tree and passes it to bind. bind looks up
 * ten required ids in a fixed order, wraps the toolbar view in its own
 * LayoutTransparentToolbarBinding, and throws naming the first id it cannot find. The object keeps
 * references only, and getRoot returns the outer ConstraintLayout.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

/**
 * Created only through bind, since the constructor is private, so each field is non-null once an
 * instance exists.
 */
public final class ActivityHisLandTempMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout linearLayout4;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView locationTempTV;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView shareBtn;

  /**
   * A nested binding for the included toolbar, not the toolbar View itself.
   */
  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final RelativeLayout warningMsgLayout;

  @NonNull
  public final TextView warningMsgTV;

  private ActivityHisLandTempMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull RelativeLayout linearLayout4, @NonNull ListView listView,
      @NonNull TextView locationTempTV, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView shareBtn, @NonNull LayoutTransparentToolbarBinding topTransBar,
      @NonNull RelativeLayout warningMsgLayout, @NonNull TextView warningMsgTV) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.listView = listView;
    this.locationTempTV = locationTempTV;
    this.relativeLayout = relativeLayout;
    this.shareBtn = shareBtn;
    this.topTransBar = topTransBar;
    this.warningMsgLayout = warningMsgLayout;
    this.warningMsgTV = warningMsgTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisLandTempMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes do not become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisLandTempMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. Attaching is done afterwards.
    View root = inflater.inflate(R.layout.activity_his_land_temp_main, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisLandTempMainBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named below.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Only the first missing id in
    // statement order is reported.
    missingId: {
      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      RelativeLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.locationTempTV;
      TextView locationTempTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTempTV == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Found as a plain View so that its absence is reported under top_trans_bar before the
      // nested bind runs.
      id = R.id.top_trans_bar;
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.warningMsgLayout;
      RelativeLayout warningMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningMsgLayout == null) {
        break missingId;
      }

      id = R.id.warningMsgTV;
      TextView warningMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (warningMsgTV == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHisLandTempMainBinding((ConstraintLayout) rootView, linearLayout2,
          linearLayout3, linearLayout4, listView, locationTempTV, relativeLayout, shareBtn,
          binding_topTransBar, warningMsgLayout, warningMsgTV);
    }
    // Turns the last assigned id into its package:type/entry resource name for the message. For
    // example, a missing listView gives a message ending in ":id/listView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
