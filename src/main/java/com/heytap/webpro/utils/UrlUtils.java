package com.heytap.webpro.utils;

import android.net.Uri;
import android.text.TextUtils;

/** URL helpers of the web container. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The host of a URL, or "" when it has none. */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }
}
