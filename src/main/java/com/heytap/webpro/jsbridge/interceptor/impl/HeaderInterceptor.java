/*
 * Answers vip.getHeader with the JSON object a subclass builds from the activity and the page's
 * product id; a null result is answered as a plain failure, and true is returned in both cases.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.content.Context;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

import org.json.JSONObject;

/** vip.getHeader: answers the request headers the business supplies for its pages. */
public abstract class HeaderInterceptor extends BaseJsApiInterceptor {
    protected HeaderInterceptor() {
        super("vip", "getHeader");
    }

    public abstract JSONObject getH5HeaderInfo(Context context, String productId);

    @Override
    public boolean intercept(IJsApiFragment fragment, JsApiObject apiObject, IJsApiCallback callback) {
        // The activity may be null here and is passed on as it is.
        JSONObject header = getH5HeaderInfo(fragment.getActivity(), fragment.getProductId());
        if (header == null) {
            onFailed(callback);
        } else {
            onSuccess(callback, header);
        }
        return true;
    }
}
