/*
 * True means the url is taken; RouterInterceptorGroup stops at the first true.
 */
package com.heytap.webpro.config;

import android.content.Context;

public interface IRouterInterceptor {
    boolean intercept(Context context, String url);
}
