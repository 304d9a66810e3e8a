/*
 * Handles a web page's request to show a short toast. It reads the "content" string from the
 * request and shows it through the application context of the fragment's activity, then reports
 * success to the callback.
 */
package com.platform.account.webview.executor.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;

public class MakeToastImpl implements IExecutorInterceptor {

    /**
     * A null or empty text shows nothing.
     */
    private void showToast(Context activity, String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void invoke(IJsApiFragment fragment, JsApiObject request, IJsApiCallback callback, String moduleString) {
        Activity activity = fragment.getActivity();
        String content = request.getString("content");
        showToast(activity, content);
        // Success is reported even when the content was empty and no toast appeared.
        JsApiResponse.invokeSuccess(callback);
    }
}
