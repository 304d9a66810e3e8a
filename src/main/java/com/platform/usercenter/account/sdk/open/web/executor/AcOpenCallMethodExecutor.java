/*
 * Handles a web page's request for identity verification, when the request JSON's "type" equals
 * "verify" in any letter case. It first pushes a fresh configuration into the verify SDK client.
 * It then checks the request's app and business ids, adds the stored access token and device id
 * plus the configured brand and resolved region, and starts the verify flow. The result string
 * comes back as a message on a main-looper handler. It is recorded as a trace node and, if it
 * parses as a JSON object, sent to the page as success. A wrong type, a missing id, an unusable
 * activity, or an empty or unparseable result each ends in invokeFailed.
 */
package com.platform.usercenter.account.sdk.open.web.executor;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig;
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkClient;
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkConfig;
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent;
import com.platform.usercenter.sdk.verifysystembasic.utils.WeakHandler;

import java.util.HashMap;

import org.json.JSONObject;

@JsApi(method = "CallMethodExecutor", product = "account")
@Keep
public class AcOpenCallMethodExecutor extends BaseJsApiExecutor {
    private static final String TAG = "CallMethodExecutor";
    private static final String TYPE_VERIFY = "verify";
    /**
     * Key in the reply message's Bundle data under which the verify flow delivers its result
     * string.
     */
    private static final String KEY_VERIFY_RESULT = "KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT";
    private static final String APP_ID = "appId";
    private static final String BIZS = "bizs";
    private static final String BIZK = "bizk";
    private static final String BUSINESS_ID = "businessId";
    private static final String PROCESS_TOKEN = "processToken";
    /**
     * Optional flag, false when absent, passed straight to startVerifyForResult and never
     * validated.
     */
    private static final String IS_PANEL = "isPanel";

