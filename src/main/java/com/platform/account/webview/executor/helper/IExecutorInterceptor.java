package com.platform.account.webview.executor.helper;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;

/** The work of one JS call, shared by its executor and its interceptor; moduleString names the caller for logs. */
public interface IExecutorInterceptor {
    void invoke(IJsApiFragment fragment, JsApiObject request, IJsApiCallback callback, String moduleString);
}
