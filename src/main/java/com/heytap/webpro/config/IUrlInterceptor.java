/*
 * True means the url is handled; UrlInterceptorGroup then asks no other interceptor.
 */
package com.heytap.webpro.config;

import android.webkit.WebView;

public interface IUrlInterceptor {
    boolean intercept(WebView webView, String url);
}
