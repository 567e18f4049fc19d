/*
 * Binds the custom_dialog_qr_share layout: a ConstraintLayout root with four ImageViews (closeBtn,
 * downloadBtn, qrCodeImage, shareBtn) and one TextView, qrCodeDesc. The inflate overloads create
 * the tree and pass it to bind, which finds all five children by ID before the private constructor
 * runs.
 */
package gov.cynenex.trfinapp.databinding;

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

import gov.cynenex.trfinapp.R;

public final class CustomDialogQrShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final TextView qrCodeDesc;

  /**
   * Only a reference to the view. This class sets no image, so whatever the layout defines shows
   * until a caller replaces it.
   */
  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView shareBtn;

  private CustomDialogQrShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView downloadBtn, @NonNull TextView qrCodeDesc,
      @NonNull ImageView qrCodeImage, @NonNull ImageView shareBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.downloadBtn = downloadBtn;
    this.qrCodeDesc = qrCodeDesc;
    this.qrCodeImage = qrCodeImage;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogQrShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogQrShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Passing false keeps the returned view as the
    // inflated root, which is what bind expects.
    View root = inflater.inflate(R.layout.custom_dialog_qr_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogQrShareBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups follow alphabetical field order, and the first null breaks out with id
    // naming that view. A layout lacking both downloadBtn and shareBtn therefore reports only
    // downloadBtn.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.qrCodeDesc;
      TextView qrCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDesc == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. Four of them are ImageViews, so a swap
      // between those would compile and bind the wrong views.
      return new CustomDialogQrShareBinding((ConstraintLayout) rootView, closeBtn, downloadBtn,
          qrCodeDesc, qrCodeImage, shareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
