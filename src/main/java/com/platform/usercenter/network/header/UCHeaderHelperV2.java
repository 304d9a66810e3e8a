/*
 * Builds two JSON headers from device defaults. X-Sys holds the ROM display string, the OS release
 * and the SDK level, and X-Context holds the country, the time zone ID and the language tag. An
 * exception while filling them is swallowed, so both keys are always present with whatever entries
 * were set before it.
 */
package com.platform.usercenter.network.header;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Second-generation user-centre headers: system and request context. */
public final class UCHeaderHelperV2 {
    private UCHeaderHelperV2() {
    }

    public static Map<String, Object> buildHeader(Context context, UCDefaultBizHeader header) {
        Map<String, Object> map = new HashMap<>();
        JSONObject sys = new JSONObject();
        JSONObject ctx = new JSONObject();
        try {
            sys.put("romVersion", Build.DISPLAY);
            sys.put("osVersion", Build.VERSION.RELEASE);
            sys.put("androidVersion", Build.VERSION.SDK_INT);
            // Locale.getCountry returns an empty string when the default locale has no region, and
            // that empty value is sent as it is.
            ctx.put("country", Locale.getDefault().getCountry());
            ctx.put("timeZone", TimeZone.getDefault().getID());
            ctx.put("locale", Locale.getDefault().toLanguageTag());
        } catch (Exception ignored) {
        }
        map.put("X-Sys", sys.toString());
        map.put("X-Context", ctx.toString());
        return map;
    }
}
