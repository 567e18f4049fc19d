/*
 * Gives typed access to the root ConstraintLayout and fourteen child views of the
 * activity_his_no_ocean_temp layout, among them a WebView, a SeekBar and back, play and next
 * controls. Both inflate overloads end in bind, which finds each view under the root and passes
 * them all to the private constructor, so an instance exists only after every lookup has
 * succeeded. The fields are final and set once, so a held binding keeps pointing at the same views
 * for as long as that view tree lives; if any view is absent, bind throws rather than returning a
 * partly filled object.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityHisNoOceanTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView barBackBtn;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final FrameLayout nextBtn;

  @NonNull
  public final FrameLayout playBtn;

  @NonNull
  public final ImageView playBtnImg;

  @NonNull
  public final TextView radarBarTitle;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final RelativeLayout topTransBar;

  @NonNull
  public final TextView webTitleTV;

  @NonNull
  public final WebView webview;

  private ActivityHisNoOceanTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull ImageView barBackBtn, @NonNull Guideline guideline1,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5,
      @NonNull FrameLayout nextBtn, @NonNull FrameLayout playBtn, @NonNull ImageView playBtnImg,
      @NonNull TextView radarBarTitle, @NonNull SeekBar seekBar, @NonNull RelativeLayout seekLayout,
      @NonNull RelativeLayout topTransBar, @NonNull TextView webTitleTV, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barBackBtn = barBackBtn;
    this.guideline1 = guideline1;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.nextBtn = nextBtn;
    this.playBtn = playBtn;
    this.playBtnImg = playBtnImg;
    this.radarBarTitle = radarBarTitle;
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.topTransBar = topTransBar;
    this.webTitleTV = webTitleTV;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisNoOceanTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisNoOceanTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachToRoot is always false so that the
    // View returned is the layout's own root, not the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_his_no_ocean_temp, parent, false);
    // A true flag needs a non-null parent, because the addView call below would throw a
    // NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisNoOceanTempBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found;
    // the block cannot run off its end, because its last statement returns.
    missingId: {
      id = R.id.backBtn;
      // The lookup returns null when the id is absent rather than throwing; the result's type
      // comes from the variable it is assigned to, so a view of another class under this id would
      // fail here with a ClassCastException.
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bar_backBtn;
      ImageView barBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (barBackBtn == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FrameLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.playBtn;
      FrameLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playBtnImg;
      ImageView playBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (playBtnImg == null) {
        break missingId;
      }

      id = R.id.radar_bar_title;
      TextView radarBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (radarBarTitle == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      RelativeLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.top_trans_bar;
      RelativeLayout topTransBar = ViewBindings.findChildViewById(rootView, id);
      if (topTransBar == null) {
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

      // The cast requires the layout's outermost element to be a ConstraintLayout; any other root
      // type throws ClassCastException at this point.
      return new ActivityHisNoOceanTempBinding((ConstraintLayout) rootView, backBtn, barBackBtn,
          guideline1, linearLayout, linearLayout5, nextBtn, playBtn, playBtnImg, radarBarTitle,
          seekBar, seekLayout, topTransBar, webTitleTV, webview);
    }
    // Example: if backBtn is found but bar_backBtn is not, id still equals R.id.bar_backBtn, so
    // the message names a resource of the form package:id/bar_backBtn. The lookups run in a fixed
    // order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
