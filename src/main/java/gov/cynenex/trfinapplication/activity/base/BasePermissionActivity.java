/*
 * Supplies a base activity for screens that need runtime permissions: a subclass lists its
 * permissions in setPermissions, and initBase copies that list, logs any camera, external-storage
 * or fine-location entry the manifest doesn't request, then hands the list to PermissionUtils with
 * request code 1. PermissionUtils is built around this activity, which serves as its
 * PermissionResultCallback. Android's permission results are forwarded to it. The callbacks below
 * record whether all permissions were granted in gpsPermission. initBase must run before any
 * permission result arrives, because permissionUtils is only created there.
 */
package gov.cynenex.trfinapplication.activity.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.activity.base.permission.PermissionResultCallback;
import gov.cynenex.trfinapplication.activity.base.permission.PermissionUtils;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 抽象Project的權限
 */
public abstract class BasePermissionActivity extends FragmentActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback {
    public PermissionUtils permissionUtils;
    /**
     * Filled by initBase and never cleared, so each extra call appends the subclass list again.
     */
    public ArrayList<String> permissions = new ArrayList<>();
    /**
     * True only after PermissionGranted; partial grant and denial reset it to false, while
     * NeverAskAgain leaves it as it was.
     */
    public boolean gpsPermission = false;

    /**
     * 應用初始化
     */
    public void initBase() {
        //權限初始化
        permissionUtils = new PermissionUtils(this);
        ArrayList<String> permissionList = getPermissions();
        //基本權限，繼承時須呼叫
        if (permissionList != null && permissionList.size() != 0) {
            // A null or empty list from the subclass adds nothing.
            permissions.addAll(permissionList);
        }

        //檢查相機、儲存空間、定位權限是否已在manifest宣告
        for (String permission : permissions) {
            // Substring match, so both READ_ and WRITE_EXTERNAL_STORAGE are checked; coarse
            // location is not.
            if (permission.contains("CAMERA") || permission.contains("EXTERNAL_STORAGE") || permission.contains("ACCESS_FINE_LOCATION")) {
                checkManifestPermission(permission);
            }
        }
        // The request goes out even when a permission is missing from the manifest; that check
        // only logs.
        permissionUtils.check_permission(permissions, getResources().getString(R.string.permissions_content), 1);
    }

    /**
     * May return null or an empty list; initBase then requests nothing new.
     */
    public abstract ArrayList<String> setPermissions();

    /**
     * 取得權限List
     *
     * @return List<String> permissions
     */
    public ArrayList<String> getPermissions() {
        return setPermissions();
    }


    @Override
    public void PermissionGranted(int request_code) {
        gpsPermission = true;
        LogUtil.i("PERMISSION", "GRANTED");
    }

    @Override
    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions) {
        gpsPermission = false;
        LogUtil.i("PERMISSION PARTIALLY", "GRANTED");
    }

    @Override
    public void PermissionDenied(int request_code) {
        LogUtil.i("PERMISSION", "DENIED");
        gpsPermission = false;
    }

    @Override
    public void NeverAskAgain(int request_code) {
        LogUtil.i("PERMISSION", "NEVER ASK AGAIN");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The parameter shadows the permissions field; results go only to permissionUtils, which
        // is null if initBase hasn't run.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 檢查manifest是否宣告該權限，未宣告時記錄log
     *
     * @param checkPermession
     */
    private void checkManifestPermission(String checkPermession) {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            // If the manifest requests no permissions at all, nothing is logged, even though the
            // checked permission is absent.
            String[] permissionStrings = packageInfo != null ? packageInfo.requestedPermissions : null;
            //get mainfest all permission
            if (permissionStrings != null && permissionStrings.length > 0) {
                List<String> list = Arrays.asList(permissionStrings);
                ArrayList<String> permissions = new ArrayList<>();
                permissions.addAll(list);
                // Exact string equality against the manifest entries.
                if (!permissions.contains(checkPermession)) {
                    LogUtil.e("manifest未加入權限", checkPermession);
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            // Lookup of this app's own package; a failure is only printed and no log about the
            // permission is written.
            e.printStackTrace();
        }
    }
}
