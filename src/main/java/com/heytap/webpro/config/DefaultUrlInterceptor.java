/*
 * Returns false so the WebView loads null, http(s), about: and javascript: urls itself. Any other
 * url goes to the system as ACTION_VIEW and counts as taken.
 */
package com.heytap.webpro.config;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebView;

/** Loads http(s) links in the page; other schemes go to the app that handles them. */
public class DefaultUrlInterceptor implements IUrlInterceptor {
    @Override
    public boolean intercept(WebView webView, String url) {
        if (url == null || URLUtil.isNetworkUrl(url) || url.startsWith("about:") || url.startsWith("javascript:")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a context that is not an activity needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webView.getContext().startActivity(intent);
        } catch (Exception e) {
            Log.w("DefaultUrlInterceptor", "no app for " + url);
        }
        return true;
    }
}
