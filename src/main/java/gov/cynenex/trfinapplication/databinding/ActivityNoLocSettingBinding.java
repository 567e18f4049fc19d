/*
 * Holds typed references to the views of the activity_no_loc_setting layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, which resolves eight children by id in a fixed
 * order. It either returns a fully populated instance or throws naming the first absent id, so no
 * public field is ever null.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityNoLocSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout confirmBtn;

  @NonNull
  public final TextView noDataLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView saveSettingBtn;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityNoLocSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull RelativeLayout backBtn, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout confirmBtn, @NonNull TextView noDataLayout,
      @NonNull RecyclerView recycleView, @NonNull TextView saveSettingBtn,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.confirmBtn = confirmBtn;
    this.noDataLayout = noDataLayout;
    this.recycleView = recycleView;
    this.saveSettingBtn = saveSettingBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoLocSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoLocSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only by the explicit addView below; a true
    // attachToParent with a null parent fails on that call.
    View root = inflater.inflate(R.layout.activity_no_loc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoLocSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends the block with its id.
    int id;
    missingId: {
      // Lookups run in the order below and id tracks the current one; if noDataLayout is absent,
      // the block exits with id equal to R.id.noDataLayout and the remaining three lookups are
      // skipped.
      id = R.id.addBtn;
      // The typed assignment casts the found view, so a view with the right id but a different
      // widget class throws ClassCastException instead of breaking out.
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      RelativeLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      TextView noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.saveSettingBtn;
      TextView saveSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveSettingBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup, so a root of another
      // type fails with ClassCastException even when all children exist.
      return new ActivityNoLocSettingBinding((RelativeLayout) rootView, addBtn, backBtn,
          bottomLayout, confirmBtn, noDataLayout, recycleView, saveSettingBtn, toolbar);
    }
    // Resolves the failing id to its resource name for the message, so the exception names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
