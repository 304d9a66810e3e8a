/*
 * Sends the bridge log interceptor's messages to the app log under the "bizuws" tag.
 */
package com.platform.usercenter.bizuws.interceptor;

import com.heytap.webpro.jsbridge.interceptor.impl.LogInterceptor;
import com.platform.usercenter.tools.log.UCLogUtil;

/**
 * 日志拦截器
 */
public class BizUwsLogInterceptor extends LogInterceptor {

    @Override
    public void logMessage(String msg) {
        UCLogUtil.log("bizuws", msg);
    }
}
