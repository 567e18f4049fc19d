/*
 * Inflates or wraps the activity_oc_ocean_temp layout and exposes its views, including a WebView
 * and the temperature text views, as typed fields. The inflate overloads delegate to bind, which
 * resolves each id in order and constructs the binding only if all of them are present. Otherwise
 * it throws, naming the first id it could not find. The root doubles as pageContentLayout, and the
 * toolbar include is wrapped in its own binding.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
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

public final class ActivityOcOceanTempBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout pageContentLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout selectDateLayout;

  @NonNull
  public final TextView tempUnitTV;

  @NonNull
  public final LayoutTransparentToolbarBinding topTransBar;

  @NonNull
  public final WebView webview;

  /**
   * Only assigns the references; bind is the sole caller and has already verified them.
   */
  private ActivityOcOceanTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull TextView dateTV, @NonNull Guideline guideline5,
      @NonNull LinearLayout linearLayout1, @NonNull TextView locationTempTV,
      @NonNull FrameLayout nextBtn, @NonNull ConstraintLayout pageContentLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout selectDateLayout,
      @NonNull TextView tempUnitTV, @NonNull LayoutTransparentToolbarBinding topTransBar,
      @NonNull WebView webview) {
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
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcOceanTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcOceanTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed only so layout params can be built; attaching is done by hand below, and
    // a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_oc_ocean_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcOceanTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null result breaks to the code after this block; only a full set of views reaches the
    // return inside it.
    missingId: {
      id = R.id.backBtn;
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

      // The root itself is used here with no lookup, so the layout's top view must be a
      // ConstraintLayout or this cast throws.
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
      // Wraps the found toolbar root in its own binding; the views inside the toolbar are resolved
      // there.
      LayoutTransparentToolbarBinding binding_topTransBar = LayoutTransparentToolbarBinding.bind(topTransBar);

      id = R.id.webview;
      // The view under this id must actually be a WebView; otherwise the implicit cast from the
      // lookup throws ClassCastException instead of the missing-view error.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityOcOceanTempBinding((ConstraintLayout) rootView, backBtn, dateTV,
          guideline5, linearLayout1, locationTempTV, nextBtn, pageContentLayout, relativeLayout2,
          selectDateLayout, tempUnitTV, binding_topTransBar, webview);
    }
    // Turns the last attempted id into its full resource name, for example a name ending in
    // id/tempUnitTV when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
