/*
 * Chrome callback handler tied to one WebProFragment. Progress, icon and title events are
 * forwarded to the fragment, console messages go to the WebProManager console group, and
 * full-screen custom views are passed to a video controller created on first use. Popup window
 * requests are served by a fresh WebView whose navigations are redirected: network URLs go back
 * into the opening WebView and other schemes go to an external activity. Subclasses can override
 * the protected hooks for the controller, the external launch and URL loading.
 */
package com.heytap.webpro.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.heytap.basic.utils.log.Logger;
import com.heytap.webpro.WebProManager;

import java.util.regex.Pattern;

public class WebProChromeClient extends WebChromeClient {
    private final Pattern corsPattern = Pattern.compile("^Access to XMLHttpRequest at (.+) from origin (.+) has been blocked by CORS policy: (.+)");
    private final WebProFragment fragment;

    protected IWebVideoController videoController;

    /**
     * Only the most recent popup WebView is kept, so the previous one can be destroyed when a new
     * window is requested.
     */
    private WebView lastExternalWebView;

    public WebProChromeClient(WebProFragment template) {
        super(template);
        this.fragment = template;
    }

    protected IWebVideoController createVideoController(WebProFragment fragment, WebView view) {
        return new WebVideoControllerImpl(fragment, view);
    }

    /**
     * Returns true only when parentView is non-null and startActivity succeeds. If no activity
     * handles the intent, or any other exception occurs, the error is logged and false is
     * returned, so the popup reports the URL as not handled.
     */
    protected boolean openExternalUrl(WebView externalView, String externalUrl, WebView parentView) {
        Intent externalIntend = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
        if (parentView != null) {
            try {
                externalIntend.setAction(Intent.ACTION_VIEW);
                externalIntend.setData(Uri.parse(externalUrl));
                parentView.getContext().startActivity(externalIntend);
                return true;
            } catch (Exception e) {
                Logger.error("WebProChromeClient", "onBlankStartActivity failed!", e);
            }
        }

        return false;
    }

    protected void loadUrl(WebView externalView, String externalUrl) {
        externalView.loadUrl(externalUrl);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        WebProManager.getConsoleMessager().output(consoleMessage);
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(final WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The previous popup is destroyed before a new one is created, so at most one popup from
        // this client stays alive.
        if (lastExternalWebView != null) {
            lastExternalWebView.destroy();
        }
        // Create dynamically a new view
        WebView externalWebView = new WebView(webView.getContext());
        lastExternalWebView = externalWebView;
        // Remove the private browser features
        externalWebView.getSettings().setAllowContentAccess(false);
        externalWebView.getSettings().setAllowFileAccess(false);

        externalWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView externalView, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }

                // An http or https URL is loaded into the opening webView, not the popup, so a
                // page opened with window.open shows in the main view.
                if (URLUtil.isNetworkUrl(url)) {
                    loadUrl(webView, url);
                    return true;
                } else {
                    return openExternalUrl(externalView, url, webView);
                }
            }
        });

        // Set transport
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(externalWebView);
        resultMsg.sendToTarget();

        return true;
    }

    @Override
    public void onHideCustomView() {
        if (videoController != null) {
            videoController.onHideCustomView();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        fragment.onProgressChanged(newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        fragment.onReceivedIcon(icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        fragment.onReceivedTitle(title);
    }

    @Override
    public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        // If the fragment has no WebView, there is nothing to attach the controller to, so the
        // request is ignored.
        WebView webView = getFragment().getWebView(WebView.class);
        if (webView == null) {
            return;
        }

        if (videoController == null) {
            videoController = createVideoController(getFragment(), webView);
        }

        videoController.onShowCustomView(view, callback);
    }
}
