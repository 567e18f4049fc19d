/*
 * Wraps one Dialog that is built and wired up in the constructor. Chained setters then fill in the
 * title, ok text and callback, each returning the same instance, and showDialog opens it. Neither
 * button closes the dialog by itself, so with no callback set the buttons do nothing. Unless
 * setCancelable was called, the dialog then cannot be left.
 */
package gov.cynenex.trfinapp.activity.service.school.custom;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import gov.cynenex.trfinapp.R;

/**
 * Asks the user to turn on location (or grant its permission). The left button declines and the
 * right button carries the ok text; both only report to the callback, which closes the dialog.
 */
public class CustomSchoolLocationDialog {

    private Dialog dialog;
    private Activity activity;
    private DialogCallBack callBack;
    private TextView titleTxt, okTxt;

    /**
     * The dialog and its views exist as soon as this returns, so the setters may be called in any
     * order before showDialog.
     */
    public CustomSchoolLocationDialog(final Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_school_location);
        // Without setCancelable() only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        titleTxt = dialog.findViewById(R.id.schoolLocationDialogTitle);
        okTxt = dialog.findViewById(R.id.schoolLocationDialogOk);

        dialog.findViewById(R.id.schoolLocationDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    // The wrapper itself is passed, so the callback can call closeDialog or reuse
                    // it without keeping its own reference.
                    callBack.leftButtonClickListener(CustomSchoolLocationDialog.this, view);
                }
            }
        });

        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.rightButtonClickListener(CustomSchoolLocationDialog.this, view);
                }
            }
        });
    }

    /**
     * Lets the back key close the dialog.
     */
    public CustomSchoolLocationDialog setCancelable() {
        // Touching outside still does nothing, because setCanceledOnTouchOutside(false) from the
        // constructor is left as it is.
        dialog.setCancelable(true);
        return this;
    }

    public CustomSchoolLocationDialog setTitle(String title) {
        titleTxt.setText(title);
        return this;
    }

    public CustomSchoolLocationDialog setOkTxt(String ok) {
        okTxt.setText(ok);
        return this;
    }

    public CustomSchoolLocationDialog setCallBack(DialogCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void showDialog() {
        // Nothing is shown while the activity is finishing, and a call while the dialog is already
        // showing does nothing.
        if (dialog != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Left is the cancel view, right is the ok view; v is the view that was tapped.
     */
    public interface DialogCallBack {
        void leftButtonClickListener(CustomSchoolLocationDialog dialog, View v);

        void rightButtonClickListener(CustomSchoolLocationDialog dialog, View v);
    }
}
