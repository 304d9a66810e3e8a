/*
 * Sets up the fragment's web view at construction, first turning on cookie acceptance and then
 * switching forced dark rendering off. handleDarkModeUrl can later turn forced dark on or off for
 * each page from a flag in the page URL's query.
 */
package com.platform.usercenter.uws.view.observer;

import android.graphics.Color;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.heytap.webpro.theme.H5ThemeHelper;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.uws.view.UwsCheckWebView;
import com.platform.usercenter.uws.view.UwsWebExtFragment;

/**
 * WebView 的 Cookie 与深色模式设置
 *
 */
public class UwsWebExtObserver extends UwsBaseObserver {
    /**
     * Without a web view, only the lifecycle registration happens.
     */
    public UwsWebExtObserver(UwsWebExtFragment fragment) {
        fragment.addLifecycleObserver(this);
        UwsCheckWebView mWebView = fragment.mWebView;
        if (null == mWebView) {
            return;
        }
        setupCookies(mWebView);
        initWebView(mWebView);
    }

    /**
     * Reads the isHTSystemDarkMode query parameter, and a case-insensitive "true", as in
     * "?isHTSystemDarkMode=TRUE", turns forced dark on. Any other value turns it off. An empty URL
     * or a parse exception returns false without changing anything, and below Android Q the flag
     * is only returned.
     */
    public boolean handleDarkModeUrl(WebView webView, String url) {
        boolean nightFlag = false;
        if (!TextUtils.isEmpty(url)) {
            try {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
                String nightFlagUri = sanitizer.getValue("isHTSystemDarkMode");
                if ("true".equalsIgnoreCase(nightFlagUri)) {
                    nightFlag = true;
                }

                if (Version.isAtLeastQ()) {
                    setForceDark(webView, nightFlag);
                }
            } catch (Exception e) {
                return false;
            }
            return nightFlag;
        }
        return false;
    }

    public void initWebView(WebView tmpWebView) {
        // The page starts in light mode until a URL flag says otherwise.
        H5ThemeHelper.setWebViewDarkMode(tmpWebView, false);

        if (Version.isAtLeastQ()) {
            setForceDark(tmpWebView, false);
        }
    }

    /**
     * Each call also makes the background transparent and disables file and content access,
     * whatever isNightMode is. It then chooses FORCE_DARK_AUTO or FORCE_DARK_OFF.
     */
    public void setForceDark(WebView webView, boolean isNightMode) {
        if (Version.isAtLeastQ() && webView != null) {
            // 设置透明背景
            webView.setBackgroundColor(Color.TRANSPARENT);
            // 是否允许 WebView 页面深色模式
            webView.setForceDarkAllowed(isNightMode);
            WebSettings webSettings = webView.getSettings();
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);
            // 兼容 Android 10 以上手机 WebView 页面深色模式
            webSettings.setForceDark(isNightMode ? WebSettings.FORCE_DARK_AUTO : WebSettings.FORCE_DARK_OFF);
        }
    }

    /**
     * 设置WebView的Cookie相关的内容
     */
    public void setupCookies(WebView webView) {
        if (webView == null) {
            return;
        }
        // CookieManager is an app-wide singleton, so accepting cookies here applies to every web
        // view in the process.
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are accepted only when Version.isSystemBarBackgroundSupported() holds.
        if (Version.isSystemBarBackgroundSupported()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }
}
