/*
 * Keeps one process-wide gray interceptor, built on first use from BaseApp.appContext. The JVM
 * initializes SingletonHolder once, at the first getInstance call. intercept ignores its context
 * argument and delegates the request.
 */
package com.platform.usercenter.bizuws.gray;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.platform.usercenter.BaseApp;

public class UwsWebViewInterceptorInst {

    /**
     * BaseApp.appContext must already be set when getInstance is first called, because the builder
     * reads its cache directory.
     */
    private final UwsWebViewGrayInterceptor interceptor = new UwsWebViewGrayInterceptor.Builder(BaseApp.appContext).build();

    private static class SingletonHolder {
        private static final UwsWebViewInterceptorInst instance = new UwsWebViewInterceptorInst();

        static UwsWebViewInterceptorInst getInstance() {
            return instance;
        }
    }

    public static UwsWebViewInterceptorInst getInstance() {
        return SingletonHolder.getInstance();
    }

    private UwsWebViewInterceptorInst() {
    }

    public WebResourceResponse intercept(Context context, WebResourceRequest request) {
        return interceptor.intercept(request);
    }
}
