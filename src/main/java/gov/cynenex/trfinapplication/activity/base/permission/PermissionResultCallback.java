/*
 * Declares the four outcomes of a permission request, each reported with the request code that
 * started it.
 */
package gov.cynenex.trfinapplication.activity.base.permission;

import java.util.ArrayList;

public interface PermissionResultCallback {
    public void PermissionGranted(int request_code);

    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions);

    public void PermissionDenied(int request_code);

    public void NeverAskAgain(int request_code);
}
