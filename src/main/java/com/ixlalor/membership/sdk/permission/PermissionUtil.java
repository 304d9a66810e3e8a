/*
 * Offers stateless permission helpers: check one permission, filter a list down to those not yet
 * granted, and request a list. A typical caller filters with getDeniedPermissions and then passes
 * the result to requestPermissions. The outcome arrives later in the activity's
 * onRequestPermissionsResult with the same request code.
 */
package com.ixlalor.membership.sdk.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted rather than throwing.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A null array gives an empty array. The input order is kept and duplicates are not removed;
     * for example, [CAMERA, CAMERA] with camera denied gives both entries.
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String p : permissions) {
                if (!hasPermission(context, p)) {
                    denied.add(p);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    /** Asks for the permissions; false when there is nothing to ask. */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // A false return means no request was sent, so no onRequestPermissionsResult will follow
        // for this request code.
        if (activity == null || permissions == null || permissions.length == 0) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return true;
    }
}
