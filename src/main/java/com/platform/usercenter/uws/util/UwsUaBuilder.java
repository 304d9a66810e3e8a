/*
 * Builds a user-agent string from the given base, using an empty base when it is null. When
 * withBizInfo is called, the app's package name and version name are appended. build returns the
 * text so far and can be called more than once.
 */
package com.platform.usercenter.uws.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Builds the user agent of the UWS web pages: the WebView's own, plus the app's package and version on request. */
public final class UwsUaBuilder {
    private final Context context;
    private final StringBuilder ua;

    private UwsUaBuilder(Context context, String baseUa) {
        this.context = context;
        this.ua = new StringBuilder(baseUa == null ? "" : baseUa);
    }

    public static UwsUaBuilder newBuilder(Context context, String baseUa) {
        return new UwsUaBuilder(context, baseUa);
    }

    /** Adds " uws/<package>/<versionName>". */
    public UwsUaBuilder withBizInfo() {
        if (context != null) {
            String version = "";
            try {
                // A null context appends nothing. A failed lookup or a null versionName leaves the
                // version empty, so the suffix still appears as " uws/<package>/".
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = info.versionName == null ? "" : info.versionName;
            } catch (Exception ignored) {
            }
            ua.append(" uws/").append(context.getPackageName()).append('/').append(version);
        }
        return this;
    }

    public String build() {
        return ua.toString();
    }
}
