/*
 * Holds typed references to the widgets of the activity_school_preview layout so callers can reach
 * them without repeated lookups. Either inflate overload loads the layout and passes its root to
 * bind. bind finds each required child by ID in a fixed order and wraps the schoolArea child in
 * its own nested binding. It builds the instance only when every lookup succeeds, and otherwise
 * throws with the first missing ID. All fields are final and set once in the private constructor.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

/**
 * A collection of designer-specified widgets for a screen.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)}.
 */
public final class ActivitySchoolPreviewBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; schoolLayerBg refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView SchoolMainNestedScrollView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cancelPreview;

  /**
   * A nested binding over the included schoolArea view rather than the view itself, so that view's
   * own widgets are reached through this object.
   */
  @NonNull
  public final AdapterSchoolMainSelectBinding schoolArea;

  @NonNull
  public final ViewPager2 schoolDataViewPage;

  /**
   * Not looked up by ID: bind casts the root view to this type, so this field always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout schoolLayerBg;

  @NonNull
  public final TextView schoolMainTitle;

  @NonNull
  public final LinearLayout schoolPreviewAdd;

  @NonNull
  public final MarqueeTextView schoolPreviewName;

  @NonNull
  public final LinearLayout schoolSearchBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivitySchoolPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView SchoolMainNestedScrollView, @NonNull ImageView backBtn,
      @NonNull TextView cancelPreview, @NonNull AdapterSchoolMainSelectBinding schoolArea,
      @NonNull ViewPager2 schoolDataViewPage, @NonNull ConstraintLayout schoolLayerBg,
      @NonNull TextView schoolMainTitle, @NonNull LinearLayout schoolPreviewAdd,
      @NonNull MarqueeTextView schoolPreviewName, @NonNull LinearLayout schoolSearchBar) {
    this.rootView = rootView;
    this.SchoolMainNestedScrollView = SchoolMainNestedScrollView;
    this.backBtn = backBtn;
    this.cancelPreview = cancelPreview;
    this.schoolArea = schoolArea;
    this.schoolDataViewPage = schoolDataViewPage;
    this.schoolLayerBg = schoolLayerBg;
    this.schoolMainTitle = schoolMainTitle;
    this.schoolPreviewAdd = schoolPreviewAdd;
    this.schoolPreviewName = schoolPreviewName;
    this.schoolSearchBar = schoolSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The
   * inflater is always told not to attach, so parent only supplies layout parameters, and the
   * explicit addView does any attaching before bind runs.
   */
  @NonNull
  public static ActivitySchoolPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_school_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolPreviewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a failed lookup it still names that view, so the throw
    // after the block reports the first missing one.
    int id;
    // Any null result breaks out of this labeled block to the throw below; reaching the return
    // means all lookups succeeded.
    missingId: {
      id = R.id.SchoolMainNestedScrollView;
      NestedScrollView SchoolMainNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (SchoolMainNestedScrollView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancelPreview;
      TextView cancelPreview = ViewBindings.findChildViewById(rootView, id);
      if (cancelPreview == null) {
        break missingId;
      }

      id = R.id.schoolArea;
      View schoolArea = ViewBindings.findChildViewById(rootView, id);
      if (schoolArea == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind, so the included view's children are resolved
      // at this point too.
      AdapterSchoolMainSelectBinding binding_schoolArea = AdapterSchoolMainSelectBinding.bind(schoolArea);

      id = R.id.schoolDataViewPage;
      ViewPager2 schoolDataViewPage = ViewBindings.findChildViewById(rootView, id);
      if (schoolDataViewPage == null) {
        break missingId;
      }

      // The root itself serves as this field; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      ConstraintLayout schoolLayerBg = (ConstraintLayout) rootView;

      id = R.id.schoolMainTitle;
      TextView schoolMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (schoolMainTitle == null) {
        break missingId;
      }

      id = R.id.schoolPreviewAdd;
      LinearLayout schoolPreviewAdd = ViewBindings.findChildViewById(rootView, id);
      if (schoolPreviewAdd == null) {
        break missingId;
      }

      id = R.id.schoolPreviewName;
      MarqueeTextView schoolPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (schoolPreviewName == null) {
        break missingId;
      }

      id = R.id.schoolSearchBar;
      LinearLayout schoolSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (schoolSearchBar == null) {
        break missingId;
      }

      return new ActivitySchoolPreviewBinding((ConstraintLayout) rootView,
          SchoolMainNestedScrollView, backBtn, cancelPreview, binding_schoolArea,
          schoolDataViewPage, schoolLayerBg, schoolMainTitle, schoolPreviewAdd, schoolPreviewName,
          schoolSearchBar);
    }
    // getResourceName gives the package:type/entry form, for example
    // gov.cynenex.trfinapp:id/backBtn when backBtn was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
