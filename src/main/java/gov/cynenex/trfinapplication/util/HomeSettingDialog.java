/*
 * Confirmation dialog with a message and three buttons (cancel, confirm and don't ask again), set
 * up by chained setters that each return the dialog. None of the buttons dismisses the dialog on
 * its own. Each button does only what the listener passed to its setter does, so listeners must
 * call dismiss themselves. The code here gives a button with no listener no action.
 */
package gov.cynenex.trfinapplication.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import gov.cynenex.trfinapplication.R;

public class HomeSettingDialog extends Dialog {
    TextView messageTV;
    View cancelBtn, confirmBtn, noAskBtn;

    public HomeSettingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_home_setting);

        messageTV = findViewById(R.id.messageTV);
        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn = findViewById(R.id.confirmBtn);
        noAskBtn = findViewById(R.id.noAskBtn);
    }

    public HomeSettingDialog isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public HomeSettingDialog setMessage(String content) {
        messageTV.setText(content);
        return this;
    }

    public HomeSettingDialog setConfirmOnClick(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
        return this;
    }

    public HomeSettingDialog setCancelOnClick(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
        return this;
    }

    public HomeSettingDialog setNoAskOnClick(View.OnClickListener listener) {
        noAskBtn.setOnClickListener(listener);
        return this;
    }
}
