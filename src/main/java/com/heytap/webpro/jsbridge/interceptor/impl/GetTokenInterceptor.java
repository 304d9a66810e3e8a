/*
 * Answers vip.getToken from a LiveData of the user entity that a subclass supplies for the current
 * activity. The answer comes when the LiveData emits while the activity observes it, and only a
 * successful response whose data is a JSONObject is sent as success.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.heytap.webpro.common.CommonResponse;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

import org.json.JSONObject;

/** vip.getToken: answers the signed-in user the business supplies (or a failure when none). */
public abstract class GetTokenInterceptor extends BaseJsApiInterceptor {
    protected GetTokenInterceptor() {
        super("vip", "getToken");
    }

    public abstract LiveData<CommonResponse<Object>> getUserEntity(Context context);

    @Override
    public boolean intercept(IJsApiFragment fragment, JsApiObject apiObject, IJsApiCallback callback) {
        LiveData<CommonResponse<Object>> data = getUserEntity(fragment.getActivity());
        // Without data or an activity there is nothing to observe, so the call fails at once; true
        // is returned either way because the call is answered here.
        if (data == null || fragment.getActivity() == null) {
            onFailed(callback);
            return true;
        }
        data.observe(fragment.getActivity(), response -> {
            if (response != null && response.succeeded && response.data instanceof JSONObject) {
                onSuccess(callback, (JSONObject) response.data);
            } else {
                // The failure message is the response's own message, or "fail" when the response
                // itself is null.
                onFailed(callback, response != null ? response.message : "fail");
            }
        });
        return true;
    }
}
