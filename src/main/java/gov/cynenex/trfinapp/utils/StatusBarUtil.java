package gov.cynenex.trfinapp.utils;

import android.content.Context;

/**
 * Status bar measurements.
 */
public class StatusBarUtil {

    /**
     * Height of the status bar in pixels, from the framework's status_bar_height dimension; 0 when
     * the framework has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
