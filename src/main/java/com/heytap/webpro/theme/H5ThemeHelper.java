package com.heytap.webpro.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** Follows the system dark mode in pages. */
public final class H5ThemeHelper {
    private H5ThemeHelper() {
    }

    /** True when the app shows in dark mode. */
    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Lets the page darken itself (forceDark false leaves it to the page's own CSS). */
    @SuppressWarnings("deprecation")
    public static void setWebViewDarkMode(WebView webView, boolean forceDark) {
        if (webView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setForceDark(forceDark && isDarkMode(webView.getContext())
                ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_AUTO);
    }

    /** Called when the configuration changes; the next page draw reads the new mode. */
    public static void onConfigurationChanged(Context context, Configuration newConfig) {
    }
}
