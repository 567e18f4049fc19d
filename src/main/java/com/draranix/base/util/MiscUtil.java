package com.draranix.base.util;

import android.content.Context;
import android.graphics.Color;

public final class MiscUtil {
    private MiscUtil() {
    }

    /**
     * Converts dp to pixels for the context's display density, rounded to the nearest pixel.
     */
    public static int dp2pixel(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Returns color with its alpha set to factor (0.0 transparent to 1.0 opaque).
     */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(255 * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
