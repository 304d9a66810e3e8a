/*
 * Only writes one warning under WebProError, with code, description and url joined by spaces; the
 * page itself is left alone.
 */
package com.heytap.webpro.config;

import android.util.Log;
import android.webkit.WebView;

/** Logs page load errors. */
public class DefaultErrorHandler implements IErrorHandler {
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Log.w("WebProError", errorCode + " " + description + " " + failingUrl);
    }
}
