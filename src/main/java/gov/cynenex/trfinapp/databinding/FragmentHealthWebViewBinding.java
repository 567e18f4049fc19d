/*
 * Binds the views of layout fragment_health_web_view, including a WebView, share buttons and
 * header texts, to typed, final fields. inflate inflates the layout unattached, optionally adds it
 * to the given parent, and hands the root to bind. bind looks up all nineteen child ids in a fixed
 * order and builds the binding only when each one is present. Otherwise it throws a
 * NullPointerException naming the first id that was not found. Every field here is a plain view;
 * none is a nested binding.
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

import com.google.android.material.imageview.ShapeableImageView;

import gov.cynenex.trfinapp.R;

/**
 * Instances can only come from bind, since the constructor is private; no field changes after
 * construction.
 */
public final class FragmentHealthWebViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the incoming view to ConstraintLayout before storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnAmbulance;

  @NonNull
  public final ImageView fbBtn;

  /**
   * guideline9, guidelinev20 and guidelinev80 are ConstraintLayout Guidelines, invisible
   * positioning helpers that other views can be constrained to.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final Guideline guidelinev20;

  @NonNull
  public final Guideline guidelinev80;

  @NonNull
  public final ImageView lineBtn;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView messengerBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ConstraintLayout roleSelectLayout;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView urlBtn;

  /**
   * A Material ShapeableImageView, an ImageView subclass whose outline can be shaped, so it can be
   * used wherever an ImageView is expected.
   */
  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final WebView webView;

  /**
   * Only stores references; all lookups and null checks happen in bind before this is called.
   */
  private FragmentHealthWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView btnAmbulance, @NonNull ImageView fbBtn,
      @NonNull Guideline guideline9, @NonNull Guideline guidelinev20,
      @NonNull Guideline guidelinev80, @NonNull ImageView lineBtn, @NonNull TextView location,
      @NonNull ImageView messengerBtn, @NonNull TextView name, @NonNull ImageView pin,
      @NonNull ConstraintLayout roleSelectLayout, @NonNull ImageView shareBtn,
      @NonNull LinearLayout shareLayout, @NonNull TextView subTitleTV, @NonNull TextView titleTV,
      @NonNull ImageView urlBtn, @NonNull ShapeableImageView userIcon, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAmbulance = btnAmbulance;
    this.fbBtn = fbBtn;
    this.guideline9 = guideline9;
    this.guidelinev20 = guidelinev20;
    this.guidelinev80 = guidelinev80;
    this.lineBtn = lineBtn;
    this.location = location;
    this.messengerBtn = messengerBtn;
    this.name = name;
    this.pin = pin;
    this.roleSelectLayout = roleSelectLayout;
    this.shareBtn = shareBtn;
    this.shareLayout = shareLayout;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
    this.urlBtn = urlBtn;
    this.userIcon = userIcon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent, so the root's layout params are not
    // derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root itself. With attaching on,
    // LayoutInflater would return the parent, and bind would then search the parent instead.
    View root = inflater.inflate(R.layout.fragment_health_web_view, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check leaves this block with break, which skips the constructor call and reaches
    // the throw.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnAmbulance;
      ImageView btnAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (btnAmbulance == null) {
        break missingId;
      }

      id = R.id.fbBtn;
      ImageView fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.guidelinev20;
      Guideline guidelinev20 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinev20 == null) {
        break missingId;
      }

      id = R.id.guidelinev80;
      Guideline guidelinev80 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinev80 == null) {
        break missingId;
      }

      id = R.id.lineBtn;
      ImageView lineBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineBtn == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.messengerBtn;
      ImageView messengerBtn = ViewBindings.findChildViewById(rootView, id);
      if (messengerBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.roleSelectLayout;
      ConstraintLayout roleSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleSelectLayout == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.subTitleTV;
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.urlBtn;
      ImageView urlBtn = ViewBindings.findChildViewById(rootView, id);
      if (urlBtn == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Arguments are positional and many neighbours share a type such as ImageView, so their
      // order must match the constructor's parameter list. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentHealthWebViewBinding((ConstraintLayout) rootView, backBtn, btnAmbulance,
          fbBtn, guideline9, guidelinev20, guidelinev80, lineBtn, location, messengerBtn, name, pin,
          roleSelectLayout, shareBtn, shareLayout, subTitleTV, titleTV, urlBtn, userIcon, webView);
    }
    // Runs only after a break. The resource name has package:type/entry form, so a missing webView
    // yields "Missing required view with ID: gov.cynenex.trfinapp:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
