/*
 * Checks a server for the latest Android release and, when it is newer than the installed
 * versionName, asks the user to open the store listing. requestVersion sends a GET through
 * ApiRequest and parses the JSON reply in its callback. When the server version wins, it posts
 * showUpdateDialog to the UI thread. showUpdateDialog needs only an Activity, so it can also be
 * called on its own.
 */
package gov.cynenex.trfinapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class CheckVersionUtil {

    /**
     * Fetches the latest Android version and shows the update dialog when the server's
     * version is higher. Parse or lookup failures are swallowed and connection errors are
     * only logged, so nothing is shown to the user in those cases.
     */
    public static void requestVersion(final Activity mActivity) throws Exception {
        // The map holds a single entry keyed Authorization and is passed to ApiRequest beside the
        // URL.
        HashMap<String, String> sendValue = new HashMap<>();
        sendValue.put("Authorization", "YOUR_API_KEY");
        // The callback keeps a reference to mActivity, and showUpdateDialog later builds its
        // dialog on it.
        ApiRequest.connectionApi(mActivity, ApiList.getEduDomain() + "versions/latest/os_type/Android/", null, sendValue, new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int serviceID, String requestResult) {
                try {
                    JSONObject json = new JSONObject(requestResult);
                    // optString does not throw on a missing key. A missing or undotted version
                    // gives fewer than three parts and stops at the length check.
                    String serverVersion = json.optString("version");

                    String localVersion;
                    PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
                    localVersion = packageInfo.versionName;

                    // The first three dot-separated parts are compared in order. For example,
                    // "1.0.12" against "1.0.9" shows the dialog, and so does "2.0.1" against
                    // "1.9.5". A value with fewer than three parts is ignored.
                    String[] serverVersionS = serverVersion.split("\\.");
                    String[] localVersionS = localVersion.split("\\.");

                    if (serverVersionS.length > 2 && localVersionS.length > 2) {

                        // Only index 2 is tested with isInteger here; parts 0 and 1 go to
                        // isNewerVersion unchecked at this level.
                        if (HomeUtil.isInteger(serverVersionS[2]) && HomeUtil.isInteger(localVersionS[2])) {

                            if (HomeUtil.isNewerVersion(serverVersionS, localVersionS)) {

                                // AlertDialog must be built and shown on the UI thread, and this
                                // callback is not assumed to be on it.
                                mActivity.runOnUiThread(new Runnable() {
                                    public void run()
                                    {
                                        showUpdateDialog(mActivity);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onConnectionError(int serviceID, String requestResult) {
                // serviceID is logged as the error status alongside the raw reply.
                LogUtil.i("myTag", "error status = " + serviceID);
                LogUtil.i("myTag", "error requestResult = " + requestResult);
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * 跳出新版本更新對話窗
     */
    public static void showUpdateDialog(final Activity mActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // With cancelling off and no negative button, the update button is the only way to close
        // the dialog.
        builder.setCancelable(false);
        builder.setMessage("樂活氣象已有最新版本可更新\n" + "是否前往更新？");
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //前往google play
                String appName = mActivity.getPackageName();
                try {
                    // The market scheme is tried first so the store app opens. If no activity
                    // handles it, ActivityNotFoundException leads to the https listing for the
                    // same package id.
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                } catch (ActivityNotFoundException anfe) {
                    mActivity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
                }
            }
        });
        builder.create().show();
    }
}
