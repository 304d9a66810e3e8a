/*
 * Runs static PackageManager queries: whether a package is installed, whether an action resolves
 * to an activity, a SHA-256 digest of a package's first signing certificate, and whether a
 * package's manifest requests a permission. Lookup failures become false or "" instead of
 * exceptions, so callers cannot tell "absent" apart from "lookup failed".
 */
package com.ixlalor.membership.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;

public final class AppPackageUtils {
    private AppPackageUtils() {
    }

    public static boolean isAppExist(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flag 0 asks for no extra data, since only existence matters. On recent Android
            // versions, a package hidden by package-visibility rules also throws
            // NameNotFoundException and so reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when some activity (of that package, when given) answers the action. */
    public static boolean isActionExist(Context context, String packageName, String action) {
        if (context == null || TextUtils.isEmpty(action)) {
            return false;
        }
        Intent intent = new Intent(action);
        // With an empty package name, an activity from any app counts; for example, a VIEW action
        // that a browser handles returns true.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // Flag 0 does not limit the query to activities in the default category, so an activity
        // that an implicit startActivity would not reach still counts.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** SHA-256 of the package's first signing certificate (hex), or "" when unknown. */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context, String packageName) {
        try {
            // Any failure is caught below and yields "", including a null context or an unknown
            // package.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, with negative bytes shown as
                // unsigned; for example, -1 gives "ff". The 32-byte digest therefore gives a
                // 64-character string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The vendor's signing certificate is not known here, so no signature is taken for it. */
    public static boolean isOnePlusSignature(String signature) {
        return false;
    }

    public static boolean checkPermissionAtManifest(Context context, String packageName, String permission) {
        try {
            // Any exception, such as an unknown package, falls through to false. The
            // TextUtils.equals match is exact and accepts null.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (TextUtils.equals(p, permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
