// Stand-in for WBH5FaceVerifySDK, the face-verification vendor's H5 helper (shipped as a vendor drop, no public
// artifact). The vendor's face-verification service is not part of this build: no page origin or file chooser is taken
// as a face-verification one and no face verification starts; the WebView gets the settings a camera page needs.
package com.platform.usercenter.sdk.verifysystembasic.webview;

import android.app.Activity;
import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WBH5FaceVerifySDK {
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();
    private ValueCallback fileChooserCallback;

    private WBH5FaceVerifySDK() {
    }

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    public void setupWebView(WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public boolean isFaceVerifyOrigin(String origin) {
        return false;
    }

    public boolean isFaceVerifyChooser(WebView webView, WebChromeClient.FileChooserParams params, String acceptType) {
        return false;
    }

    public void setFileChooserCallback(ValueCallback callback) {
        fileChooserCallback = callback;
    }

    public boolean startFaceVerify(ValueCallback callback, String param, Activity activity) {
        return false;
    }

    public boolean startFileChooserVerify(WebView webView, ValueCallback callback, Activity activity,
            WebChromeClient.FileChooserParams params) {
        return false;
    }

    /** The camera permission was refused: a pending file chooser gets no file. */
    @SuppressWarnings("unchecked")
    public void onPermissionCancel() {
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }
}
