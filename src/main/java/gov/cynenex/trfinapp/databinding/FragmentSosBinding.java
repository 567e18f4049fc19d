/*
 * Binds the fragment_sos layout: one root ConstraintLayout and nineteen required children, among
 * them image buttons, an EditText, two ViewPager2 pagers, a TabLayout, several TextViews and an
 * included title layout. inflate inflates the layout unattached, optionally adds it to the parent,
 * and then calls bind. bind walks the children in a fixed order, stopping at the first one it
 * cannot find, and throws a NullPointerException naming it. Only after every lookup succeeds does
 * it call the private constructor, so a returned binding never holds a null view.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import gov.cynenex.trfinapp.R;

public final class FragmentSosBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which ViewBinding requires; typed as ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgSos;

  @NonNull
  public final ImageView btnNavigation;

  @NonNull
  public final ImageView btnRelocate;

  @NonNull
  public final ImageView btnSos;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final EditText etSos;

  @NonNull
  public final ImageView imgPagerNextBtn;

  @NonNull
  public final ImageView imgPagerPreviousBtn;

  @NonNull
  public final ImageView imgSos;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ViewPager2 sosImgPager;

  @NonNull
  public final ViewPager2 sosPager;

  @NonNull
  public final TabLayout sosTabs;

  @NonNull
  public final TextView sosText1;

  @NonNull
  public final TextView sosText2;

  @NonNull
  public final TextView sosTextNum;

  @NonNull
  public final TextView textSos;

  @NonNull
  public final TextView textSosOr;

  /**
   * Holds a ViewTitleBinding, not a View, so code reaches the title's inner views through this
   * nested binding.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * nineteen lookups have returned non-null views.
   */
  private FragmentSosBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgSos,
      @NonNull ImageView btnNavigation, @NonNull ImageView btnRelocate, @NonNull ImageView btnSos,
      @NonNull View dummyStatusBar, @NonNull EditText etSos, @NonNull ImageView imgPagerNextBtn,
      @NonNull ImageView imgPagerPreviousBtn, @NonNull ImageView imgSos,
      @NonNull ImageView searchClear, @NonNull ViewPager2 sosImgPager, @NonNull ViewPager2 sosPager,
      @NonNull TabLayout sosTabs, @NonNull TextView sosText1, @NonNull TextView sosText2,
      @NonNull TextView sosTextNum, @NonNull TextView textSos, @NonNull TextView textSosOr,
      @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.bgSos = bgSos;
    this.btnNavigation = btnNavigation;
    this.btnRelocate = btnRelocate;
    this.btnSos = btnSos;
    this.dummyStatusBar = dummyStatusBar;
    this.etSos = etSos;
    this.imgPagerNextBtn = imgPagerNextBtn;
    this.imgPagerPreviousBtn = imgPagerPreviousBtn;
    this.imgSos = imgSos;
    this.searchClear = searchClear;
    this.sosImgPager = sosImgPager;
    this.sosPager = sosPager;
    this.sosTabs = sosTabs;
    this.sosText1 = sosText1;
    this.sosText2 = sosText2;
    this.sosTextNum = sosTextNum;
    this.textSos = textSos;
    this.textSosOr = textSosOr;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root and not the parent.
    // With attachToParent true the root is then added by hand. That path needs a non-null parent,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on any break, it holds the ID of the view
      // that was missing. The order of these blocks decides which ID is reported when several are
      // absent.
      id = R.id.bg_sos;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view of another class under this ID throws ClassCastException rather than breaking out to
      // the missing-view error.
      ImageView bgSos = ViewBindings.findChildViewById(rootView, id);
      if (bgSos == null) {
        break missingId;
      }

      id = R.id.btn_navigation;
      ImageView btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btn_relocate;
      ImageView btnRelocate = ViewBindings.findChildViewById(rootView, id);
      if (btnRelocate == null) {
        break missingId;
      }

      id = R.id.btn_sos;
      ImageView btnSos = ViewBindings.findChildViewById(rootView, id);
      if (btnSos == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.et_sos;
      EditText etSos = ViewBindings.findChildViewById(rootView, id);
      if (etSos == null) {
        break missingId;
      }

      id = R.id.img_pager_next_btn;
      ImageView imgPagerNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgPagerNextBtn == null) {
        break missingId;
      }

      id = R.id.img_pager_previous_btn;
      ImageView imgPagerPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgPagerPreviousBtn == null) {
        break missingId;
      }

      id = R.id.img_sos;
      ImageView imgSos = ViewBindings.findChildViewById(rootView, id);
      if (imgSos == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.sos_img_pager;
      ViewPager2 sosImgPager = ViewBindings.findChildViewById(rootView, id);
      if (sosImgPager == null) {
        break missingId;
      }

      id = R.id.sos_pager;
      ViewPager2 sosPager = ViewBindings.findChildViewById(rootView, id);
      if (sosPager == null) {
        break missingId;
      }

      id = R.id.sos_tabs;
      TabLayout sosTabs = ViewBindings.findChildViewById(rootView, id);
      if (sosTabs == null) {
        break missingId;
      }

      id = R.id.sos_text1;
      TextView sosText1 = ViewBindings.findChildViewById(rootView, id);
      if (sosText1 == null) {
        break missingId;
      }

      id = R.id.sos_text2;
      TextView sosText2 = ViewBindings.findChildViewById(rootView, id);
      if (sosText2 == null) {
        break missingId;
      }

      id = R.id.sos_text_num;
      TextView sosTextNum = ViewBindings.findChildViewById(rootView, id);
      if (sosTextNum == null) {
        break missingId;
      }

      id = R.id.text_sos;
      TextView textSos = ViewBindings.findChildViewById(rootView, id);
      if (textSos == null) {
        break missingId;
      }

      id = R.id.text_sos_or;
      TextView textSosOr = ViewBindings.findChildViewById(rootView, id);
      if (textSosOr == null) {
        break missingId;
      }

      id = R.id.titleVw;
      // Looked up as a plain View because it is the root of an included layout.
      // ViewTitleBinding.bind then wraps it, and the wrapped result is what the titleVw field
      // holds.
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // Every local is non-null by this point. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentSosBinding((ConstraintLayout) rootView, bgSos, btnNavigation, btnRelocate,
          btnSos, dummyStatusBar, etSos, imgPagerNextBtn, imgPagerPreviousBtn, imgSos, searchClear,
          sosImgPager, sosPager, sosTabs, sosText1, sosText2, sosTextNum, textSos, textSosOr,
          binding_titleVw);
    }
    // Runs only after a break from the labeled block. The numeric ID is turned into its resource
    // name, for example a missing sos_pager is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
