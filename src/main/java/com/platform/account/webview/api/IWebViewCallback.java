package com.platform.account.webview.api;

import android.os.Bundle;

/** Result of an account web page, delivered when the page finishes. */
public interface IWebViewCallback {
    void onResult(int resultCode, Bundle resultData);
}
