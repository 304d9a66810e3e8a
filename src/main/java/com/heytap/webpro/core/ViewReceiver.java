/*
 * Mutable holder for a view, a view group and a web view. Each setter returns the same receiver so
 * calls can be chained, and each getter returns null until its setter has been called.
 */
package com.heytap.webpro.core;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 存储并取出{@link View}、{@link ViewGroup}与{@link WebView}
 */
public class ViewReceiver {
    private View view;
    private ViewGroup viewGroup;
    private WebView webView;

    public ViewReceiver() {
    }

    public View getView() {
        return view;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public WebView getWebView() {
        return webView;
    }

    public ViewReceiver setView(View view) {
        this.view = view;
        return this;
    }

    public ViewReceiver setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        return this;
    }

    public ViewReceiver setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }
}
