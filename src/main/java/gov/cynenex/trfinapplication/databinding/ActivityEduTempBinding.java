/*
 * Binds the views of the activity_edu_temp layout to typed final fields. A root comes from an
 * inflate overload or is passed to bind. bind checks thirteen child ids in a fixed order and
 * throws on the first one that is missing. The root itself fills pageContentLayout, and the
 * toolbar child is wrapped in a nested LayoutEduToolbarBinding.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

/**
 * A view binding for layout file {@code res/layout/activity_edu_temp.xml}.
 */
public final class ActivityEduTempBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the same object bind stores in pageContentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView locationTempTV;

  @NonNull
  public final FrameLayout nextBtn;

  /**
   * Not looked up by id: bind assigns the root itself, so this and getRoot() are one view.
   */
  @NonNull
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout selectDateLayout;

  @NonNull
  public final TextView tempUnitTV;

  /**
   * A nested binding built from the view with the top_trans_bar id; the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutEduToolbarBinding topTransBar;

  @NonNull
  public final ImageView weatherIV;

  @NonNull
  public final TextView weatherTextTV;

  @NonNull
  public final WebView webview;

  /**
   * bind is the only caller of this private constructor, and it calls it only once all values are
   * non-null.
   */
  private ActivityEduTempBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backBtn,
      @NonNull TextView dateTV, @NonNull Guideline guideline5, @NonNull LinearLayout linearLayout1,
      @NonNull TextView locationTempTV, @NonNull FrameLayout nextBtn,
      @NonNull ConstraintLayout pageContentLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull LinearLayout selectDateLayout, @NonNull TextView tempUnitTV,
      @NonNull LayoutEduToolbarBinding topTransBar, @NonNull ImageView weatherIV,
      @NonNull TextView weatherTextTV, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateTV = dateTV;
    this.guideline5 = guideline5;
    this.linearLayout1 = linearLayout1;
    this.locationTempTV = locationTempTV;
    this.nextBtn = nextBtn;
    this.pageContentLayout = pageContentLayout;
    this.relativeLayout2 = relativeLayout2;
    this.selectDateLayout = selectDateLayout;
    this.tempUnitTV = tempUnitTV;
    this.topTransBar = topTransBar;
    this.weatherIV = weatherIV;
    this.weatherTextTV = weatherTextTV;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is inflated detached and with no container layout params; the caller
   * is responsible for adding getRoot().
   */
  @NonNull
  public static ActivityEduTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only sizes the root's layout params. Attaching through the inflater would
    // hand back the parent, so the root is added manually. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.activity_edu_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks to the error path after this block, and id then holds the id that
    // failed.
    missingId: {
      id = R.id.backBtn;
      // The inferred target type adds a cast, so a view with this id but of another class throws a
      // ClassCastException rather than the missing-view error.
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.locationTempTV;
      TextView locationTempTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTempTV == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // This cast sits between lookups and does not touch id. A root that is not a
      // ConstraintLayout fails here only after the first six lookups succeed; if one of them is
      // missing, the missing-view error comes first.
      ConstraintLayout pageContentLayout = (ConstraintLayout) rootView;

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.selectDateLayout;
      LinearLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.tempUnitTV;
      TextView tempUnitTV = ViewBindings.findChildViewById(rootView, id);
      if (tempUnitTV == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      View topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
        break missingId;
      }
      // Runs only after a non-null toolbar root is confirmed, so the nested bind never sees null.
      LayoutEduToolbarBinding binding_topTransBar = LayoutEduToolbarBinding.bind(topTransBar);

      id = R.id.weatherIV;
      ImageView weatherIV = ViewBindings.findChildViewById(rootView, id);
      if (weatherIV == null) {
        break missingId;
      }

      id = R.id.weatherTextTV;
      TextView weatherTextTV = ViewBindings.findChildViewById(rootView, id);
      if (weatherTextTV == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached when all thirteen lookups succeed, and the root fills both the binding root and
      // pageContentLayout.
      return new ActivityEduTempBinding((ConstraintLayout) rootView, backBtn, dateTV, guideline5,
          linearLayout1, locationTempTV, nextBtn, pageContentLayout, relativeLayout2,
          selectDateLayout, tempUnitTV, binding_topTransBar, weatherIV, weatherTextTV, webview);
    }
    // For example, a layout lacking weatherIV yields "Missing required view with ID: " followed by
    // the package name and ":id/weatherIV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
