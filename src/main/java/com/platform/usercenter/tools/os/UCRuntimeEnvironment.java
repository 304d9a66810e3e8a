/*
 * Public static flags that any code can read or assign; init sets only appContext, isRegionChina
 * and isExp, and the other flags keep their defaults unless assigned directly.
 */
package com.platform.usercenter.tools.os;

import android.content.Context;

import java.util.Locale;

/** Facts about where the user-centre SDK runs, set once by init. */
public final class UCRuntimeEnvironment {
    public static boolean isExp = true;
    public static boolean isSandbox = false;
    public static boolean isSandboxEnv = false;
    public static boolean isRegionChina = false;
    public static boolean isRedTheme = false;
    public static boolean isOrangeTheme = false;
    public static Context appContext;

    private UCRuntimeEnvironment() {
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in; a null context stores null.
        appContext = context == null ? null : context.getApplicationContext();
        // A "CN" locale sets isRegionChina and clears isExp, and any other country does the
        // reverse; before init, isExp is already true.
        isRegionChina = "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
        isExp = !isRegionChina;
    }
}
