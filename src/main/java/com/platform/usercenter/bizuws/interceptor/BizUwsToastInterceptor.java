/*
 * Shows toasts that the bridge toast interceptor asks for with the app's CustomToast, and does not
 * call the base implementation.
 */
package com.platform.usercenter.bizuws.interceptor;

import android.content.Context;

import com.heytap.webpro.jsbridge.interceptor.impl.ToastInterceptor;
import com.platform.usercenter.tools.ui.CustomToast;

/**
 * @Description 显示toast拦截器
 */
public class BizUwsToastInterceptor extends ToastInterceptor {

    @Override
    public void showToast(Context context, String toast) {
        CustomToast.showToast(context, toast);
    }
}
