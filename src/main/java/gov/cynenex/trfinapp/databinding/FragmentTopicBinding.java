/*
 * Binds the fragment_topic layout to typed fields. These cover six block ImageViews, dummy_view,
 * five Guidelines, the recycleVw list and a ViewTitleBinding for titleVw. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up every id in a fixed order and
 * builds the instance only when all resolve. The first missing id ends bind with a
 * NullPointerException that names it, so an existing instance has every field set.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView block1;

  @NonNull
  public final ImageView block2;

  @NonNull
  public final ImageView block3;

  @NonNull
  public final ImageView block4;

  @NonNull
  public final ImageView block5;

  @NonNull
  public final ImageView block6;

  @NonNull
  public final View dummyView;

  /**
   * Guidelines are looked up and kept like any other child, so removing one from the layout makes
   * bind throw just as a missing image would.
   */
  @NonNull
  public final Guideline guidelineH50;

  @NonNull
  public final Guideline guidelineV18;

  @NonNull
  public final Guideline guidelineV44;

  @NonNull
  public final Guideline guidelineV66;

  @NonNull
  public final Guideline guidelineV82;

  @NonNull
  public final RecyclerView recycleVw;

  /**
   * The nested binding built from the view under titleVw, not the raw view.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView block1,
      @NonNull ImageView block2, @NonNull ImageView block3, @NonNull ImageView block4,
      @NonNull ImageView block5, @NonNull ImageView block6, @NonNull View dummyView,
      @NonNull Guideline guidelineH50, @NonNull Guideline guidelineV18,
      @NonNull Guideline guidelineV44, @NonNull Guideline guidelineV66,
      @NonNull Guideline guidelineV82, @NonNull RecyclerView recycleVw,
      @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.block5 = block5;
    this.block6 = block6;
    this.dummyView = dummyView;
    this.guidelineH50 = guidelineH50;
    this.guidelineV18 = guidelineV18;
    this.guidelineV44 = guidelineV44;
    this.guidelineV66 = guidelineV66;
    this.guidelineV82 = guidelineV82;
    this.recycleVw = recycleVw;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no parent to resolve against, and the
   * returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null since addView is called on it; otherwise
   * parent only supplies layout params during inflation.
   */
  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wires an already inflated hierarchy, and both inflate overloads end here, so the lookup order
   * below fixes which id a broken layout reports.
   */
  @NonNull
  public static FragmentTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order: if block_1 through block_5 are found but block_6 is not,
    // id holds R.id.block_6 when the block is left and the remaining eight lookups never run.
    missingId: {
      id = R.id.block_1;
      ImageView block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.block_2;
      ImageView block2 = ViewBindings.findChildViewById(rootView, id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.block_3;
      ImageView block3 = ViewBindings.findChildViewById(rootView, id);
      if (block3 == null) {
        break missingId;
      }

      id = R.id.block_4;
      ImageView block4 = ViewBindings.findChildViewById(rootView, id);
      if (block4 == null) {
        break missingId;
      }

      id = R.id.block_5;
      ImageView block5 = ViewBindings.findChildViewById(rootView, id);
      if (block5 == null) {
        break missingId;
      }

      id = R.id.block_6;
      ImageView block6 = ViewBindings.findChildViewById(rootView, id);
      if (block6 == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget class with this id satisfies the check.
      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.guideline_h_50;
      // Guideline is a ConstraintLayout helper view, and findChildViewById matches it by id like
      // any widget.
      Guideline guidelineH50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH50 == null) {
        break missingId;
      }

      id = R.id.guideline_v_18;
      Guideline guidelineV18 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV18 == null) {
        break missingId;
      }

      id = R.id.guideline_v_44;
      Guideline guidelineV44 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV44 == null) {
        break missingId;
      }

      id = R.id.guideline_v_66;
      Guideline guidelineV66 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV66 == null) {
        break missingId;
      }

      id = R.id.guideline_v_82;
      Guideline guidelineV82 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV82 == null) {
        break missingId;
      }

      // The id is recycleVw as written in the layout; the field keeps the same spelling.
      id = R.id.recycleVw;
      RecyclerView recycleVw = ViewBindings.findChildViewById(rootView, id);
      if (recycleVw == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // Runs last, after every other view is confirmed; anything thrown inside
      // ViewTitleBinding.bind propagates as is rather than through the message below.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The root is cast only here, so a root that is not a ConstraintLayout passes every lookup
      // and then throws ClassCastException.
      return new FragmentTopicBinding((ConstraintLayout) rootView, block1, block2, block3, block4,
          block5, block6, dummyView, guidelineH50, guidelineV18, guidelineV44, guidelineV66,
          guidelineV82, recycleVw, binding_titleVw);
    }
    // The message carries the full resource name of the single missing id, for example
    // "gov.cynenex.trfinapp:id/block_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
