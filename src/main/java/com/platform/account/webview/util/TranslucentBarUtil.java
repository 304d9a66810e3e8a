/*
 * Lets content draw under a transparent status bar, and reads or sets whether the status bar icons
 * are dark. The icon colour is the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit on the decor view.
 * getStatusBarTint reads that bit and setStatusBarTint sets or clears it. The light and dark mode
 * methods pass true or false to setStatusBarTint.
 */
package com.platform.account.webview.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Translucent status bar and its icon tint (dark icons = "tint" on). */
public final class TranslucentBarUtil {
    private TranslucentBarUtil() {
    }

    public static void applyTranslucentBar(Activity activity) {
        if (activity != null) applyTranslucentBar(activity.getWindow(), activity);
    }

    public static void applyTranslucentBar(Window window, Context context) {
        if (window == null) return;
        // The window must draw the system bar backgrounds itself for the transparent status bar
        // colour set next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Adds the fullscreen and stable layout flags to the current ones, so content starts under
        // the status bar and bits set elsewhere are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) return 0;
        // Looks up the platform's own status_bar_height dimen; an id of 0 means the lookup failed,
        // and then, as with a null context, the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** True when the status bar shows dark icons. */
    public static boolean getStatusBarTint(Window window) {
        // Before API 23 the light status bar flag does not exist, so the tint reads false and
        // setStatusBarTint does nothing.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    public static void setStatusBarTint(Window window, boolean darkIcons) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Light page: dark status bar icons. */
    public static void setStatusBarLightMode(Window window) {
        setStatusBarTint(window, true);
    }

    /** Dark page: light status bar icons. */
    public static void setStatusBarDarkMode(Window window) {
        setStatusBarTint(window, false);
    }
}
