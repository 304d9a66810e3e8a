/*
 * WebView client for the business fragment that adds a gray-release request interceptor as a
 * fallback after the base client, and reports page load time to the fragment's monitor observer.
 * The fragment is held only weakly, so a client that outlives the fragment does not keep it in
 * memory.
 */
package com.platform.usercenter.bizuws.view;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.platform.usercenter.bizuws.gray.UwsWebViewGrayInterceptor;
import com.platform.usercenter.bizuws.gray.UwsWebViewInterceptorInst;
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient;

import java.lang.ref.WeakReference;

public class BizUwsWebViewClient extends UwsWebViewClient {
    protected final WeakReference<BizUwsWebExtFragment> bizFragmentRef;

    public BizUwsWebViewClient(BizUwsWebExtFragment fragment) {
        super(fragment);
        bizFragmentRef = new WeakReference<>(fragment);
    }

    @Override
    protected WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        // The gray interceptor is asked only when the base client returned no response, so base
        // interception always takes precedence.
        final WebResourceResponse response = super.interceptRequest(view, request);
        return (response == null && UwsWebViewGrayInterceptor.shouldIntercept(request))
                ? UwsWebViewInterceptorInst.getInstance().intercept(view.getContext(), request)
                : response;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The fragment may already be collected, or its view destroyed with the observer nulled,
        // so both are checked before reporting.
        final BizUwsWebExtFragment fragment = bizFragmentRef.get();
        if (fragment != null && fragment.monitorObserver != null) {
            fragment.monitorObserver.reportTimeConsume(url);
        }
    }

}
