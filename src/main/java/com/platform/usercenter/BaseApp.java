package com.platform.usercenter;

import android.content.Context;

/** The application context of the user-centre SDKs, set once by init. */
public final class BaseApp {
    public static Context mContext;
    public static Context appContext;
    public static Context instance;

    private BaseApp() {
    }

    public static void init(Context context) {
        if (context == null) return;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mContext = app;
        appContext = app;
        instance = app;
    }
}
