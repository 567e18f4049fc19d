/*
 * Exposes toShowAlertDialog to JavaScript in a WebView and forwards the page's JSON string to the
 * wrapped fragment when it is a HomeFragment or a HealthWeatherV2Fragment.
 */
package gov.cynenex.trfinapp.utils;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import gov.cynenex.trfinapp.activity.service.home.fragment.HomeFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.HealthWeatherV2Fragment;

public class JSInterfaceForNewHealth {
    private Fragment mFragment;

    public JSInterfaceForNewHealth(Fragment fragment) {
        this.mFragment = fragment;
    }

    @JavascriptInterface
    public void toShowAlertDialog(String jsonStrFromWeb) {
        // Any other fragment type, or null, ignores the call without error.
        if(mFragment instanceof HomeFragment){
            ((HomeFragment)mFragment).toShowAlertDialog(jsonStrFromWeb);
        }else if (mFragment instanceof HealthWeatherV2Fragment){
            ((HealthWeatherV2Fragment)mFragment).toShowAlertDialog(jsonStrFromWeb);
        }

    }
}
