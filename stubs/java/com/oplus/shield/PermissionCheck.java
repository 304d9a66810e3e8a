// Stand-in for com.oplus.shield.PermissionCheck (OPlus "shield" permission SDK of the ROM, no public artifact): keeps the
// context; no platform permission records exist off an OPlus ROM.
package com.oplus.shield;

import android.content.Context;

public class PermissionCheck {

    private static final PermissionCheck INSTANCE = new PermissionCheck();
    private volatile Context context;

    private PermissionCheck() {
    }

    public static PermissionCheck getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public boolean isInitialized() {
        return context != null;
    }
}
