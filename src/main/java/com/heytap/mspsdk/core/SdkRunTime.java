package com.heytap.mspsdk.core;

import android.content.Context;

import com.heytap.store.platform.tools.ContextGetterUtils;

/** The MSP SDK's runtime: the application context it works with. */
public final class SdkRunTime {
    private static final SdkRunTime INSTANCE = new SdkRunTime();
    private volatile Context context;

    private SdkRunTime() {
    }

    public static SdkRunTime getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to init, else the running application. */
    public Context getContext() {
        Context c = context;
        if (c == null) {
            try {
                c = ContextGetterUtils.getContext();
            } catch (Exception e) {
                return null;
            }
            context = c;
        }
        return c;
    }
}
