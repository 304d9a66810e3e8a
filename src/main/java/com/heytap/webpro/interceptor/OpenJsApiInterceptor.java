/*
 * Answers common.open: it requires a non-empty url argument, offers it first to WebProManager's
 * router interceptor with the activity, and loads it in the current WebView only when the router
 * declines.
 */
package com.heytap.webpro.interceptor;

import android.text.TextUtils;

import com.heytap.webpro.WebProManager;
import com.heytap.webpro.common.exception.ParamException;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

/** common.open: opens a url through the router interceptors, else loads it in the page. */
public class OpenJsApiInterceptor extends BaseJsApiInterceptor {
    public OpenJsApiInterceptor() {
        super("common", "open");
    }

    @Override
    public boolean intercept(IJsApiFragment fragment, JsApiObject apiObject, IJsApiCallback callback) throws ParamException {
        String url = apiObject.optString("url", "");
        // A missing url falls back to "" here, so missing and empty both throw ParamException to
        // the caller instead of being answered here.
        if (TextUtils.isEmpty(url)) {
            throw new ParamException("param url is empty");
        }
        if (!WebProManager.getRouterInterceptor().intercept(fragment.getActivity(), url) && fragment.getWebView() != null) {
            fragment.getWebView().loadUrl(url);
        }
        onSuccess(callback);
        return true;
    }
}
