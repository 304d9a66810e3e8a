package com.platform.account.net.utils;

import android.content.Context;

/** The app context the network module runs in, set by NetRequestManager.init. */
public final class UCRuntimeEnvironment {
    public static Context appContext;

    private UCRuntimeEnvironment() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
