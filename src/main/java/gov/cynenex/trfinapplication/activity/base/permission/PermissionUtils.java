/*
 * Runs the runtime-permission flow for the activity passed to the constructor, which must also be
 * the PermissionResultCallback; otherwise the cast throws ClassCastException. check_permission
 * drops permissions that are already granted, may show a rationale dialog, then requests the rest.
 * onRequestPermissionsResult, which the activity must forward, sorts the answer into one of four
 * callbacks. Only the latest request code is kept, so each instance handles one request at a time.
 */
package gov.cynenex.trfinapplication.activity.base.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for runtime permissions and reports the outcome to the activity, which must implement
 * PermissionResultCallback and forward onRequestPermissionsResult here.
 */
public class PermissionUtils {

    private final Activity activity;
    private final PermissionResultCallback callback;

    /**
     * Set by each check_permission call; results that carry any other code are ignored.
     */
    private int reqCode;

    public PermissionUtils(Activity activity) {
        this.activity = activity;
        this.callback = (PermissionResultCallback) activity;
    }

    /**
     * Requests the permissions not yet granted. When all are granted already, PermissionGranted is
     * called at once. If the user turned one down before, dialogContent is shown first.
     */
    public void check_permission(ArrayList<String> permissions, String dialogContent, int requestCode) {
        this.reqCode = requestCode;

        ArrayList<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            callback.PermissionGranted(requestCode);
            return;
        }
        // Only permissions still needed are checked. If any one of them needs a rationale, the
        // dialog is shown for the whole batch.
        boolean rationale = false;
        for (String permission : needed) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rationale = true;
                break;
            }
        }
        final String[] request = needed.toArray(new String[0]);
        if (rationale) {
            // Cancel reports PermissionDenied without asking the system. Because the dialog can't
            // be dismissed, one of its two buttons always decides.
            new AlertDialog.Builder(activity)
                    .setMessage(dialogContent)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            ActivityCompat.requestPermissions(activity, request, requestCode))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                            callback.PermissionDenied(requestCode))
                    .setCancelable(false)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, request, requestCode);
        }
    }

    /**
     * All granted: PermissionGranted; some: PartialPermissionGranted with those granted; none:
     * NeverAskAgain when the system will no longer ask, else PermissionDenied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request comes back with empty arrays and is ignored.
        if (requestCode != reqCode || permissions.length == 0) {
            return;
        }
        ArrayList<String> granted = new ArrayList<>();
        boolean neverAsk = false;
        // The loop stops at the shorter array. A denial for which the system no longer offers a
        // rationale is taken as "don't ask again".
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                neverAsk = true;
            }
        }
        // Example: camera and location are asked and only camera is granted. granted then holds
        // one of two, so PartialPermissionGranted(code, [camera]) runs even if location is set to
        // never ask.
        if (granted.size() == permissions.length) {
            callback.PermissionGranted(requestCode);
        } else if (!granted.isEmpty()) {
            callback.PartialPermissionGranted(requestCode, granted);
        } else if (neverAsk) {
            callback.NeverAskAgain(requestCode);
        } else {
            callback.PermissionDenied(requestCode);
        }
    }
}
