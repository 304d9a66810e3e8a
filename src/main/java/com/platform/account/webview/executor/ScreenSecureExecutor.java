/*
 * Lets the page, through "forbidScreenShot", turn FLAG_SECURE on or off for the hosting activity's
 * window. The flag stops Android from capturing the window in screenshots and non-secure displays.
 */
package com.platform.account.webview.executor;

import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;

/**
 * @Description 防截屏设置
 */
@Keep
@JsApi(method = "forbidScreenShot", product = "vip")
public class ScreenSecureExecutor extends BaseJsApiExecutor {

    private static final String TAG = "ScreenSecureExecutor";

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment,
                               JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        // A missing flag means false, so a call without parameters clears the protection rather
        // than leaving it as it was.
        boolean isForbid = jsApiObject.optBoolean("isForbid", false);
        Window window = jsApiFragment.getActivity().getWindow();
        if (isForbid) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        invokeSuccess(jsApiCallback);
    }

}
