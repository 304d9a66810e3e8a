/*
 * Answers false for any input, so a RouterInterceptorGroup walk moves on past it.
 */
package com.heytap.webpro.config;

import android.content.Context;

/** Lets every route through. */
public class DefaultRouterInterceptor implements IRouterInterceptor {
    @Override
    public boolean intercept(Context context, String url) {
        return false;
    }
}
