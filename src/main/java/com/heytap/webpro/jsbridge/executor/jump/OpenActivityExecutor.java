/*
 * Handles the "startActivity" bridge call for product "vip". It reads action, pkgName and an extra
 * JSON object from the request, passes them with the fragment's activity to
 * JumpHelper.startActivity, and then reports success.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 根据action、pkgName和extra参数跳转activity
 *
 */
@JsApi(method = "startActivity", product = "vip")
@SecurityExecutor(score = 1)
@Keep
public class OpenActivityExecutor extends BaseJsApiExecutor {

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback jsApiCallback)
            throws JSONException, IllegalArgumentException {
        String action = jsApiObject.getString("action");
        String pkgName = jsApiObject.getString("pkgName");
        // org.json's getJSONObject throws JSONException when "extra" is absent or is not an
        // object. In that case the call ends before any jump, and success is never reported.
        JSONObject extra = jsApiObject.getJsonObject().getJSONObject("extra");

        JumpHelper.startActivity(jsApiFragment.getActivity(), action, pkgName, extra);
        invokeSuccess(jsApiCallback);
    }
}
