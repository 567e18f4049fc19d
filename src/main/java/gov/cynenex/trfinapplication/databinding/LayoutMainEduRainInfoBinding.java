/*
 * Binds the rain information panel: a ConstraintLayout root with an image, a label and a value
 * text view for both humidity and rainfall, a divider view and an update time label. inflate
 * builds the tree from the layout resource and passes the root to bind. bind resolves the eight
 * children by ID and builds the binding only if all are present. Callers then write values into
 * the text views; this class holds the references and sets nothing itself.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

@SuppressWarnings("RedundantSuppression")
public final class LayoutMainEduRainInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView RHPercentIV;

  @NonNull
  public final TextView RHPercentTV;

  @NonNull
  public final TextView RHPercentVal;

  /**
   * 가운데 구분선
   */
  @NonNull
  public final View middleLine;

  /**
   * 강수 이미지
   */
  @NonNull
  public final ImageView rainFallIV;

  /**
   * 강수 텍스트
   */
  @NonNull
  public final TextView rainFallTV;

  @NonNull
  public final TextView rainFallVal;

  @NonNull
  public final TextView updateTimeTV;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private LayoutMainEduRainInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView RHPercentIV, @NonNull TextView RHPercentTV,
      @NonNull TextView RHPercentVal, @NonNull View middleLine, @NonNull ImageView rainFallIV,
      @NonNull TextView rainFallTV, @NonNull TextView rainFallVal, @NonNull TextView updateTimeTV) {
    this.rootView = rootView;
    this.RHPercentIV = RHPercentIV;
    this.RHPercentTV = RHPercentTV;
    this.RHPercentVal = RHPercentVal;
    this.middleLine = middleLine;
    this.rainFallIV = rainFallIV;
    this.rainFallTV = rainFallTV;
    this.rainFallVal = rainFallVal;
    this.updateTimeTV = updateTimeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainEduRainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainEduRainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_edu_rain_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainEduRainInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so the thrown message names the first missing
    // view in order from RHPercentIV through updateTimeTV.
    missingId: {
      id = R.id.RHPercentIV;
      ImageView RHPercentIV = ViewBindings.findChildViewById(rootView, id);
      if (RHPercentIV == null) {
        break missingId;
      }

      id = R.id.RHPercentTV;
      TextView RHPercentTV = ViewBindings.findChildViewById(rootView, id);
      if (RHPercentTV == null) {
        break missingId;
      }

      id = R.id.RHPercentVal;
      TextView RHPercentVal = ViewBindings.findChildViewById(rootView, id);
      if (RHPercentVal == null) {
        break missingId;
      }

      id = R.id.middleLine;
      // This is declared as a plain View, so a view of any type with this ID satisfies the lookup.
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.rainFallIV;
      ImageView rainFallIV = ViewBindings.findChildViewById(rootView, id);
      if (rainFallIV == null) {
        break missingId;
      }

      id = R.id.rainFallTV;
      TextView rainFallTV = ViewBindings.findChildViewById(rootView, id);
      if (rainFallTV == null) {
        break missingId;
      }

      id = R.id.rainFallVal;
      TextView rainFallVal = ViewBindings.findChildViewById(rootView, id);
      if (rainFallVal == null) {
        break missingId;
      }

      id = R.id.updateTimeTV;
      TextView updateTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTV == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new LayoutMainEduRainInfoBinding((ConstraintLayout) rootView, RHPercentIV,
          RHPercentTV,
          RHPercentVal, middleLine, rainFallIV, rainFallTV, rainFallVal, updateTimeTV);
    }
    // This is reached only through a break, and id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
