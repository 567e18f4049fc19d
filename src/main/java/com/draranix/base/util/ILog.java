package com.draranix.base.util;

import android.util.Log;

/**
 * Logging through android.util.Log. Verbose output is guarded by callers with isLoggable, which
 * follows the level set for the "ILog" tag (setprop log.tag.ILog DEBUG).
 */
public final class ILog {
    private static final String TAG = "ILog";
    // Logcat cuts a single entry at about 4 KB, so long texts are logged in chunks of at most this many UTF-8 bytes.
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
        int start = 0;
        while (start < msg.length()) {
            int end = chunkEnd(msg, start);
            Log.i(tag, msg.substring(start, end));
            start = end;
        }
    }

    private static int chunkEnd(String msg, int start) {
        int end = start;
        int bytes = 0;
        while (end < msg.length()) {
            int cp = msg.codePointAt(end);
            int len = cp < 0x80 ? 1 : cp < 0x800 ? 2 : cp < 0x10000 ? 3 : 4;
            if (bytes + len > LONG_LOG_CHUNK) {
                break;
            }
            bytes += len;
            end += Character.charCount(cp);
        }
        return end;
    }
}
