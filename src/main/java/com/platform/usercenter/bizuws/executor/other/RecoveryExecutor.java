/*
 * Handles the "recover" web call. It builds a RecoverParam from the page's arguments, passes it to
 * MbaAgent.recover, and relays the agent's callbacks to the page. Failures and loading states both
 * go through invokeSuccess carrying a code and msg object, so the page tells outcomes apart by
 * that payload rather than by the bridge's failure path. The SNACK_BAR_GUIDE type needs a
 * snackBarLinkUrl, which is opened as an intent URI when loading code 5501 arrives.
 */
package com.platform.usercenter.bizuws.executor.other;

import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.account.mba.IResultCallback;
import com.platform.usercenter.account.mba.MbaAgent;
import com.platform.usercenter.account.mba.entity.RecoverParam;
import com.platform.usercenter.account.mba.entity.RecoverTypeEnum;
import com.platform.usercenter.account.router.util.RouterIntentUtil;
import com.platform.usercenter.account.router.wrapper.IntentWrapper;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

@JsApi(method = "recover", product = "vip")
@SecurityExecutor(score = 0)
@Keep
public class RecoveryExecutor extends BaseJsApiExecutor {
    private static final String TAG = "RecoveryExecutor";

    /**
     * Parses the link with Intent.URI_INTENT_SCHEME and opens it through RouterIntentUtil. A
     * malformed URI is only logged, and the page is not told.
     */
    private void openTargetUrl(IJsApiFragment iJsApiFragment, String snackBarLinkUrl) {
        try {
            Intent intent = IntentWrapper.parseUriSecurity(iJsApiFragment.getActivity(), snackBarLinkUrl, Intent.URI_INTENT_SCHEME);
            RouterIntentUtil.openInstalledApp(iJsApiFragment.getActivity(), intent, null);
        } catch (URISyntaxException e) {
            UCLogUtil.logThrowable(TAG, e);
        }
    }

    @Override
    protected void handleJsApi(IJsApiFragment iJsApiFragment, JsApiObject jsApiObject, IJsApiCallback iJsApiCallback) throws Throwable {
        String snackBarLinkUrl = jsApiObject.getString("snackBarLinkUrl");
        executeInner(iJsApiFragment, buildParam(iJsApiFragment, jsApiObject), snackBarLinkUrl, iJsApiCallback);
    }

    @NonNull
    private RecoverParam buildParam(IJsApiFragment iJsApiFragment, JsApiObject jsApiObject) {
        // When absent, the duration defaults to 2000 and minVersion to 0.
        int snackBarDuration = jsApiObject.optInt("snackBarDuration", 2000);
        int minVersion = jsApiObject.optInt("minVersion", 0);
        String type = jsApiObject.getString("type");
        String pkg = jsApiObject.getString("pkg");
        boolean isAutoOpen = jsApiObject.optBoolean("isAutoOpen", false);
        // The type string is mapped to an enum, and the snack bar is anchored on the web view's
        // root view.
        RecoverParam param = new RecoverParam(RecoverTypeEnum.getEnumByTypeString(type),
                snackBarDuration,
                minVersion,
                iJsApiFragment.getWebView(WebView.class).getRootView());
        param.autoOpen = isAutoOpen;
        // pkg is set only when non-empty; otherwise RecoverParam keeps whatever its constructor
        // gave it.
        if (!StringUtil.isEmpty(pkg)) {
            param.pkg = pkg;
        }
        return param;
    }

    protected void executeInner(IJsApiFragment iJsApiFragment, RecoverParam recoverParam, String snackBarLinkUrl, IJsApiCallback iJsApiCallback) {
        // A snack-bar guide without a link is answered with code 4444, and the agent is never
        // called.
        if (recoverParam.recoverTypeEnum == RecoverTypeEnum.SNACK_BAR_GUIDE && StringUtil.isEmpty(snackBarLinkUrl)) {
            invokeBusinessFail(iJsApiCallback, 4444, "snackBarLinkUrl must not be empty");
            return;
        }
        MbaAgent.recover(iJsApiFragment.getActivity(), recoverParam, new IResultCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                invokeBusinessFail(iJsApiCallback, errorCode, errorMsg);
            }

            @Override
            public void onLoading(int errorCode, String errorMsg) {
                // Code 5501 shows the message as a toast and opens the link. Every loading code,
                // 5501 included, is then also passed to the page.
                if (errorCode == 5501) {
                    CustomToast.showToast(iJsApiFragment.getActivity(), errorMsg);
                    openTargetUrl(iJsApiFragment, snackBarLinkUrl);
                }
                invokeBusinessFail(iJsApiCallback, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                invokeSuccess(iJsApiCallback);
            }
        });
    }

    /**
     * Wraps errorCode and errorMsg as "code" and "msg" and sends them through the success channel.
     * A JSONException is only logged, and the possibly incomplete object is still delivered.
     */
    public void invokeBusinessFail(IJsApiCallback iJsApiCallback, int errorCode, String errorMsg) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", errorCode);
            object.put("msg", errorMsg);
        } catch (JSONException e) {
            UCLogUtil.logThrowable(TAG, e);
        }
        invokeSuccess(iJsApiCallback, object);
    }
}
