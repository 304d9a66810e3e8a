/*
 * Handles the bridge call registered under "vip" and "makeToast": it reads the "content" field
 * from the call's arguments, shows that text as a short toast, and then reports success back to
 * the web page.
 */
package com.heytap.webpro.jsbridge.interceptor.impl;

import android.content.Context;
import android.widget.Toast;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;

public class ToastInterceptor extends BaseJsApiInterceptor {
    public ToastInterceptor() {
        super("vip", "makeToast");
    }

    /**
     * 吐司提示
     * @param strContent 内容
     */
    public void showToast(Context ctx, String strContent){
        Toast.makeText(ctx, strContent, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean intercept(IJsApiFragment jsApiFragment, JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        String content = jsApiObject.getString("content");
        // The toast is shown with the application context taken from the fragment's activity, not
        // with the activity itself.
        Context ctx = jsApiFragment.getActivity().getApplicationContext();
        showToast(ctx, content);
        onSuccess(jsApiCallback);
        return true;
    }
}
