/*
 * Picks two key strings once, in a static initializer. On Q or later with Utils.isSupported()
 * true, both keys get the same literal; otherwise each bar gets its own key.
 */
package com.ixlalor.compat.app;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class IOpLongScreenshotManagerNative {
    public static String navigationBarVisibleKey;
    public static String statusBarVisibleKey;

    public IOpLongScreenshotManagerNative() {
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()) {
            statusBarVisibleKey = "DummyString";
            navigationBarVisibleKey = "DummyString";
        } else {
            // Here the status-bar and navigation-bar keys differ from each other.
            statusBarVisibleKey = "statusbar_visible";
            navigationBarVisibleKey = "navigationbar_visible";
        }
    }
}
