// Stand-in for the vendor's StdID SDK (com.oplus.stdid, device GUID/DUID service; not on Maven Central):
// the service is not present here, so it reports "not supported" and gives no ids.
package com.oplus.stdid.sdk;

import android.content.Context;

import com.oplus.stdid.bean.StdIDInfo;

public final class StdIDSDK {
    private StdIDSDK() {
    }

    /** init */
    public static void h(Context context) {
    }

    /** isSupported: the id service is not on this device. */
    public static boolean i() {
        return false;
    }

    /** GUID */
    public static String d(Context context) {
        return "";
    }

    /** DUID */
    public static String c(Context context) {
        return "";
    }

    /** the ids asked for by flags */
    public static StdIDInfo g(Context context, int flags) {
        return new StdIDInfo("", "");
    }

    /** the named forms of the calls above */
    public static void init(Context context) {
        h(context);
    }

    public static void setDebug(boolean debug) {
    }

    public static boolean isSupported() {
        return i();
    }

    public static String getGUID(Context context) {
        return d(context);
    }
}
