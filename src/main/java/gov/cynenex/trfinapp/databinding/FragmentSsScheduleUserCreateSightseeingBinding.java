/*
 * Binds the fragment_ss_schedule_user_create_sightseeing layout to a binding with fifteen typed
 * children, among them an EditText, an ImageView, a RecyclerView and a nested ViewTitleBinding for
 * titleVw. inflate builds the tree and passes its root to bind, which finds each child by id in a
 * fixed order and stops at the first one absent. Only when all fifteen are found does it call the
 * private constructor, so every public field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentSsScheduleUserCreateSightseeingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextView1;

  @NonNull
  public final TextView TextView2;

  @NonNull
  public final TextView addItemBtn;

  @NonNull
  public final TextView city;

  /**
   * citylayout, editlayout and regionlayout are held as plain View, so callers get only View
   * methods on them unless they cast.
   */
  @NonNull
  public final View citylayout;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final View editlayout;

  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ImageView ping;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView region;

  @NonNull
  public final View regionlayout;

  @NonNull
  public final ViewTitleBinding titleVw;

  /**
   * Parameters follow the same order as the lookups in bind; many share the type TextView or View,
   * so a swapped argument would compile and bind the wrong view.
   */
  private FragmentSsScheduleUserCreateSightseeingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextView1, @NonNull TextView TextView2, @NonNull TextView addItemBtn,
      @NonNull TextView city, @NonNull View citylayout, @NonNull TextView confirmBtn,
      @NonNull View dummyStatusBar, @NonNull View editlayout, @NonNull EditText editor,
      @NonNull TextView listTitle, @NonNull ImageView ping, @NonNull RecyclerView recycleView,
      @NonNull TextView region, @NonNull View regionlayout, @NonNull ViewTitleBinding titleVw) {
    this.rootView = rootView;
    this.TextView1 = TextView1;
    this.TextView2 = TextView2;
    this.addItemBtn = addItemBtn;
    this.city = city;
    this.citylayout = citylayout;
    this.confirmBtn = confirmBtn;
    this.dummyStatusBar = dummyStatusBar;
    this.editlayout = editlayout;
    this.editor = editor;
    this.listTitle = listTitle;
    this.ping = ping;
    this.recycleView = recycleView;
    this.region = region;
    this.regionlayout = regionlayout;
    this.titleVw = titleVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsScheduleUserCreateSightseeingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsScheduleUserCreateSightseeingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout root itself; the parent,
    // if any, only provides layout params. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_ss_schedule_user_create_sightseeing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsScheduleUserCreateSightseeingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so on a miss id names exactly the child that
      // failed. For example, if TextView1 exists but TextView2 does not, the message carries
      // TextView2's resource name.
      id = R.id.TextView1;
      TextView TextView1 = ViewBindings.findChildViewById(rootView, id);
      if (TextView1 == null) {
        break missingId;
      }

      id = R.id.TextView2;
      TextView TextView2 = ViewBindings.findChildViewById(rootView, id);
      if (TextView2 == null) {
        break missingId;
      }

      id = R.id.addItemBtn;
      TextView addItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (addItemBtn == null) {
        break missingId;
      }

      id = R.id.city;
      // If the view with the city id were not a TextView, this assignment would throw
      // ClassCastException rather than break to the missing-view error.
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.citylayout;
      View citylayout = ViewBindings.findChildViewById(rootView, id);
      if (citylayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.editlayout;
      View editlayout = ViewBindings.findChildViewById(rootView, id);
      if (editlayout == null) {
        break missingId;
      }

      id = R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.ping;
      ImageView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.regionlayout;
      View regionlayout = ViewBindings.findChildViewById(rootView, id);
      if (regionlayout == null) {
        break missingId;
      }

      id = R.id.titleVw;
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      // Bound only after titleVw is confirmed present, as the last step before construction, so no
      // nested binding is made when any earlier child is missing.
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      // The root cast needs the layout's top element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentSsScheduleUserCreateSightseeingBinding((ConstraintLayout) rootView,
          TextView1, TextView2, addItemBtn, city, citylayout, confirmBtn, dummyStatusBar, editlayout,
          editor, listTitle, ping, recycleView, region, regionlayout, binding_titleVw);
    }
    // getResourceName gives the full package:type/entry form of the id, which reads better in a
    // crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
