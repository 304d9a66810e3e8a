/*
 * A CheckWebView that reports scroll changes to one listener and exposes its current url. Its
 * nested NetCheckWebViewClient lets subclasses answer a resource request themselves through
 * interceptRequest. A request they return null for goes on to WebProViewClient's normal handling.
 */
package com.platform.usercenter.uws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.heytap.webpro.core.CheckWebView;
import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.core.WebProViewClient;

public class UwsCheckWebView extends CheckWebView {
    /** Told of every scroll of the page. */
    public interface OnScrollListener {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * Only one listener is held: setting another replaces it, and null stops callbacks.
     */
    private OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is called after the WebView has handled the change, with the new offsets
        // first and the old ones second.
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    /** The url the page shows now. */
    public String getCurShowUrl() {
        return getUrl();
    }

    public UwsCheckWebView(Context context) {
        super(context);
    }

    public UwsCheckWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UwsCheckWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Declared abstract though it has no abstract method; subclasses override interceptRequest to
     * serve their own responses.
     */
    public abstract static class NetCheckWebViewClient extends WebProViewClient {
        public NetCheckWebViewClient(WebProFragment webProFragment) {
            super(webProFragment);
        }

        /** A response of the container's own for the request, or null to load it from the network. */
        protected WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
            return null;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // A non-null answer from the subclass is returned as is and the base client never sees
            // the request; null falls through to super.
            WebResourceResponse response = interceptRequest(view, request);
            return response != null ? response : super.shouldInterceptRequest(view, request);
        }
    }
}
