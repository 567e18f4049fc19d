/*
 * Binds the fragment_guide_main layout into typed references, including a nested binding for the
 * included title view. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child in order and leaves on the first absent one to throw with its resource name;
 * otherwise it builds the holder, whose fields are final. The root must be a ConstraintLayout.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import gov.cynenex.trfinapp.R;

public final class FragmentGuideMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final RecyclerView list;

  /**
   * Not a raw view but a ViewTitleBlueBinding built from the view with id titleVw, so the title's
   * own children are reached through this field.
   */
  @NonNull
  public final ViewTitleBlueBinding titleVw;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentGuideMainBinding(@NonNull ConstraintLayout rootView, @NonNull View dummyView,
      @NonNull ImageView hintImage, @NonNull RecyclerView list, @NonNull ViewTitleBlueBinding titleVw,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.hintImage = hintImage;
    this.list = list;
    this.titleVw = titleVw;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the inflater returns the layout root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_guide_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.hintImage;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleVw;
      // Found as a plain View and then handed to ViewTitleBlueBinding.bind, which reads the
      // included layout's own children. id still holds R.id.titleVw during that call and moves to
      // viewpager only afterwards.
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBlueBinding binding_titleVw = ViewTitleBlueBinding.bind(titleVw);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentGuideMainBinding((ConstraintLayout) rootView, dummyView, hintImage, list,
          binding_titleVw, viewpager);
    }
    // Reached only by a break above, so id names the first absent view. For example, it names list
    // when dummyView and hintImage exist but list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
