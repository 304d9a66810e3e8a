/*
 * Wraps one Uri.parse of a page URL and reads its parts, giving "" for a missing host or path. A
 * null URL is parsed as an empty one.
 */
package com.heytap.webpro.utils;

import android.net.Uri;

/** A parsed page URL: scheme+host+path and its query parameters. */
public class WebProUrlWrapper {
    private final Uri uri;

    private WebProUrlWrapper(String url) {
        this.uri = Uri.parse(url == null ? "" : url);
    }

    public static WebProUrlWrapper parse(String url) {
        return new WebProUrlWrapper(url);
    }

    public String getHost() {
        return uri.getHost() == null ? "" : uri.getHost();
    }

    public String getPath() {
        return uri.getPath() == null ? "" : uri.getPath();
    }

    /**
     * Uri.getQueryParameter throws UnsupportedOperationException for opaque URIs such as
     * mailto:a@b. That case gives null, the same as an absent key.
     */
    public String getQueryParameter(String key) {
        try {
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
