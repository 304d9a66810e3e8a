/*
 * Receives load errors; ErrorHandlerGroup forwards each one to every listed handler.
 */
package com.heytap.webpro.config;

import android.webkit.WebView;

public interface IErrorHandler {
    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);
}
