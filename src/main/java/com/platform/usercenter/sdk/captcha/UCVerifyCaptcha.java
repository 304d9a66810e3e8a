/*
 * Runs the captcha in two ways. startCaptcha launches a captcha activity, dialog or full page,
 * with the HTML and a Messenger for the result. createCaptchaView builds a WebView inside the
 * caller's activity, and that view's script bridge calls a listener. One singleton keeps at most
 * one such WebView: creating a new one first releases the old one, and release removes the bridge
 * and destroys the view. UCCaptchaVerifyResult is the parcelable outcome passed between them.
 */
package com.platform.usercenter.sdk.captcha;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

/**
 * Captcha entry of the user-centre SDK: opens the captcha page (the server's HTML) in a web view
 * and reports the outcome. The page calls the script object "UCCaptchaJsBridge" with
 * onVerifySuccess(token) or onVerifyFail(); the result goes back as message 111 (obj
 * {@link UCCaptchaVerifyResult}) to the handler given to startCaptcha.
 */
public final class UCVerifyCaptcha {
    public static final String JS_BRIDGE_NAME = "UCCaptchaJsBridge";
    private static final String DIALOG_ACTIVITY = "com.platform.usercenter.sdk.captcha.UCCaptchaDialogActivity3";
    private static final String PAGE_ACTIVITY = "com.platform.usercenter.sdk.captcha.UCCaptchaVerifyActivity";

    private static UCVerifyCaptcha instance;
    /**
     * The only WebView this singleton owns. createDialogCaptchaView sets it and release clears it.
     */
    private WebView webView;

    public interface UCCaptchaVerifyLisenter {
        void onVerifySuccess(String result);

        void onVerifyFail();
    }

    /** Outcome of a captcha: success with its token (captchaCode), or the fail reason. */
    public static class UCCaptchaVerifyResult implements Parcelable {
        public boolean success;
        public String token;
        public String failReason;

        public UCCaptchaVerifyResult() {
        }

        /**
         * Reads in the order writeToParcel writes: success as an int, where any non-zero value
         * means true, then token, then failReason.
         */
        protected UCCaptchaVerifyResult(Parcel in) {
            success = in.readInt() != 0;
            token = in.readString();
            failReason = in.readString();
        }

        /** The code the verification request carries after a passed captcha: the captcha page's token. */
        public String getCaptchaCode() {
            return token;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(success ? 1 : 0);
            dest.writeString(token);
            dest.writeString(failReason);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UCCaptchaVerifyResult> CREATOR = new Creator<UCCaptchaVerifyResult>() {
            @Override
            public UCCaptchaVerifyResult createFromParcel(Parcel in) {
                return new UCCaptchaVerifyResult(in);
            }

            @Override
            public UCCaptchaVerifyResult[] newArray(int size) {
                return new UCCaptchaVerifyResult[size];
            }
        };
    }

    private UCVerifyCaptcha() {
    }

    public static synchronized UCVerifyCaptcha getInstance() {
        if (instance == null) instance = new UCVerifyCaptcha();
        return instance;
    }

    /**
     * Does nothing when there is no instance or no view, so a second call after a release has no
     * effect. The bridge is removed before destroy, and the field is nulled so a later call cannot
     * destroy the same view again.
     */
    public static synchronized void release() {
        if (instance != null && instance.webView != null) {
            instance.webView.removeJavascriptInterface(JS_BRIDGE_NAME);
            instance.webView.destroy();
            instance.webView = null;
        }
    }

    public void startCaptcha(Context context, Handler handler, CaptchaPageResponse.DialogSize dialogSize,
                             String html, boolean dialog) {
        startCaptchaWithStorageOption(context, handler, dialogSize, html, dialog, false);
    }

    public void startCaptchaWithStorageOption(Context context, Handler handler, CaptchaPageResponse.DialogSize dialogSize,
                                              String html, boolean dialog, boolean defaultToDeviceProtectedStorage) {
        // A null context starts nothing, and nothing is reported to the handler.
        if (context == null) return;
        Intent intent = new Intent();
        // true picks the dialog activity and false the full-page one. setClassName(context, ...)
        // resolves either class name in the context's own package.
        intent.setClassName(context, dialog ? DIALOG_ACTIVITY : PAGE_ACTIVITY);
        // Without a handler no Messenger extra is added, so the started activity gets no Messenger
        // to reply through.
        if (handler != null) intent.putExtra("EXTRA_CALLBACK_MESSENGER", new Messenger(handler));
        intent.putExtra("EXTRA_CAPTCHA_HTML", html);
        intent.putExtra("EXTRA_CAPTCHA_DIALOG_SIZE", dialogSize);
        intent.putExtra("EXTRA_CAPTCHA_DEVICE_PROTECTED_STORAGE", defaultToDeviceProtectedStorage);
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK. An activity context keeps the caller's task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public View createCaptchaView(Activity activity, String html, int height, UCCaptchaVerifyLisenter listener) {
        return createDialogCaptchaView(activity, html, height, listener, false);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public View createDialogCaptchaView(Activity activity, String html, int height,
                                        final UCCaptchaVerifyLisenter listener, boolean isEncryptedStorage) {
        // Releases any previous view first, so the singleton never holds two bridges at once.
        release();
        WebView wv = new WebView(activity);
        WebSettings s = wv.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link loads inside this view instead of handing them to a
        // browser.
        wv.setWebViewClient(new WebViewClient());
        // A positive height is used in pixels, so 600 gives a 600 px view. Zero or a negative
        // value fills the parent instead.
        wv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        final Activity host = activity;
        wv.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onVerifySuccess(final String token) {
                // Bridge methods run on a WebView background thread, so the listener call is
                // posted to the host's UI thread.
                host.runOnUiThread(() -> {
                    if (listener != null) listener.onVerifySuccess(token);
                });
            }

            @JavascriptInterface
            public void onVerifyFail() {
                host.runOnUiThread(() -> {
                    if (listener != null) listener.onVerifyFail();
                });
            }
        }, JS_BRIDGE_NAME);
        // A null HTML loads an empty page, and the null base URL gives the page the address
        // about:blank.
        wv.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        webView = wv;
        return wv;
    }
}
