/*
 * Answers the "vip"/"printLog" bridge call. It writes the request's log text to Logger at info
 * level, tagged with this class's simple name, and then reports success.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.text.TextUtils;

import com.heytap.basic.utils.log.Logger;
import com.heytap.webpro.common.exception.ParamException;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

public class LogInterceptor extends BaseJsApiInterceptor {

    public LogInterceptor() {
        super("vip", "printLog");
    }

    public void logMessage(String log) {
        Logger.info(LogInterceptor.class.getSimpleName(), log);
    }

    @Override
    public boolean intercept(IJsApiFragment jsApiFragment, JsApiObject request, IJsApiCallback callback) throws ParamException {
        // The empty default sends a missing "log" key down the same path as an empty string: a
        // ParamException is thrown before anything is logged or any callback fires.
        String log = request.optString("log","");
        if(TextUtils.isEmpty(log)){
            throw new ParamException("param log is empty");
        }
        logMessage(log);
        onSuccess(callback);
        return true;
    }
}
