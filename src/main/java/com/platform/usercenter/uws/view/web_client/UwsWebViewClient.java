/*
 * Drives a UwsWebExtFragment's loading and error overlay from WebView page events. onPageStarted
 * shows the spinner of the fragment's UwsLoadingErrorView when mIsLoadingDefault is set.
 * onPageFinished hides it, at once or after mDelayedEndLoading, and reveals mContentLayout. The
 * two error callbacks pass a code to showErrorCode. The fragment is held through a SoftReference,
 * so each callback re-reads it and returns early once it has been cleared. Navigation is also
 * intercepted to pass each URL to the fragment's initDarkMode and to hand .apk links to another
 * app.
 */
package com.platform.usercenter.uws.view.web_client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.thread.BackgroundExecutor;
import com.platform.usercenter.uws.view.UwsCheckWebView;
import com.platform.usercenter.uws.view.UwsWebExtFragment;
import com.platform.usercenter.uws.widget.UwsLoadingErrorView;

import java.lang.ref.SoftReference;
import java.util.Date;

public class UwsWebViewClient extends UwsCheckWebView.NetCheckWebViewClient {
    private final SoftReference<UwsWebExtFragment> fragmentRef;

    public UwsWebViewClient(UwsWebExtFragment fragment) {
        super(fragment);
        fragmentRef = new SoftReference(fragment);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragmentRef == null) {
            return;
        }
        if (fragmentRef.get() == null) {
            return;
        }
        // With a positive mDelayedEndLoading, the hide is posted to the BackgroundExecutor handler
        // after that many milliseconds. dismissErrorView re-reads the reference because the
        // fragment may be gone by then.
        if (fragmentRef.get().mDelayedEndLoading > 0) {
            BackgroundExecutor.getHandler().postDelayed(
                    () -> UwsWebViewClient.this.dismissErrorView(),
                    fragmentRef.get().mDelayedEndLoading);
        } else {
            UwsLoadingErrorView errorView = fragmentRef.get().mErrorView;
            if (errorView != null) {
                // The overlay is hidden only while it is still loading. An error already shown by
                // showErrorCode has set the finished flag, so that error stays on screen.
                if (errorView.isLoading()) {
                    errorView.hide();
                }
            }
        }
        // The content layout is made visible at once, even when the overlay hide is delayed.
        View mContentLayout = fragmentRef.get().mContentLayout;
        if (mContentLayout != null) {
            mContentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void dismissErrorView() {
        if (fragmentRef == null) {
            return;
        }
        if (fragmentRef.get() == null) {
            return;
        }
        UwsLoadingErrorView errorView = fragmentRef.get().mErrorView;
        if (errorView == null) {
            return;
        }
        if (errorView.isLoading()) {
            errorView.hide();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        UCLogUtil.debug("UwsWebViewClient", "onPageStarted url=" + url);
        if (fragmentRef == null) {
            return;
        }
        if (fragmentRef.get() == null) {
            return;
        }
        UwsLoadingErrorView errorView = fragmentRef.get().mErrorView;
        if (errorView == null) {
            return;
        }

        // showLoading returns early while the view is already loading, so repeated onPageStarted
        // calls during one load do not restart it.
        if (fragmentRef.get().mIsLoadingDefault) {
            errorView.showLoading();
        }
    }

    @Override
    public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        UCLogUtil.error("UwsWebViewClient", "onReceivedError failingUrl=" + failingUrl + ", description="+ description + ", errorCode=" + errorCode);
        // Timeouts and failed host lookups stop the load before the error view is shown.
        if ((errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_HOST_LOOKUP) && view != null) {
            view.stopLoading();
        }
        if (fragmentRef == null) {
            return;
        }
        if (fragmentRef.get() == null) {
            return;
        }

        // The WebView error code goes to showErrorCode unchanged; any code outside that method's
        // listed ranges maps to its CONTENT_ERROR state.
        fragmentRef.get().mErrorView.showErrorCode(errorCode);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        UCLogUtil.debug("UwsWebViewClient", "onReceivedSslError error = " + error);
        // The primary SSL error is used as the status code. For example, SslError.SSL_DATE_INVALID
        // (4) makes showErrorCode show the system-time error, while SSL_UNTRUSTED (3) gives the
        // general load error.
        int errorCode = error.getPrimaryError();
        if (SslError.SSL_DATE_INVALID == errorCode) {
            if (error.getCertificate() != null) {
                UCLogUtil.debug("UwsWebViewClient", "onReceivedSslError now = " + new Date());
                if (error.getCertificate().getValidNotBeforeDate() != null) {
                    UCLogUtil.debug("UwsWebViewClient", "onReceivedSslError getValidNotBeforeDate = " + error.getCertificate().getValidNotBeforeDate().toString());
                }
                if (error.getCertificate().getValidNotAfterDate() != null) {
                    UCLogUtil.debug("UwsWebViewClient", "onReceivedSslError getValidNotAfterDate = " + error.getCertificate().getValidNotAfterDate().toString());
                }
            }
        } else if (SslError.SSL_UNTRUSTED == errorCode) {
            UCLogUtil.debug("UwsWebViewClient", "onReceivedSslError The certificate authority is not trusted");
        }
        // Loading is stopped for every SSL error type, even when the fragment can no longer be
        // reached.
        view.stopLoading();
        if (fragmentRef == null) {
            return;
        }
        if (fragmentRef.get() == null) {
            return;
        }
        UwsLoadingErrorView mErrorView = fragmentRef.get().mErrorView;
        if(mErrorView != null){
            mErrorView.showErrorCode(errorCode);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (fragmentRef == null) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        if (fragmentRef.get() == null) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        // On API 29 and above, each intercepted navigation calls the fragment's initDarkMode with
        // the new URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UwsWebExtFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.initDarkMode(url);
            }
        }
        if (null != url && (url.endsWith(".apk") || url.contains(".apk?"))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
