/*
 * Runs a runtime permission request for an Activity, reporting each outcome through a
 * PermissionInterface. requestPermissions finds which requested permissions are still denied; if
 * there are none, it reports success right away, and otherwise it shows an explanation dialog
 * first. The Activity must forward its permission result to requestPermissionsResult, which turns
 * the grant array into a success, failure or permanent-denial callback.
 */
package com.ixlalor.membership.sdk.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.ixlalor.membership.sdk.R;
import com.ixlalor.membership.sdk.obus.OBusReportUtil;

public class PermissionHelper {

    private Activity mActivity;
    private PermissionInterface mPermissionInterface;

    public PermissionHelper(@NonNull Activity activity, @NonNull PermissionInterface permissionInterface) {
        mActivity = activity;
        mPermissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        String[] permissions = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        // A null or empty array means every permission is already granted.
        if (permissions != null && permissions.length > 0) {
            new AlertDialog.Builder(mActivity)
                    .setMessage(R.string.str_dialog_permission_phone)
                    .setOnCancelListener(dialog -> mPermissionInterface.requestPermissionsFail())
                    .setPositiveButton(mActivity.getString(R.string.str_dialog_permission_allow), (dialog, which) ->
                            PermissionUtil.requestPermissions(mActivity, permissions, mPermissionInterface.getPermissionsRequestCode()))
                    .setNegativeButton(mActivity.getString(R.string.str_dialog_permission_reject), (dialog, which) -> {
                        OBusReportUtil.INSTANCE.reportPermissionsError(permissions);
                        mPermissionInterface.requestPermissionsFail();
                    })
                    .create()
                    .show();
        } else {
            mPermissionInterface.requestPermissionsSuccess();
        }
    }


    /**
     * Returns true when the request code is this helper's own, consumed or not granted, and false
     * so the caller can route other codes elsewhere.
     */
    public boolean requestPermissionsResult(int requestCode, @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        if (requestCode == mPermissionInterface.getPermissionsRequestCode()) {
            boolean flag = true;
            // Stops at the first denied entry; any later entries are not inspected.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // After a denial, a false rationale result means the system will not prompt
                    // again, so the permanent-denial callback fires instead of failure.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i])) {
                        mPermissionInterface.requestPermissionsDeniedPermanent();
                        return true;
                    }
                    flag = false;
                    break;
                }
            }
            // An empty grantResults array leaves flag true and reports success; [GRANTED, DENIED]
            // with rationale still allowed reports failure.
            if (flag) {
                mPermissionInterface.requestPermissionsSuccess();
            } else {
                mPermissionInterface.requestPermissionsFail();
            }
            return true;
        }
        return false;
    }
}
