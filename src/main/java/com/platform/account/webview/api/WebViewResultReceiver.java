package com.platform.account.webview.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Carries a web page's result back to the IWebViewCallback that opened it (on the handler, if given). */
public class WebViewResultReceiver extends ResultReceiver {
    private final IWebViewCallback callback;

    public WebViewResultReceiver(IWebViewCallback callback, Handler handler) {
        super(handler);
        this.callback = callback;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (callback != null) {
            callback.onResult(resultCode, resultData);
        }
    }
}
