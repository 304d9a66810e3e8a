/*
 * Handles the "openApp" bridge call for product "vip". It passes pkgName and the fragment's
 * activity to JumpHelper.openApp and turns the boolean result into a success callback or a "jump
 * fail" failure callback.
 */
package com.heytap.webpro.jsbridge.executor.jump;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.heytap.webpro.utils.JumpHelper;

/**
 * @Desc 根据pkgName打开应用
 *
 */
@JsApi(method = "openApp", product = "vip")
@SecurityExecutor(score = 1)
@Keep
public class OpenAppExecutor extends BaseJsApiExecutor {

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback jsApiCallback) throws Throwable {
        String pkgName = jsApiObject.getString("pkgName");
        // Exactly one of the two callbacks fires per call, and a false result from openApp is
        // reported rather than thrown.
        if (JumpHelper.openApp(jsApiFragment.getActivity(), pkgName)) {
            invokeSuccess(jsApiCallback);
        } else {
            invokeFailed(jsApiCallback, "jump fail");
        }
    }
}
