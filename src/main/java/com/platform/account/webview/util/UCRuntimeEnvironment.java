package com.platform.account.webview.util;

import android.content.Context;

/** The app context the web-view SDK runs in, set by WebViewManager.init. */
public final class UCRuntimeEnvironment {
    public static Context appContext;

    private UCRuntimeEnvironment() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
