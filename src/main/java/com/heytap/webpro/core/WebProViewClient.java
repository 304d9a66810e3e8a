/*
 * Routes one WebProFragment's WebView events: navigations go to the global url interceptor from
 * WebProManager, page start and finish go to the fragment, and main-frame load errors go to the
 * global error handler and then the fragment. The fragment is fixed at construction and shared by
 * every callback.
 */
package com.heytap.webpro.core;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.heytap.webpro.WebProManager;

/** The container's view client: url interceptors, error handlers and the fragment's page state. */
public class WebProViewClient extends WebViewClient {
    private final WebProFragment fragment;

    public WebProViewClient(WebProFragment fragment) {
        this.fragment = fragment;
    }

    public WebProFragment getFragment() {
        return fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true result stops the WebView from loading the url itself; false lets it load.
        return WebProManager.getUrlInterceptor().intercept(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request form is reduced to its url string, so both callback forms pass through the
        // same interceptor.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.onPageFinished(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures are reported; errors of sub-resources such as images or scripts
        // reach super only.
        if (request != null && request.isForMainFrame()) {
            WebProManager.getErrorHandler().onReceivedError(view, error.getErrorCode(),
                    String.valueOf(error.getDescription()), request.getUrl().toString());
            fragment.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()));
        }
    }
}
