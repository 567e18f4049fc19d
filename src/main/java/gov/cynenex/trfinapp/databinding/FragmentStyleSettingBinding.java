/*
 * Binds the fragment_style_setting layout to typed fields: dummy_view, the style_list RecyclerView
 * and a ViewTitleBinding built from titleVw. Both inflate overloads inflate the layout and pass
 * the root to bind. bind checks the ids in that order and constructs the instance only when all
 * three resolve. The first id that is missing is reported in a NullPointerException.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentStyleSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget class with the dummy_view id satisfies bind.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final ViewTitleBinding titleVw;

  private FragmentStyleSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View dummyView,
      @NonNull RecyclerView styleList, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.styleList = styleList;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStyleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after being inflated against it with attachToRoot false.
   */
  @NonNull
  public static FragmentStyleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_style_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStyleSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.style_list;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // The title view is wrapped last, after dummy_view and style_list are confirmed, so a
      // missing earlier view is reported before this nested bind is ever attempted.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The cast to ConstraintLayout is the last check; a root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new FragmentStyleSettingBinding((ConstraintLayout) rootView, dummyView, styleList,
          binding_titleVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
