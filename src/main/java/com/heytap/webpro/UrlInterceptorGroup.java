package com.heytap.webpro;

import android.webkit.WebView;

import com.heytap.webpro.config.IUrlInterceptor;

import java.util.concurrent.CopyOnWriteArrayList;

/** The later-added interceptors are asked first; the first that takes the url ends the walk. */
class UrlInterceptorGroup extends CopyOnWriteArrayList<IUrlInterceptor> implements IUrlInterceptor {
    @Override
    public boolean intercept(WebView webView, String url) {
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i).intercept(webView, url)) {
                return true;
            }
        }
        return false;
    }
}
