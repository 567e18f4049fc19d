package com.draranix.base.util;

import android.util.Log;

/**
 * Logging through android.util.Log. Verbose output is guarded by callers with isLoggable, which
 * follows the level set for the "ILog" tag (setprop log.tag.ILog DEBUG).
 */
public final class ILog {
    private static final String TAG = "ILog";
    // Logcat cuts a single entry at about 4 KB, so long texts are logged in chunks of this size.
    private static final int LONG_LOG_CHUNK = 3000;

    private ILog() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * Logs a text longer than one logcat entry holds, split into consecutive parts.
     */
    public static void showLongLog(String tag, String msg) {
        if (msg == null) {
            Log.i(tag, "null");
            return;
        }
        for (int start = 0; start < msg.length(); start += LONG_LOG_CHUNK) {
            Log.i(tag, msg.substring(start, Math.min(msg.length(), start + LONG_LOG_CHUNK)));
        }
    }
}
