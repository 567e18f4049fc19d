/*
 * Shows a text popup over an anchor view that closes itself after a set time and ignores touches.
 * The constructor inflates the layout once. showToolTip reuses the same PopupWindow and content:
 * it first dismisses any earlier tooltip and timer, then measures the content and positions it,
 * shows it, and starts a CountDownTimer whose finish dismisses it. dismissTooltip hides it early
 * and stops the timer.
 */
package gov.cynenex.trfinapp.activity.service.school.custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;

public class SchoolMainInfoTooltipWindow {

    private PopupWindow tipWindow;
    private View contentView;
    private Context ctx;
    private static final int MSG_DISMISS_TOOLTIP = 100;
    CountDownTimer mCountDownTimer;
    private LayoutInflater inflater;
    TextView mTooltipText;
    Integer showMillis;

    /**
     * res must contain R.id.tooltip_text. showMillis is passed to CountDownTimer as milliseconds,
     * so 3000 shows the tooltip for three seconds.
     */
    public SchoolMainInfoTooltipWindow(Context ctx, Integer res, Integer showMillis) {

        this.ctx = ctx;
        this.showMillis = showMillis;

        tipWindow = new PopupWindow(ctx);

        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(res, null);

        mTooltipText = contentView.findViewById(R.id.tooltip_text);
    }

    public void showToolTip(View view, String text) {
        // Clears the previous tooltip first so its still-running timer can't close the new one
        // early.
        dismissTooltip();

        mTooltipText.setText(text);
        tipWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        tipWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        tipWindow.setOutsideTouchable(false);
        tipWindow.setTouchable(false);
        tipWindow.setFocusable(false);
        tipWindow.setBackgroundDrawable(new BitmapDrawable());
        tipWindow.setContentView(contentView);

        int[] location = new int[2];

        // Get the anchor view's location on screen
        view.getLocationOnScreen(location);

        // Bounds of the anchor view on screen
        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + view.getWidth(), location[1] + view.getHeight());

        // Measure the content to know its size
        contentView.measure(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The measured size is needed to center the popup before it has been laid out.
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();

        // x centers the popup horizontally on the anchor, and y puts its top at the anchor's
        // vertical middle. For example, an anchor at left 100, width 200, top 500 and height 60
        // with content 80 wide gives x = 160 and y = 530.
        float centerX = anchorRect.centerX() - (contentWidth / 2);
        float centerY = (anchorRect.bottom) - (anchorRect.height() / 2);

        // Show the popup window
        tipWindow.showAtLocation(view, Gravity.NO_GRAVITY, (int) centerX, (int) centerY);

        //寫自動關閉的 
        mCountDownTimer = new CountDownTimer(showMillis.intValue(), 100) {
            // Fires every 100 ms and only logs the remaining time.
            public void onTick(long millisUntilFinished) {
                LogUtil.i("myTag","time : "  + millisUntilFinished);
            }

            // Checks isShowing because the popup may already have been dismissed by dismissTooltip
            // or a newer showToolTip.
            public void onFinish() {

                if(tipWindow!=null && tipWindow.isShowing())
                    tipWindow.dismiss();
            }

        }.start();
    }

    /**
     * Either step is skipped when there is nothing to dismiss or cancel, so this can be called at
     * any time.
     */
    public void dismissTooltip() {
        if (tipWindow != null && tipWindow.isShowing()) {
            tipWindow.dismiss();
        }

        if(mCountDownTimer !=null){
            mCountDownTimer.cancel();
        }

    }

}
