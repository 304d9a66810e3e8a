/*
 * Handles a web page's request to write a message to the error log. A missing or empty "log"
 * parameter fails the callback. Otherwise the message is logged and success is reported.
 */
package com.platform.account.webview.executor.helper;

import android.text.TextUtils;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.platform.account.webview.util.AccountLogUtil;

public class PrintLogImpl implements IExecutorInterceptor {

    private void logMessage(String message, String logTag) {
        // The fixed tag is "PrintLogImpl" and the module string goes first, as in
        // "PrintLogInterceptor, hello".
        AccountLogUtil.e("PrintLogImpl", logTag + ", " + message);
    }

    @Override
    public void invoke(IJsApiFragment fragment, JsApiObject request, IJsApiCallback callback, String moduleString) {
        String logMessage = request.optString("log", "");
        if (TextUtils.isEmpty(logMessage)) {
            JsApiResponse.invokeFailed(callback, "param log is empty");
        } else {
            logMessage(logMessage, moduleString);
            JsApiResponse.invokeSuccess(callback);
        }
    }
}
