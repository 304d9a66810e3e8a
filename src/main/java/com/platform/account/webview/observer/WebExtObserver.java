/*
 * Prepares a fragment's WebView by registering on its lifecycle, enabling cookies (including
 * third-party cookies from Lollipop on), and starting with the page's dark theme off.
 * handleDarkModeQuery later reads isHTSystemDarkMode from a URL and switches force dark to match.
 */
package com.platform.account.webview.observer;

import android.graphics.Color;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.heytap.webpro.theme.H5ThemeHelper;
import com.platform.account.webview.util.Version;

public class WebExtObserver extends BaseObserver {

    public WebExtObserver(WebView webView, Fragment fragment) {
        fragment.getLifecycle().addObserver(this);
        // With no web view, only the lifecycle registration happens.
        if (webView == null) { return; }
        // 处理Cookie
        configureCookies(webView);

        applyWebViewTheme(webView);
    }

    private void applyWebViewTheme(WebView webView) {
        H5ThemeHelper.setWebViewDarkMode(webView, false);
        // applyForceDark checks the Q version again itself, so this outer check only skips the
        // call.
        if (Version.isAtLeastQ()) {
            applyForceDark(webView, false);
        }
    }

    private void configureCookies(WebView webView) {
        if (webView == null) {
            return;
        }
        CookieManager.getInstance().setAcceptCookie(true);
        if (Version.isAtLeastLollipop()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    /**
     * 从url中获取isHTSystemDarkMode值，判断是否需要做深浅变化，使用方法直接在url后拼上isHTSystemDarkMode=true/false即可
     */
    public boolean handleDarkModeQuery(WebView webView, String url) {
        // Example: a URL ending in "?isHTSystemDarkMode=TRUE" gives true, because the match
        // ignores case. A missing or different value gives false and turns force dark off, while
        // an empty URL or an exception returns false with no change.
        if (!TextUtils.isEmpty(url)) {
            try {
                boolean isDarkMode = false;
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
                String paramValue = sanitizer.getValue("isHTSystemDarkMode");
                if ("true".equalsIgnoreCase(paramValue)) {
                    isDarkMode = true;
                }
                if (Version.isAtLeastQ()) {
                    applyForceDark(webView, isDarkMode);
                }
                return isDarkMode;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Each call also makes the background transparent and turns off file and content access. True
     * selects FORCE_DARK_AUTO, and false selects FORCE_DARK_OFF.
     */
    public void applyForceDark(WebView webView, boolean darkMode) {
        if (Version.isAtLeastQ() && webView != null) {
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setForceDarkAllowed(darkMode);
            WebSettings webSettings = webView.getSettings();
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);
            webSettings.setForceDark(darkMode ? WebSettings.FORCE_DARK_AUTO : WebSettings.FORCE_DARK_OFF);
        }
    }
}
