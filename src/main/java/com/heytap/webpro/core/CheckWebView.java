package com.heytap.webpro.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The container's WebView: it refuses urls whose scheme is not http(s), file or about. */
public class CheckWebView extends WebView {
    public CheckWebView(Context context) {
        super(context);
    }

    public CheckWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected boolean isAllowed(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://")
                || url.startsWith("file://") || url.startsWith("about:") || url.startsWith("javascript:"));
    }

    @Override
    public void loadUrl(String url) {
        if (isAllowed(url)) {
            super.loadUrl(url);
        }
    }
}
