/*
 * After permissions resolve, checks that location is enabled and that the network is connected,
 * and reports each outcome through handleState to an optional StateHandler. getRequiredCheck
 * selects the checks as a bit mask, and doCheck runs location first, then network. When location
 * is off, the Play services settings dialog is shown and its result returns through
 * onActivityResult. Other failures show an alert that opens system settings, or that reports
 * STATE_NOT_AVAILABLE if the user cancels. Permission callbacks trigger doCheck, and onStart runs
 * it directly when no permission is required.
 */
package com.draranix.base.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.draranix.base.R;
import com.draranix.base.util.ILog;
import com.draranix.base.util.LocationUtil;
import com.draranix.base.util.ProfileStorageUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCheckActivity extends BasePermissionActivity {
    /**
     * States passed to StateHandler along with the check type.
     */
    protected static final int STATE_OK = 0;
    protected static final int STATE_NO_PERMISSION = 1;
    protected static final int STATE_NOT_AVAILABLE = 2;

    /**
     * Request code for the location-settings resolution dialog; onActivityResult matches on it.
     */
    private static final int REQUEST_LOCATION_SETTING_RESULT = 1001;

    /**
     * Bit flags combined in getRequiredCheck; for example, 1 | 2 = 3 runs both checks.
     */
    protected static final int CHECK_LOCATION = 1;
    protected static final int CHECK_NETWORK = 2;

    private LocationSettingsRequest mLsr;

    public interface StateHandler {
        void handleState(int checkType, int state);
    }

    /**
     * Location permissions are added only when ProfileStorageUtil reports that the user agreed to
     * be asked, and fine location also needs CHECK_LOCATION. Bluetooth scan and connect are added
     * from S, and notifications from TIRAMISU. For example, on TIRAMISU without that agreement,
     * the list holds three permissions.
     */
    @Override
    protected List<String> getRequiredPermissions() {
        List<String> requiredPerm = new ArrayList<>();
        if (isCheck(CHECK_LOCATION)) {
            if (ProfileStorageUtil.getInstance().getUserConfirmAskLocPermission()) {
                requiredPerm.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requiredPerm.add(Manifest.permission.BLUETOOTH_SCAN);
            requiredPerm.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (ProfileStorageUtil.getInstance().getUserConfirmAskLocPermission()) {
                requiredPerm.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        } else {
            if (ProfileStorageUtil.getInstance().getUserConfirmAskLocPermission()) {
                requiredPerm.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPerm.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        return requiredPerm;
    }

    /**
     * The checks start once every requested permission is granted.
     */
    @Override
    public void allGranted(List<String> grantedPerms) {
        super.allGranted(grantedPerms);
        doCheck();
    }

    /**
     * The parent is not called, so its rationale dialog is not shown; the checks still run, and
     * the location branch reports STATE_NO_PERMISSION if the permission is missing.
     */
    @Override
    public void permissionDenied(List<String> grantedPerms, List<String> notGrantedPerms) {
        if (ILog.isLoggable(Log.DEBUG)) {
            ILog.i(LOG_TAG, "[permissionDenied] notGrantedPerms=" + notGrantedPerms);
        }
        doCheck();
    }

    /**
     * Only fine location maps to a state here.
     */
    @Override
    public void neverAskAgain(String permission) {
        super.neverAskAgain(permission);
        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            handleState(CHECK_LOCATION, STATE_NO_PERMISSION);
        }
    }

    /**
     * RESULT_OK reports location ready and goes on to the network check, which shows the settings
     * alert if offline. RESULT_CANCELED reports STATE_NOT_AVAILABLE, and other result codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOCATION_SETTING_RESULT) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    handleState(CHECK_LOCATION, STATE_OK);
                    if (isCheck(CHECK_NETWORK)) {
                        checkNetworkEnabled(true);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    handleState(CHECK_LOCATION, STATE_NOT_AVAILABLE);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * With an empty permission list no permission callback arrives, so the checks start here
     * instead; the list is built again on each call.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (getRequiredPermissions().size() == 0 && mCheckAtStart) {
            doCheck();
        }
    }

    /**
     * Static so it can be used with any Context; it needs an active, connected network, and a
     * missing manager or network gives false.
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm != null ? cm.getActiveNetworkInfo() : null;

        boolean netOk = ni != null && ni.isConnected();

        if (!netOk && ILog.isLoggable(Log.DEBUG)) {
            ILog.i(LOG_TAG, "[checkNetwork] " + (ni != null ? ni.getTypeName() + ":" + ni.isConnected() : "(null)"));
        }

        return netOk;
    }

    /**
     * With openSettings true, a failed check also shows the alert that leads to wireless settings.
     */
    protected boolean checkNetworkEnabled(boolean openSettings) {
        if (!checkNetwork(this)) {
            if (openSettings) {
                showSettingsAd(CHECK_NETWORK);
            }
            return false;
        }
        return true;
    }

    protected boolean doCheck() {
        return doCheck(true);
    }

    /**
     * Returns true only when every selected check passes right now. If permission is granted but
     * the provider is off, it returns false, and with opensSettings true the result arrives later
     * in onActivityResult. A missing permission reports STATE_NO_PERMISSION and returns false
     * without checking the network.
     */
    protected boolean doCheck(boolean opensSettings) {
        if (isCheck(CHECK_LOCATION)) {
            if (LocationUtil.hasLocationPermission(this)) {
                if (LocationUtil.isLocationProviderEnabled(this)) {
                    handleState(CHECK_LOCATION, STATE_OK);
                    if (isCheck(CHECK_NETWORK)) {
                        return checkNetworkEnabled(opensSettings);
                    }
                    return true;
                } else if (opensSettings) { // user needs to confirm the dialog
                    showLocationSettingDialog();
                }
            } else {
                handleState(CHECK_LOCATION, STATE_NO_PERMISSION);
            }
        } else if (isCheck(CHECK_NETWORK)) {
            return checkNetworkEnabled(opensSettings);
        }

        return false;
    }

    /**
     * Subclasses override this to react to states and must call super so the handler is reached;
     * nothing is reported when getStateHandler returns null.
     */
    protected void handleState(int type, int state) {
        StateHandler handler = getStateHandler();

        if (handler != null) {
            if (ILog.isLoggable(Log.DEBUG)) {
                ILog.i(LOG_TAG, "[handleState] type=" + type + ", state=" + state);
            }
            handler.handleState(type, state);
        }
    }

    protected StateHandler getStateHandler() {
        return null;
    }

    protected int getRequiredCheck() {
        return CHECK_LOCATION | CHECK_NETWORK;
    }

    private boolean isCheck(int checkType) {
        return (getRequiredCheck() & checkType) != 0;
    }

    /**
     * The settings request is built once and cached in mLsr: high accuracy, a 10 s interval, a 2 s
     * fastest interval, and setAlwaysShow so the dialog appears. Only the failure path is handled
     * here.
     */
    private void showLocationSettingDialog() {

        if (mLsr == null) {
            LocationRequest req = LocationRequest.create();
            req.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            req.setInterval(10000L);
            req.setFastestInterval(2000L);
            mLsr = new LocationSettingsRequest.Builder()
                    .setAlwaysShow(true)
                    .addLocationRequest(req).build();
        }
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(mLsr)
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // RESOLUTION_REQUIRED starts the system dialog, whose answer comes back in
                        // onActivityResult. SETTINGS_CHANGE_UNAVAILABLE falls back to the alert
                        // for location settings, and any other status code does nothing.
                        switch (((ApiException) exception).getStatusCode()) {

                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ((ResolvableApiException) exception).startResolutionForResult(BaseCheckActivity.this, REQUEST_LOCATION_SETTING_RESULT);
                                } catch (Exception ex) {
                                    ILog.w(LOG_TAG, "PendingIntent unable to execute request.", ex);
                                    handleState(CHECK_LOCATION, STATE_NOT_AVAILABLE);
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                ILog.w(LOG_TAG, "Location settings are inadequate and cannot be fixed here.");
                                showSettingsAd(CHECK_LOCATION);
                                break;
                        }
                    }
                });
    }

    /**
     * Not cancelable, so the user must pick a button. OK opens the wireless or location settings
     * screen without reporting a state, and Cancel reports STATE_NOT_AVAILABLE for the given type.
     * Any type other than CHECK_NETWORK is treated as location.
     */
    private void showSettingsAd(final int type) {
        final int messageId, positiveTextId = android.R.string.ok;
        final String action;
        if (type == CHECK_NETWORK) {
            messageId = R.string.network_error;
            action = Settings.ACTION_WIRELESS_SETTINGS;
        } else {    // CHECK_LOCATION
            messageId = R.string.gps_not_enabled;
            action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        }
        new AlertDialog.Builder(this).setMessage(messageId).setCancelable(false)
                .setPositiveButton(positiveTextId,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                startActivity(new Intent(action));
                            }
                        })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleState(type, STATE_NOT_AVAILABLE);
                    }
                }).show();
    }
}
