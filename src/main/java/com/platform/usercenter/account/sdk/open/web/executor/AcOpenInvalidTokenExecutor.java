/*
 * Handles the page's invalidToken call by logging out the stored account on a background thread.
 * logout sends the stored access and secondary tokens to the logout request. On a completed logout
 * it clears the account and network cache, broadcasts the logout, and returns a success response.
 * Any other server code comes back unchanged, and with no stored token it returns NOT_LOGIN_ERROR.
 * The page only learns success or failure; codes and messages are not forwarded.
 */
package com.platform.usercenter.account.sdk.open.web.executor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.sdk.open.apis.AcOpenLogoutRequestImpl;
import com.platform.usercenter.account.sdk.open.broadcast.AcOpenAccountOperateReceiver;
import com.platform.usercenter.account.sdk.open.constants.AcOpenResponseEnum;
import com.platform.usercenter.account.sdk.open.helper.AcOpenAccountTokenHelper;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

@JsApi(method = "invalidToken", product = "accountExternalSdk")
@Keep
public class AcOpenInvalidTokenExecutor extends BaseJsApiExecutor {
    private static final String TAG = "invalidToken";

    /**
     * Blocks on the logout request, because its response is returned directly, which is why
     * handleJsApi calls it off the calling thread.
     */
    private AcApiResponse<String> logout(Context context, String traceId) {
        AcOpenAccountToken accountToken = AcOpenStorageHelper.getInstance(context).getAcOpenAccountToken();

        if (accountToken == null) {
            return new AcApiResponse<>(AcOpenResponseEnum.NOT_LOGIN_ERROR.getCode(), "getAcOpenAccountToken is null", null);
        }

        AcApiResponse response = AcOpenLogoutRequestImpl.logoutRequest(context, accountToken.getAccessToken(), accountToken.getSecondaryToken(), traceId);
        // -200 and -201 both count as a completed logout
        if (response.getCode() == -200 || response.getCode() == -201) {
            // The local account and network cache are cleared before the logout broadcast is sent.
            AcOpenAccountTokenHelper.getInstance().cleanAccountAndNetCache(context);
            AcLogUtil.e(TAG, "invalidToken");
            AcOpenAccountOperateReceiver.sendLogoutBroadcast(context, traceId);
            // The server's code is replaced with SUCCESS while the server's data is kept.
            return new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getRemark(), (String) response.getData());
        } else {
            // Any other code and message are returned unchanged, with null data.
            return new AcApiResponse<>(response.getCode(), response.getMsg(), null);
        }
    }

    @Override
    protected void handleJsApi(@NonNull IJsApiFragment iJsApiFragment, @NonNull JsApiObject jsApiObject, @NonNull IJsApiCallback iJsApiCallback) {
        Activity activity = iJsApiFragment.getActivity();
        // This check runs on the calling thread, before any background work is queued.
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
        // The page callback is invoked from the background thread once logout returns.
        AcThreadPoolUtils.executeOnBackground(() -> {
            // Only the success flag reaches the page; a not-logged-in account and a server error
            // both become the same plain failure.
            if (logout(activity.getApplicationContext(), finalTraceId).isSuccess()) {
                AcLogUtil.e(TAG, "isSuccess");
                invokeSuccess(iJsApiCallback);
            } else {
                invokeFailed(iJsApiCallback);
            }
        });
    }
}
