/*
 * Shows three caller-supplied strings in a dialog whose close button dismisses it; the text is set
 * once in the constructor, so different content needs a new dialog.
 */
package gov.cynenex.trfinapplication.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import gov.cynenex.trfinapplication.R;

/**
 * <pre>
 * 不適捕撈資訊頁顯示區域dialog
 */

public class AlertAreaDialog extends Dialog {
    public AlertAreaDialog(Context context, String name, String event, String des) {
        super(context);
        setContentView(R.layout.dialog_alert_area);

        TextView nameTV = findViewById(R.id.nameTV);
        TextView eventTV = findViewById(R.id.eventTV);
        TextView desTV = findViewById(R.id.desTV);
        View closeBtn = findViewById(R.id.closeBtn);


        nameTV.setText(name);
        eventTV.setText(event);
        desTV.setText(des);
        // Only this button dismisses the dialog in code; back press and outside taps follow the
        // Dialog defaults.
        closeBtn.setOnClickListener(v -> {
            dismiss();
        });
    }

}
