/*
 * Derives a MIME type from a URL. extractExtension lowercases the URL, strips the fragment and
 * then the query, keeps the last path segment and returns the text after its last dot.
 * getMimeTypeFromUrl looks that extension up in Android's MimeTypeMap.
 */
package com.platform.usercenter.bizuws.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * @Description get mime type from url
 */
public class UwsMimeTypeMapUtils {

    public static String extractExtension(String url) {
        String mUrl = url == null ? "" : url.toLowerCase();
        if (!TextUtils.isEmpty(mUrl)) {
            int lastPointIndex = mUrl.lastIndexOf('#');
            // The check is > 0, so a '#' or '?' at index 0 is kept. For example, "a/b.PNG?x=1#top"
            // becomes "a/b.png", then "b.png", then "png".
            if (lastPointIndex > 0) {
                mUrl = mUrl.substring(0, lastPointIndex);
            }
            lastPointIndex = mUrl.lastIndexOf('?');
            if (lastPointIndex > 0) {
                mUrl = mUrl.substring(0, lastPointIndex);
            }
            lastPointIndex = mUrl.lastIndexOf('/');
            if (lastPointIndex >= 0) {
                mUrl = mUrl.substring(lastPointIndex + 1);
            }
            if (!mUrl.isEmpty()) {
                lastPointIndex = mUrl.lastIndexOf('.');
                // With no dot, as in "dir/readme", the result is "". A trailing dot also gives "".
                if (lastPointIndex >= 0) {
                    mUrl = mUrl.substring(lastPointIndex + 1);
                    return mUrl;
                }
            }
        }
        return "";
    }

    public static String getMimeTypeFromUrl(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extractExtension(url));
    }
}
