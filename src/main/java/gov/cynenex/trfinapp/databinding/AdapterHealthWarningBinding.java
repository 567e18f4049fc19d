/*
 * Binds the adapter_health_warning layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up ten child views by id and uses the root ConstraintLayout as both
 * the root and wholeVw, then returns an object holding them all as final fields. A caller either
 * inflates fresh, optionally attaching to a parent, or passes an already inflated view to bind.
 * Either way, a missing id stops binding with a NullPointerException naming that id, so a
 * half-filled binding is never returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class AdapterHealthWarningBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in wholeVw, since bind passes rootView for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView noWaringImg;

  @NonNull
  public final TextView singleTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tilde;

  @NonNull
  public final LinearLayout timeVw;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView warnLevel;

  @NonNull
  public final TextView warningName;

  @NonNull
  public final ConstraintLayout wholeVw;

  private AdapterHealthWarningBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTime,
      @NonNull Guideline guideline, @NonNull ImageView noWaringImg, @NonNull TextView singleTime,
      @NonNull TextView startTime, @NonNull TextView tilde, @NonNull LinearLayout timeVw,
      @NonNull TextView tip, @NonNull TextView warnLevel, @NonNull TextView warningName,
      @NonNull ConstraintLayout wholeVw) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.guideline = guideline;
    this.noWaringImg = noWaringImg;
    this.singleTime = singleTime;
    this.startTime = startTime;
    this.tilde = tilde;
    this.timeVw = timeVw;
    this.tip = tip;
    this.warnLevel = warnLevel;
    this.warningName = warningName;
    this.wholeVw = wholeVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHealthWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes yield no LayoutParams, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHealthWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root's layout_ attributes can become LayoutParams;
    // attaching is done by hand below, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_health_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHealthWarningBinding bind(@NonNull View rootView) {
    // Each step writes the id before its lookup, so when a break leaves the block this still holds
    // the first view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below; only a
    // full set of views reaches the constructor.
    missingId: {
      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.noWaringImg;
      ImageView noWaringImg = ViewBindings.findChildViewById(rootView, id);
      if (noWaringImg == null) {
        break missingId;
      }

      id = R.id.singleTime;
      TextView singleTime = ViewBindings.findChildViewById(rootView, id);
      if (singleTime == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tilde;
      TextView tilde = ViewBindings.findChildViewById(rootView, id);
      if (tilde == null) {
        break missingId;
      }

      id = R.id.timeVw;
      LinearLayout timeVw = ViewBindings.findChildViewById(rootView, id);
      if (timeVw == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.warn_level;
      TextView warnLevel = ViewBindings.findChildViewById(rootView, id);
      if (warnLevel == null) {
        break missingId;
      }

      id = R.id.warningName;
      TextView warningName = ViewBindings.findChildViewById(rootView, id);
      if (warningName == null) {
        break missingId;
      }

      // findChildViewById searches only rootView's children, so the root itself, in its wholeVw
      // role, is taken by cast; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout wholeVw = (ConstraintLayout) rootView;

      return new AdapterHealthWarningBinding((ConstraintLayout) rootView, endTime, guideline,
          noWaringImg, singleTime, startTime, tilde, timeVw, tip, warnLevel, warningName, wholeVw);
    }
    // getResourceName returns the "package:type/entry" form, so the message reads like "Missing
    // required view with ID: gov.cynenex.trfinapp:id/tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
