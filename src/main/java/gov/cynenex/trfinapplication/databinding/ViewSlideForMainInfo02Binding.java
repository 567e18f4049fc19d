/*
 * Binds a RelativeLayout slide that has no child views with ids, so the binding holds only the
 * root. Both inflate overloads pass the inflated root to bind, which checks it for null and casts
 * it.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gov.cynenex.trfinapplication.R;

public final class ViewSlideForMainInfo02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewSlideForMainInfo02Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideForMainInfo02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideForMainInfo02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_slide_for_main_info_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideForMainInfo02Binding bind(@NonNull View rootView) {
    // There are no children to search, so the null check is the only validation. A null root fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RelativeLayout throws ClassCastException at this cast.
    return new ViewSlideForMainInfo02Binding((RelativeLayout) rootView);
  }
}
