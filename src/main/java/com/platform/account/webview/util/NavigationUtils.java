/*
 * Makes the navigation bar transparent and lays the content out behind it; a null activity returns
 * early.
 */
package com.platform.account.webview.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Lets the page draw under a transparent navigation bar. */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static void immerseNavigationBar(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORs the layout flags into the current ones, so system UI flags set elsewhere, such as
        // status bar flags, stay set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
