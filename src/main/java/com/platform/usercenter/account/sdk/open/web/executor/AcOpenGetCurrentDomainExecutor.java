/*
 * Answers the page's getCurrentDomain call with a JSON object holding a single "domain" string.
 * The host is picked in three steps: the current region's host, then the host for the stored
 * account's country if that is non-empty, then the environment URL if still empty. It records a
 * trace node of the account info and reply, then reports success. Any exception along the way
 * becomes a failure.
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
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountInfo;
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 获取域名.
 */
@JsApi(method = "getCurrentDomain", product = "account")
@Keep
public class AcOpenGetCurrentDomainExecutor extends BaseJsApiExecutor {
    private static final String TAG = "getCurrentDomain";

    @Override
    protected void handleJsApi(@NonNull IJsApiFragment iJsApiFragment, @NonNull JsApiObject jsApiObject, @NonNull IJsApiCallback iJsApiCallback) {
        try {
            FragmentActivity activity = iJsApiFragment.getActivity();
            if (activity == null || activity.getApplicationContext() == null) {
                AcLogUtil.e(TAG, "handleJsApi failed! activity or context is null");
                invokeFailed(iJsApiCallback);
                return;
            }
            String traceId = "";
            // The trace id comes from the activity intent's key_trace_id extra and is empty when
            // that extra is absent or empty.
            if (activity.getIntent() != null && !TextUtils.isEmpty(activity.getIntent().getStringExtra("key_trace_id"))) {
                traceId = activity.getIntent().getStringExtra("key_trace_id");
            }
            AcLogUtil.i_ignore(TAG, "handleJsApi invoke traceId=" + traceId);

            JSONObject jsonObject = new JSONObject();
            String domain = AcOpenNetworkUtil.getInstance(activity.getApplicationContext()).getHostByCurrentRegion();
            AcOpenAccountInfo accountInfo = AcOpenStorageHelper.getInstance(activity.getApplicationContext()).getAcOpenAccountInfo();
            // Example: if the current-region host is A and the country's host is B, the reply is
            // B. If the country's host is empty the reply stays A, and with no account or no
            // country the country lookup is skipped.
            if (accountInfo != null && accountInfo.getCountry() != null) {
                String country = accountInfo.getCountry();
                String newDomain = AcOpenNetworkUtil.getInstance(activity.getApplicationContext()).getHostByRegion(country);
                if (!TextUtils.isEmpty(newDomain)) {
                    domain = newDomain;
                }
            }
            // The environment URL is used only when every region lookup left the domain empty.
            if (TextUtils.isEmpty(domain)) {
                domain = AcOpenNetworkUtil.getInstance(activity.getApplicationContext()).getUrlByEnvironment();
            }
            jsonObject.put("domain", domain);
            // The trace input is the stored account info (which may be null) and the output is the
            // reply JSON.
            AcChainManager.addChainNode(traceId, activity.getApplicationContext(), new HashMap<>(), System.currentTimeMillis(),
                    System.currentTimeMillis(), "getCurrentDomain_handleJsApi", null, AcJsonUtils.toJson(accountInfo), AcJsonUtils.toJson(jsonObject), null);
            invokeSuccess(iJsApiCallback, jsonObject);
        } catch (Exception e) {
            AcLogUtil.e(TAG, "error =" + e.getMessage());
            invokeFailed(iJsApiCallback);
        }

    }
}
