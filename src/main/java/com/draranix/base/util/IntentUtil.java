package com.draranix.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class IntentUtil {
    private static final String LOG_TAG = "IntentUtil";

    private IntentUtil() {
    }

    /**
     * Opens url in the device browser. An empty url or no browser only logs.
     */
    public static void intentBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ILog.w(LOG_TAG, "[intentBrowser] url=" + url, e);
        }
    }
}
