/*
 * Forwards each load error to every listed IErrorHandler, earliest added first. The loop walks a
 * copy-on-write snapshot, so handlers can be added or removed meanwhile.
 */
package com.heytap.webpro;

import android.webkit.WebView;

import com.heytap.webpro.config.IErrorHandler;

import java.util.concurrent.CopyOnWriteArrayList;

class ErrorHandlerGroup extends CopyOnWriteArrayList<IErrorHandler> implements IErrorHandler {
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        for (IErrorHandler item : this) {
            item.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }
}
