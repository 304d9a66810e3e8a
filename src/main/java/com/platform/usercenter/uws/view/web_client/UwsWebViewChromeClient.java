/*
 * Feeds WebView chrome events from a UwsWebExtFragment's page into that fragment's toolbar and
 * into the app log. onReceivedTitle filters the page title and passes what survives to
 * updateToolbarTitle, which writes it to the fragment's mToolbar. The fragment is held weakly, so
 * the title path re-checks that it and its toolbar still exist before using them. Console messages
 * are routed to the log by level, and a bundled drawable stands in when the superclass supplies no
 * video poster.
 */
package com.platform.usercenter.uws.view.web_client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.heytap.webpro.core.WebProChromeClient;
import com.heytap.webpro.utils.WebProUrlWrapper;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.bizuws.R;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.view.UwsWebExtFragment;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public class UwsWebViewChromeClient extends WebProChromeClient {

    /**
     * Weak, so this client does not keep the fragment alive on its own; get() can return null once
     * the fragment is collected.
     */
    private final WeakReference fragmentRef;

    public UwsWebViewChromeClient(UwsWebExtFragment fragment){
        super(fragment);
        fragmentRef = new WeakReference(fragment);
    }

    protected void updateToolbarTitle(COUIToolbar toolbar,String url,String title){
        try {
            URL webViewUrl = new URL(url);
            if (!title.contains(webViewUrl.getHost()) ||
                    !title.contains(webViewUrl.getPath())) {
                // The page title replaces the toolbar title only when
                // WebProUrlWrapper.parse(url).getQueryParameter("htTitle") is empty.
                if (TextUtils.isEmpty(WebProUrlWrapper.parse(url).getQueryParameter("htTitle"))) {
                    toolbar.setTitle(Html.fromHtml(title));
                }
            }
        } catch (MalformedURLException e) {
            // When the URL cannot be parsed, the host and path test is skipped and only the
            // htTitle rule decides.
            UCLogUtil.error("UwsWebViewChromeClient","onReceivedTitle url parse failed! " + e.getMessage());
            if (TextUtils.isEmpty(WebProUrlWrapper.parse(url).getQueryParameter("htTitle"))) {
                toolbar.setTitle(Html.fromHtml(title));
            }
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Falls back to icon_uws_empty from the app resources whenever the superclass returns no
        // poster.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(BaseApp.instance.getResources(), R.drawable.icon_uws_empty);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        super.onConsoleMessage(consoleMessage);
        switch (consoleMessage.messageLevel()) {
            case WARNING:
                UCLogUtil.warn("H5ConsoleMessage", consoleMessage.message());
                break;
            case ERROR:
                UCLogUtil.error("H5ConsoleMessage", consoleMessage.message());
                break;
            case DEBUG:
                UCLogUtil.debug("H5ConsoleMessage", consoleMessage.message());
                break;
            default:
                UCLogUtil.info("H5ConsoleMessage", consoleMessage.message());
                break;
        }
        // Returning true marks the message as handled once it has been logged.
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (fragmentRef == null) {
            return;
        }
        if (fragmentRef.get() == null || ((UwsWebExtFragment)fragmentRef.get()).mToolbar == null) {
            return;
        }

        COUIToolbar mToolbar = ((UwsWebExtFragment)fragmentRef.get()).mToolbar;
        if(mToolbar == null){
            return;
        }
        String url = view.getUrl();

        // Pages with no URL or an about:blank URL keep their toolbar title. The title itself must
        // be non-empty, must not be the literal text "null", and must not be an http or https URL.
        if (!TextUtils.isEmpty(url) && !url.contains("about:blank")) {
            if (!TextUtils.isEmpty(title) && !"null".equals(title) && !(URLUtil.isNetworkUrl(title)) ) {
                updateToolbarTitle(mToolbar,url,title);
            }
        }
    }

}
