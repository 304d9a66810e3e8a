package com.heytap.webpro;

import android.content.Context;

import com.heytap.webpro.config.IRouterInterceptor;

import java.util.concurrent.CopyOnWriteArrayList;

/** The later-added interceptors are asked first; the first that takes the url ends the walk. */
class RouterInterceptorGroup extends CopyOnWriteArrayList<IRouterInterceptor> implements IRouterInterceptor {
    @Override
    public boolean intercept(Context context, String url) {
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i).intercept(context, url)) {
                return true;
            }
        }
        return false;
    }
}
