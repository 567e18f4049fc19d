/*
 * Requests the permissions named by getRequiredPermissions at each onStart and delegates to
 * PermissionUtil, which reports back through allGranted, permissionDenied and neverAskAgain. The
 * PermissionUtil is created in initBase during onCreate, and the framework's permission results
 * are forwarded to it. Subclasses override the callbacks to continue their own flow.
 */
package com.draranix.base.base;

import android.content.DialogInterface;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.draranix.base.util.ILog;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.PermissionUtil;

import java.util.List;

public abstract class BasePermissionActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionUtil.PermissionResultCallback {

    private PermissionUtil mPu;
    /**
     * When false, onStart skips the request, and a subclass calls checkPermission itself later.
     */
    protected boolean mCheckAtStart = true;

    protected abstract List<String> getRequiredPermissions();

    /**
     * Returns false before initBase has created mPu; otherwise it returns what PermissionUtil
     * reports.
     */
    protected boolean checkPermission(List<String> requiredPerm) {
        if (mPu != null) {
            return mPu.checkPermission(requiredPerm);
        } else {
            return false;
        }
    }

    protected void showRationale(String message, List<String> permissions, DialogInterface.OnClickListener onCancelClickListener) {
        if (mPu != null) {
            mPu.showRationale(message, permissions, onCancelClickListener);
        }
    }

    protected void setCheckAtStart(boolean check) {
        this.mCheckAtStart = check;
    }

    @Override
    protected void initBase() {
        super.initBase();
        mPu = new PermissionUtil(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        List<String> requiredPerm = getRequiredPermissions();
        // A null or empty list skips the request; mPu is already set because onCreate runs before
        // onStart.
        if (requiredPerm != null && requiredPerm.size() > 0 && mCheckAtStart) {
            if (ILog.isLoggable(Log.DEBUG)) {
                ILog.i(LOG_TAG, "checkPermission=" + requiredPerm);
            }
            mPu.checkPermission(requiredPerm);
        }
    }

    @Override
    public void allGranted(List<String> grantedPerms) {
        LogUtil.i("PERMISSION", "GRANTED");
        if (ILog.isLoggable(Log.DEBUG)) {
            ILog.i(LOG_TAG, "[allGranted] grantedPerms=" + grantedPerms);
        }
    }

    @Override
    public void permissionDenied(List<String> grantedPerms, List<String> notGrantedPerms) {
        LogUtil.i("PERMISSION", "DENIED");
        if (ILog.isLoggable(Log.DEBUG)) {
            ILog.i(LOG_TAG, "[permissionDenied] notGrantedPerms=" + notGrantedPerms);
        }
        // By default, a rationale is shown for the denied permissions with no custom message or
        // cancel listener.
        showRationale(null, notGrantedPerms, null);
    }

    @Override
    public void neverAskAgain(String permission) {
        LogUtil.i("PERMISSION", "NEVER ASK AGAIN");
        if (ILog.isLoggable(Log.DEBUG)) {
            ILog.i(LOG_TAG, "[neverAskAgain] permission=" + permission);
        }
        mPu.askPermission(null, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the framework result to PermissionUtil, which decides which of the callbacks
        // above runs.
        mPu.onRequestPermissionsResult(permissions, grantResults);
    }
}
