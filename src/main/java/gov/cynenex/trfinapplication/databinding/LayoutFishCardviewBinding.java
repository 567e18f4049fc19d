/*
 * Collects the views of R.layout.layout_fish_cardview into typed final fields so callers need no
 * findViewById calls. inflate builds the tree and passes it to bind. bind looks up nine children
 * by id and casts the root to CardView, throwing on the first absent view; it also works on a tree
 * inflated elsewhere. The root appears twice, as getRoot() and as cardView.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class LayoutFishCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btmTitle;

  /**
   * Not found by id: bind assigns the root view here, so cardView and getRoot() are the same
   * object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView fishNameTV;

  @NonNull
  public final ImageView fishPicIV;

  /**
   * Declared as android.widget.Switch, so the view with R.id.fishStatusSwitch must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final Switch fishStatusSwitch;

  /**
   * Typed as plain View, so any widget can carry R.id.fishTransparentView without the lookup's
   * cast failing.
   */
  @NonNull
  public final View fishTransparentView;

  @NonNull
  public final FrameLayout fishlayout;

  @NonNull
  public final ImageView openStatusIV;

  @NonNull
  public final RelativeLayout settingBottomLayout;

  @NonNull
  public final LinearLayout settingLayout;

  /**
   * Private; instances come only from bind, after every lookup and the root cast have succeeded,
   * so no field is null.
   */
  private LayoutFishCardviewBinding(@NonNull CardView rootView, @NonNull TextView btmTitle,
      @NonNull CardView cardView, @NonNull TextView fishNameTV, @NonNull ImageView fishPicIV,
      @NonNull Switch fishStatusSwitch, @NonNull View fishTransparentView,
      @NonNull FrameLayout fishlayout, @NonNull ImageView openStatusIV,
      @NonNull RelativeLayout settingBottomLayout, @NonNull LinearLayout settingLayout) {
    this.rootView = rootView;
    this.btmTitle = btmTitle;
    this.cardView = cardView;
    this.fishNameTV = fishNameTV;
    this.fishPicIV = fishPicIV;
    this.fishStatusSwitch = fishStatusSwitch;
    this.fishTransparentView = fishTransparentView;
    this.fishlayout = fishlayout;
    this.openStatusIV = openStatusIV;
    this.settingBottomLayout = settingBottomLayout;
    this.settingLayout = settingLayout;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFishCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the XML root get no LayoutParams and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFishCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated card instead of parent; a non-null parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_fish_cardview, parent, false);
    // Needs a non-null parent; attachToParent true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFishCardviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the view that was not found; only
    // the first absent id in this order is reported.
    missingId: {
      id = R.id.btmTitle;
      TextView btmTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmTitle == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a CardView but has btmTitle throws
      // ClassCastException here, before fishNameTV is searched. A missing btmTitle is reported
      // first, as NullPointerException.
      CardView cardView = (CardView) rootView;

      id = R.id.fishNameTV;
      TextView fishNameTV = ViewBindings.findChildViewById(rootView, id);
      if (fishNameTV == null) {
        break missingId;
      }

      id = R.id.fishPicIV;
      ImageView fishPicIV = ViewBindings.findChildViewById(rootView, id);
      if (fishPicIV == null) {
        break missingId;
      }

      id = R.id.fishStatusSwitch;
      Switch fishStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fishStatusSwitch == null) {
        break missingId;
      }

      id = R.id.fishTransparentView;
      View fishTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (fishTransparentView == null) {
        break missingId;
      }

      id = R.id.fishlayout;
      FrameLayout fishlayout = ViewBindings.findChildViewById(rootView, id);
      if (fishlayout == null) {
        break missingId;
      }

      id = R.id.openStatusIV;
      ImageView openStatusIV = ViewBindings.findChildViewById(rootView, id);
      if (openStatusIV == null) {
        break missingId;
      }

      id = R.id.settingBottomLayout;
      RelativeLayout settingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBottomLayout == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      return new LayoutFishCardviewBinding((CardView) rootView, btmTitle, cardView, fishNameTV,
          fishPicIV, fishStatusSwitch, fishTransparentView, fishlayout, openStatusIV,
          settingBottomLayout, settingLayout);
    }
    // For example, a tree without R.id.openStatusIV breaks with id holding that constant, and
    // getResourceName yields a full name of the form package:id/openStatusIV for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
