/*
 * Exposes toShowAlertDialog to JavaScript in a WebView, passing the page's JSON string straight to
 * the given HealthCalendar.
 */
package gov.cynenex.trfinapp.utils;

import android.webkit.JavascriptInterface;

public class JSInterface {
    private HealthCalendar mHealthCalendar;

    public JSInterface(HealthCalendar healthCalendar) {
        this.mHealthCalendar = healthCalendar;
    }

    @JavascriptInterface
    public void toShowAlertDialog(String jsonStrFromWeb) {
        mHealthCalendar.toShowAlertDialog(jsonStrFromWeb);
    }
}
