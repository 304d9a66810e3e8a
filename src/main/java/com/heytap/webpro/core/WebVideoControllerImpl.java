/*
 * Shows a page's full-screen video by laying the given view over the whole window and hiding the
 * WebView, then undoes it on request. customView and customViewCallback hold the one view being
 * shown; onShowCustomView fills them and onHideCustomView clears them, so shows and hides are
 * meant to alternate.
 */
package com.heytap.webpro.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** Puts the page's full-screen video view over the activity's content and takes it away again. */
public class WebVideoControllerImpl implements IWebVideoController {
    private final WebProFragment fragment;
    private final WebView webView;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public WebVideoControllerImpl(WebProFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Activity activity = fragment.getActivity();
        // With no activity, or a view already showing, the new view is refused and its callback is
        // told at once that it is hidden.
        if (activity == null || customView != null) {
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            return;
        }
        customView = view;
        customViewCallback = callback;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // INVISIBLE, unlike GONE, keeps the WebView's place in the layout while the video covers
        // it.
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) customView.getParent();
        if (parent != null) {
            parent.removeView(customView);
        }
        customView = null;
        webView.setVisibility(View.VISIBLE);
        // The callback hears of the hide only after the view is removed and the WebView is visible
        // again, and is cleared so it fires once.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
