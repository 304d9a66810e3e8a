package com.platform.usercenter.uws.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleObserver;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.webpro.core.ViewReceiver;
import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.usercenter.bizuws.R;
import com.platform.usercenter.uws.view.observer.UwsBaseObserver;
import com.platform.usercenter.uws.view.observer.UwsWebExtObserver;
import com.platform.usercenter.uws.view.web_client.UwsWebViewChromeClient;
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient;
import com.platform.usercenter.uws.widget.UwsLoadingErrorView;

/**
 * The user centre's web page container: a title bar (app bar, toolbar, divider) over a content frame holding the page's
 * WebView, with a loading/error view on top until the page finishes. Subclasses may inflate their own root in
 * onCreateView and set these fields; the observers and web clients read them.
 */
public abstract class UwsWebExtFragment extends WebProFragment {
    public View mRootView;
    public AppBarLayout mColorAppBarLayout;
    public COUIToolbar mToolbar;
    public View mToolbarDivider;
    public ViewGroup mContentLayout;
    public UwsCheckWebView mWebView;
    public UwsLoadingErrorView mErrorView;
    public Menu mMenu;
    public MenuItem mMenuItemBack;
    public MenuItem mMenuItemNext;
    public String mLayoutType;
    public String mUrlHtTitle;
    public boolean mCanGoBack = true;
    public boolean mHideStatusBarHeight;
    public boolean isFragmentHide;
    /** Whether the loading view shows while a page loads. */
    public boolean mIsLoadingDefault = true;
    /** Milliseconds the loading view stays after a page finished (0: hidden at once). */
    public long mDelayedEndLoading;
    public UwsBaseObserver mCoreObserver;
    private long pageStartTime;

    @Override
    protected void onCreateView(ViewGroup container, Bundle savedInstanceState, ViewReceiver receiver) {
        mLayoutType = getLayoutType();
        mRootView = LayoutInflater.from(requireContext()).inflate(R.layout.uws_fragment_web, container, false);
        mColorAppBarLayout = mRootView.findViewById(R.id.uws_app_bar);
        mToolbar = mRootView.findViewById(R.id.uws_toolbar);
        mToolbarDivider = mRootView.findViewById(R.id.uws_toolbar_divider);
        mContentLayout = mRootView.findViewById(R.id.container);
        mErrorView = mRootView.findViewById(R.id.error_loading_view);
        mWebView = new UwsCheckWebView(requireContext());
        mContentLayout.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        receiver.setView(mRootView);
        receiver.setWebView(mWebView);
    }

    /** The page's web view, or a view holding one under the id wv_web. */
    protected View getContentView() {
        return new UwsCheckWebView(requireContext());
    }

    @Override
    protected void initWebView(WebView view) {
        if (mWebView == null && view instanceof UwsCheckWebView) {
            mWebView = (UwsCheckWebView) view;
        }
        super.initWebView(view);
        view.setWebViewClient(onCreateUcWebViewClient());
        view.setWebChromeClient(onCreateUcWebChromeClient());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pageStartTime = System.nanoTime();
        if (mCoreObserver == null) {
            mCoreObserver = new UwsWebExtObserver(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    protected UwsWebViewClient onCreateUcWebViewClient() {
        return new UwsWebViewClient(this);
    }

    protected UwsWebViewChromeClient onCreateUcWebChromeClient() {
        return new UwsWebViewChromeClient(this);
    }

    /** Observers follow the page's life cycle (its view's). */
    public void addLifecycleObserver(LifecycleObserver observer) {
        getLifecycle().addObserver(observer);
    }

    /** System.nanoTime() when the page view was created. */
    public long getPageStartTime() {
        return pageStartTime;
    }

    /** The page url's isHTSystemDarkMode parameter turns the WebView's dark mode on or off. */
    public void initDarkMode(String url) {
        if (mCoreObserver instanceof UwsWebExtObserver) {
            ((UwsWebExtObserver) mCoreObserver).handleDarkModeUrl(mWebView, url);
        }
    }

    public void setForkDark(boolean isNightMode) {
        if (mCoreObserver instanceof UwsWebExtObserver) {
            ((UwsWebExtObserver) mCoreObserver).setForceDark(mWebView, isNightMode);
        }
    }

    /** A page asks to open another web page; true when this container handled it. */
    public boolean onOpenWebView(JsApiObject params, IJsApiCallback callback) {
        return false;
    }

    /** A page asks to close; true when this container handled it. */
    public boolean onJsFinish(JsApiObject params, IJsApiCallback callback) {
        return false;
    }
}
