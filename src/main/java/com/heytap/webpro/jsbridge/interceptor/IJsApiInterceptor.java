package com.heytap.webpro.jsbridge.interceptor;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;

/** Handles a JS-API call before (or instead of) its executor; true when it answered the call. */
public interface IJsApiInterceptor {
    String getProduct();

    String getMethod();

    boolean intercept(IJsApiFragment fragment, JsApiObject apiObject, IJsApiCallback callback) throws Throwable;
}
