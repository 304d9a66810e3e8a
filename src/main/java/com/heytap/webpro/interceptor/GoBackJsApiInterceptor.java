/*
 * Answers the page's common.goBack call: it steps back in the WebView's history when there is one,
 * otherwise it finishes the hosting activity.
 */
package com.heytap.webpro.interceptor;

import android.webkit.WebView;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

/** common.goBack: goes back in the page history, or closes the page at its first entry. */
public class GoBackJsApiInterceptor extends BaseJsApiInterceptor {
    public GoBackJsApiInterceptor() {
        super("common", "goBack");
    }

    @Override
    public boolean intercept(IJsApiFragment fragment, JsApiObject apiObject, IJsApiCallback callback) {
        WebView webView = fragment.getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
        // Success is reported on every path, even with neither a WebView nor an activity, and true
        // marks the call as handled.
        onSuccess(callback);
        return true;
    }
}