    @Override
    protected void handleJsApi(@NonNull IJsApiFragment iJsApiFragment, @NonNull JsApiObject jsApiObject, @NonNull IJsApiCallback iJsApiCallback) {
        final Activity activity = iJsApiFragment.getActivity();
        // Stays empty when there is no activity, intent or key_trace_id extra. It is copied into
        // finalTraceId later because a lambda may only capture an effectively final variable.
        String traceId = "";
        if (activity != null && activity.getIntent() != null) {
            String tempTraceId = activity.getIntent().getStringExtra("key_trace_id");
            if (!TextUtils.isEmpty(tempTraceId)) {
                traceId = tempTraceId;
            }
        }
        AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);
        // Runs before the type check, so every call resets the verify SDK config first, even one
        // that then fails as non-verify.
        checkVerifyInit(activity);
        String type = "";
        // If reading the request JSON throws, type stays empty and the call ends in the "type is
        // not verify" failure below.
        try {
            type = jsApiObject.getJsonObject().optString("type");
        } catch (Exception e) {
            AcLogUtil.e(TAG, "error =" + e.getMessage());
        }
        if (TYPE_VERIFY.equalsIgnoreCase(type)) {
            JSONObject json = jsApiObject.getJsonObject();
            final String appId = json.optString(APP_ID, "");
            final String bizk = json.optString(BIZK, "");
            final String bizs = json.optString(BIZS, "");
            final String businessId = json.optString(BUSINESS_ID, "");
            final String processToken = json.optString(PROCESS_TOKEN, "");
            final boolean isPanel = json.optBoolean(IS_PANEL, false);
            // appId, bizk, bizs and businessId are required; an empty processToken still passes.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(bizk) || TextUtils.isEmpty(bizs) || TextUtils.isEmpty(businessId)) {
                AcLogUtil.e(TAG, "param not support,pls check");
                invokeFailed(iJsApiCallback);
                return;
            }
            // Checked only after the parameters, so no verify flow is started from a missing or
            // finishing activity.
            if (activity == null || activity.getApplicationContext() == null || activity.isFinishing()) {
                AcLogUtil.e(TAG, "getActivity() or getApplication is null, or is finishing");
                invokeFailed(iJsApiCallback);
                return;
            }
            String deviceId = "";
            String accessToken = "";
            // With no stored token, deviceId and accessToken both stay empty and verification
            // still starts with an empty user token.
            final AcOpenAccountToken accountToken = AcOpenStorageHelper.getInstance(activity.getApplicationContext()).getAcOpenAccountToken();
            if (accountToken != null) {
                deviceId = accountToken.getDeviceId();
                accessToken = accountToken.getAccessToken();
            }
            final AcOpenAccountConfig config = AcOpenAccountManager.getInstance().getConfig();
            String realRegion = AcOpenAppUtil.getRealRegion(activity.getApplicationContext());
            // isExp is derived from the resolved region rather than read from the config.
            final boolean realIsExp = AcOpenAppUtil.getRealIsExp(realRegion);
            AcLogUtil.i(TAG, "execute()");
            AcLogUtil.i(TAG, "realRegion:" + realRegion + ",isExp:" + realIsExp + ",brand:" + config.getBrand());
            VerifyBusinessParamConfig verifyBusinessParamConfig = new VerifyBusinessParamConfig.Builder()
                    .addUserToken(accessToken)
                    .processToken(processToken)
                    .appId(appId)
                    .bizk(bizk)
                    .bizs(bizs)
                    .isOpen(true)
                    .curBrand(config.getBrand())
                    .curRegion(realRegion)
                    .isExp(realIsExp)
                    .businessId(businessId)
                    .deviceId(deviceId)
                    .create();
            VerifyBusinessExtraParams verifyBusinessExtraParams = new VerifyBusinessExtraParams();
            // The device id also travels as the extra params' remark, and is empty when no token
            // is stored.
            verifyBusinessExtraParams.remark = deviceId;
            final String finalTraceId = traceId;
            // The operate type is set only on a rebuilt copy, so the config serialized into the
            // trace node below is the base one. The reply handler is bound to the main looper, so
            // the page callback runs on the main thread.
            VerifyAgent.startVerifyForResult(activity, verifyBusinessParamConfig.newBuilder().operateType("VERIFY_TYPE").create(), new WeakHandler(Looper.getMainLooper(), msg -> {
                try {
                    String result = msg.getData().getString(KEY_VERIFY_RESULT);
                    // The trace node is written before the empty check, so empty results are
                    // traced too. Its start and end times are both the current time.
                    AcChainManager.addChainNode(finalTraceId, activity.getApplicationContext(), new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenCallMethodExecutor_handleJsApi",
                            null, AcJsonUtils.toJson(verifyBusinessParamConfig), AcJsonUtils.toJson(result), null);
                    AcLogUtil.e(TAG, "result" + result);
                    if (TextUtils.isEmpty(result)) {
                        invokeFailed(iJsApiCallback, "result is empty");
                        return true;
                    }
                    AcLogUtil.i(TAG, "invokeSuccess");
                    // A non-empty result that is not a JSON object throws here and ends in the
                    // catch as a failure with no message.
                    JSONObject json1 = new JSONObject(result);

                    invokeSuccess(iJsApiCallback, json1);
                } catch (Exception e) {
                    AcLogUtil.i(TAG, "has no ticket ex invokeFail");
                    invokeFailed(iJsApiCallback);
                }

                return true;
            }).getHandler(), isPanel, verifyBusinessExtraParams);
        } else {
            invokeFailed(iJsApiCallback, "type is not verify");
        }
    }

    /**
     * Builds a new config on every call and sets it on the shared VerifySdkClient instance.
     * Sandbox mode comes from the context overload of getRealIsExp and debug mode from a separate
     * AcOpenAppUtil check; logging is always on.
     */
    private void checkVerifyInit(Context context) {
        VerifySdkConfig config = new VerifySdkConfig.Builder()
                .setSandbox(AcOpenAppUtil.getRealIsExp(context))
                .setLogEnabled(true)
                .setDebugMode(AcOpenAppUtil.isOverseaOnePlusFromUser(context))
                .build();
        VerifySdkClient.getInstance().setConfig(config);
    }
}
