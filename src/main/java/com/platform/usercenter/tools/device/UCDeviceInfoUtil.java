/*
 * Reads device facts from Build, PackageManager, TelephonyManager, ConnectivityManager and the
 * default Locale, each method on its own with no shared state. The operator and network lookups
 * catch any exception and return a fallback string instead of failing the caller.
 */
package com.platform.usercenter.tools.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** Device facts the user-centre SDK reports. */
public final class UCDeviceInfoUtil {
    private UCDeviceInfoUtil() {
    }

    public static boolean isOpDevice(Context context) {
        // The comparison ignores case, so "OnePlus" in either the brand or the manufacturer
        // counts; the context is not used.
        return "oneplus".equalsIgnoreCase(Build.BRAND) || "oneplus".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean hasTelephony(Context context) {
        // Nothing is caught here, so a null context throws.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static String getOperateId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSimOperator gives the SIM's MCC and MNC digits; a null result becomes "".
            String op = tm == null ? null : tm.getSimOperator();
            return op == null ? "" : op;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static String getNetType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // "none" covers no active network and one that is not connected; Wi-Fi gives "wifi",
            // every other type gives "mobile", and "unknown" appears only when an exception is
            // thrown.
            if (info == null || !info.isConnected()) return "none";
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "unknown";
        }
    }

    /** "0" folded or not a foldable; this SDK knows of no fold sensor. */
    public static String getFoldState(Context context) {
        return "0";
    }

    public static String getDeviceRegion() {
        // The country part of the default locale, e.g. "CN" for zh_CN; it is "" when the locale
        // has no country.
        return Locale.getDefault().getCountry();
    }
}
