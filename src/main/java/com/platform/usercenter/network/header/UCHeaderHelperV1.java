/*
 * Collects the first-generation request headers into a map. X-APP holds a JSON object with the
 * package, the app key and the calling app's version, and the device model with OS release, the
 * default language tag and the default time zone ID follow as plain strings. An exception while
 * filling X-APP is swallowed, so the map always gets all four keys.
 */
package com.platform.usercenter.network.header;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** First-generation user-centre headers: app, device, language and time zone. */
public final class UCHeaderHelperV1 {
    private UCHeaderHelperV1() {
    }

    public static Map<String, Object> buildHeader(Context context, UCDefaultBizHeader header) {
        Map<String, Object> map = new HashMap<>();
        JSONObject app = new JSONObject();
        try {
            String pkg = header == null ? "" : header.packageName(context);
            app.put("package", pkg);
            app.put("appKey", header == null ? "" : header.appKey());
            if (context != null) {
                // Reads the version of the context's own package. If this throws, X-APP keeps only
                // package and appKey.
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                app.put("versionName", info.versionName);
                app.put("versionCode", info.versionCode);
            }
        } catch (Exception ignored) {
        }
        map.put("X-APP", app.toString());
        map.put("X-Device-Info", Build.MODEL + "/" + Build.VERSION.RELEASE);
        map.put("Accept-Language", Locale.getDefault().toLanguageTag());
        map.put("X-Timezone", TimeZone.getDefault().getID());
        return map;
    }
}
