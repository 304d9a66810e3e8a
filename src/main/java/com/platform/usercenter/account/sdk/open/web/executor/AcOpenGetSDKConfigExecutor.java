/*
 * Answers the page's getSDKConfig call with a JSON object describing the host app and account
 * setup. It holds the app's package name as "business", the brand and country from
 * AcOpenAccountManager's config, the account bizk constant, and an "envInfo" value built by
 * AcEnvUtil. A missing activity or context, or any Throwable while building the reply, fails the
 * call with a reason string.
 */
package com.platform.usercenter.account.sdk.open.web.executor;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager;
import com.platform.usercenter.account.sdk.open.constants.AcOpenConstant;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.common.util.AcEnvUtil;
import com.platform.usercenter.common.util.AcLogUtil;

import org.json.JSONObject;

@JsApi(method = "getSDKConfig", product = "accountExternalSdk")
@Keep
public class AcOpenGetSDKConfigExecutor extends BaseJsApiExecutor {

    private static final String TAG = "GetBizConfigExecutor";

    @Override
    protected void handleJsApi(@NonNull IJsApiFragment iJsApiFragment, @NonNull JsApiObject jsApiObject, @NonNull IJsApiCallback iJsApiCallback) {
        try {
            FragmentActivity activity = iJsApiFragment.getActivity();
            if (activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "handleJsApi failed! activity or context is null");
                // Unlike the other executors, failures here pass a reason string to the page.
                invokeFailed(iJsApiCallback, "activity or context is null");
                return;
            }

            String traceId = "";
            if (activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("key_trace_id"))) {
                traceId = activity.getIntent().getStringExtra("key_trace_id");
            }
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("business", activity.getPackageName());
            // If getConfig returned null, the resulting NullPointerException would be caught below
            // and reported as a failure.
            jsonObject.put("brand", AcOpenAccountManager.getInstance().getConfig().getBrand());
            jsonObject.put("country", AcOpenAccountManager.getInstance().getConfig().getCountry());
            jsonObject.put("bizk", AcOpenConstant.ACCOUNT_BIZK);
            // The device id stays empty when no account token is stored, and the empty value is
            // still passed into envInfo.
            String deviceId = "";
            AcOpenAccountToken accountToken = AcOpenStorageHelper.getInstance(activity.getApplicationContext()).getAcOpenAccountToken();
            if (accountToken != null) {
                deviceId = accountToken.getDeviceId();
            }
            // envInfo is built from the application context, the device id, the account package
            // constant and the fixed string arguments shown.
            jsonObject.put("envInfo", AcEnvUtil.INSTANCE.buildEnvInfo(activity.getApplicationContext(), "YOUR_APP_ID", deviceId, AcOpenConstant.ACCOUNT_PKG, "YOUR_APP_SECRET"));
            invokeSuccess(iJsApiCallback, jsonObject);
        } catch (Throwable e) {
            AcLogUtil.e(TAG, "handleJsApi failed! exception:" + e.getMessage());
            invokeFailed(iJsApiCallback, e.getMessage());
        }

    }
}
