/*
 * Handles the page's refreshToken call. After checking the activity and reading the trace id, it
 * asks AcOpenAccountTokenHelper on a background thread to refresh the stored account token. It
 * reports plain success or failure to the page.
 */
package com.platform.usercenter.account.sdk.open.web.executor;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.sdk.open.helper.AcOpenAccountTokenHelper;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

@JsApi(method = "refreshToken", product = "account")
@Keep
public class AcOpenRefreshTokenExecutor extends BaseJsApiExecutor {

    private static final String TAG = "RefreshTokenExecutor";

    @Override
    protected void handleJsApi(@NonNull IJsApiFragment iJsApiFragment, @NonNull JsApiObject jsApiObject, @NonNull IJsApiCallback iJsApiCallback) {
        try {
            Activity activity = iJsApiFragment.getActivity();
            // A missing activity or application context fails the call at once, before any
            // background work.
            if (activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "activity or application is null");
                invokeFailed(iJsApiCallback);
                return;
            }
            String traceId = "";
            if (activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("key_trace_id"))) {
                traceId = activity.getIntent().getStringExtra("key_trace_id");
            }
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);

            String finalTraceId = traceId;
            // The refresh runs on a background thread and the page callback is invoked from there.
            // The surrounding try only covers the code before this call, not what runs inside the
            // lambda.
            AcThreadPoolUtils.executeOnBackground(() -> {
                if (AcOpenAccountTokenHelper.getInstance().refreshAccountToken(activity.getApplicationContext(), finalTraceId).isSuccess()) {
                    AcLogUtil.i(TAG, "tokenRefresh success");
                    invokeSuccess(iJsApiCallback);
                } else {
                    AcLogUtil.e(TAG, "tokenRefresh fail");
                    invokeFailed(iJsApiCallback);
                }

            });
        } catch (Throwable e) {
            AcLogUtil.e(TAG, "handleJsApi failed! exception:" + e.getMessage());
            invokeFailed(iJsApiCallback, e.getMessage());
        }
    }
}
