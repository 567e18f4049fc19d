/*
 * Handles runtime permission requests for one Activity and reports the outcome through
 * PermissionResultCallback. checkPermission requests only the missing permissions. The system's
 * answer must be passed into onRequestPermissionsResult, which sorts each result into granted,
 * denied with a rationale, or never ask again. showRationale runs checkPermission again when the
 * user agrees, and askPermission sends the user to the app's system settings page.
 */
package com.draranix.base.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.draranix.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 權限工具
 */
public class PermissionUtil {

    private Activity mAct;
    private PermissionResultCallback mPrcb;

    /**
     * 要傳入Activity, 否則無法顯示對話框路由至App設定頁面
     */
    public PermissionUtil(Activity act, PermissionResultCallback cb) {
        mAct = act;
        mPrcb = cb;
    }

    /**
     * 檢查是否有足夠權限, 若有未授權的權限則向使用者請求授權
     *
     * @return true:表示所有權限均已授權
     */
    public boolean checkPermission(List<String> permissions) {
        // Below Android 6.0 permissions are granted at install time, so the callback fires at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkAndRequestPermissions(permissions)) {
                // A request is now pending; its outcome arrives later through
                // onRequestPermissionsResult, not as this return value.
                return false;
            }
            // Receives the caller's full list, which may be null or empty because
            // checkAndRequestPermissions treats those as all granted.
            mPrcb.allGranted(permissions);
        } else {
            mPrcb.allGranted(permissions);
        }
        return true;
    }

    /**
     * 抓取callback onRequestPermissionsResult()的參數值: grantResults<br>
     * 並回傳callback, 給使用者去處理
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        List<String> allowedPermissions = new ArrayList<>();
        List<String> deniedPermissions = new ArrayList<>();
        // permissions and grantResults are parallel arrays and must have the same length. Empty
        // arrays mean the request was interrupted, so no callback fires.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // Example: CAMERA granted and LOCATION denied with a rationale available give
        // permissionDenied([CAMERA], [LOCATION]).
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                allowedPermissions.add(permissions[i]);
            } else {
                // A denial with no rationale to show is taken as never ask again. That one
                // permission is reported alone, and the remaining results are dropped with no
                // other callback.
                if (ActivityCompat.shouldShowRequestPermissionRationale(mAct, permissions[i])) {
                    deniedPermissions.add(permissions[i]);
                } else {
                    mPrcb.neverAskAgain(permissions[i]);
                    return;
                }
            }
        }

        if (deniedPermissions.size() > 0) {
            mPrcb.permissionDenied(allowedPermissions, deniedPermissions);
        } else {
            mPrcb.allGranted(allowedPermissions);
        }
    }

    /**
     * 顯示權限需求
     *
     * @param notGrantedPerms 未得授權的permission, 使用者點"OK"後會再次嘗試請求授權
     * @param cancelListener  點"Cancel",回傳的listener
     * @param msg             訊息內容, 若無則顯示預設訊息
     */
    public void showRationale(String msg, final List<String> notGrantedPerms, final DialogInterface.OnClickListener cancelListener) {
        if (msg == null) {
            msg = mAct.getString(R.string.permissions_rationale);
        }
        // Not cancelable, so the dialog closes only through OK or Cancel; what Cancel does is up
        // to cancelListener.
        new AlertDialog.Builder(mAct)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Re-requests whatever is still missing, so the answer comes back through
                        // onRequestPermissionsResult again.
                        checkPermission(notGrantedPerms); // 使用者允許權限後, 再次嘗試取得權限
                    }
                })
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .setCancelable(false)
                .show();
    }

    /**
     * 向使用者請求授權
     *
     * @param forcePermit true:使用者只能按確定, 在該dialog無法做其他事; false:使用者可以按取消或點擊dialog外離開
     * @param msg         訊息內容, 若無則顯示預設訊息
     */
    public void askPermission(String msg, boolean forcePermit) {
        if (msg == null) {
            msg = mAct.getString(R.string.enable_permissions);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mAct)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { // 開啟App設定頁面
                        // Opens this app's details screen in system settings; nothing reports
                        // back, so the outcome is known only by checking permissions again later.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", mAct.getPackageName(), null));
                        mAct.startActivity(intent);
                    }
                });

        // When forced there is no Cancel button, and back presses or outside taps do not close the
        // dialog, so OK is the only way out.
        if (forcePermit) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    /** 取得權限至少有一個未授權, 則向使用者請求授權<br>
     *
     * @return true:表示所有權限均授權
     */
    private boolean checkAndRequestPermissions(List<String> permissions) {
        // Null and empty lists count as all granted.
        int permissionSize = permissions != null ? permissions.size() : 0;
        if (permissionSize > 0) {
            List<String> listPermissionsNeeded = new ArrayList<>();
            for (int i = 0; i < permissionSize; i++) {
                String permission = permissions.get(i);
                if (ContextCompat.checkSelfPermission(mAct, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Skips duplicates so each permission is requested once.
                    if (!listPermissionsNeeded.contains(permission)) {
                        listPermissionsNeeded.add(permission);
                    }
                }
            }

            if (!listPermissionsNeeded.isEmpty()) {
                // Request code 0 is fixed; the Activity receives the results under that code and
                // has to forward them to onRequestPermissionsResult.
                ActivityCompat.requestPermissions(mAct, listPermissionsNeeded.toArray(new String[0]), 0);
                return false;
            }
        }

        return true;
    }

    /**
     * 檢查AndroidManifest.xml是否已自動新增permission
     */
    private void checkManifestPermission(String perm) {
        PackageManager pMgr = mAct.getPackageManager();
        try {
            // Reads the permissions the manifest declares; a missing declaration shows a long
            // toast naming the permission, and a lookup failure is only printed.
            PackageInfo p = pMgr.getPackageInfo(mAct.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] reqsPermissions = p != null ? p.requestedPermissions : null;
            List<String> permissions = new ArrayList<>();
            if (reqsPermissions != null && reqsPermissions.length > 0) {
                permissions = Arrays.asList(reqsPermissions);
            }

            if (!permissions.contains(perm)) {
                Toast.makeText(mAct, "manifest未加入權限 " + perm, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * allGranted receives either the caller's whole list from checkPermission or only the granted
     * subset from onRequestPermissionsResult; at most one of the three methods fires per result.
     */
    public interface PermissionResultCallback {
        /**
         * 已授權所有permission
         */
        void allGranted(List<String> grantedPermissions);

        /**
         *  已授權部分permission, 拒絕permission
         *
         * @param grantedPermissions 已被授權的permission
         * @param deniedPermissions 被使用者拒絕的permission
         */
        void permissionDenied(List<String> grantedPermissions, List<String> deniedPermissions);

        /**
         * 使用者勾選永遠不要再詢問
         */
        void neverAskAgain(String permission);
    }
}
