/*
 * Forwards a raw web log string and its start and end times from the "reportWebLog" call to the
 * host app's IWebLogCallback. The log is tagged with the trace id of the hosting activity. Only an
 * empty log fails the call; zero times and a missing callback are just logged and still answered
 * with success.
 */
package com.platform.account.webview.executor;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.api.AppContext;
import com.platform.account.webview.api.IWebLogCallback;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.util.AccountLogUtil;
import com.platform.account.webview.util.TraceIdManager;

@Keep
@JsApi(method = "reportWebLog", product = "vip")
public class ReportWebLogExecutor extends BaseJsApiExecutor {

    private static final String TAG = "ReportWebLogExecutor";

    @Override
    protected void handleJsApi(IJsApiFragment iJsApiFragment, JsApiObject jsApiObject, IJsApiCallback iJsApiCallback) {
        String log = jsApiObject.optString("log", "");
        // Missing timestamps default to 0L.
        long startMillis = jsApiObject.optLong("startMillis", 0L);
        long endMillis = jsApiObject.optLong("endMillis", 0L);
        // Zero times are only logged, not rejected; they are still forwarded as 0 below.
        if (startMillis == 0 || endMillis == 0) {
            AccountLogUtil.error(TAG,"startTimeMillis or endTimeMillis is 0");
        }
        if (TextUtils.isEmpty(log)) {
            AccountLogUtil.error(TAG,"log is null or empty");
            invokeFailed(iJsApiCallback,"param is null or empty");
            return;
        }
        IWebLogCallback webLogCallback = AppContext.getAppConfig().getWebLogCallback();
        if (webLogCallback != null) {
            // The trace id is looked up from the fragment's activity at call time.
            webLogCallback.addWebLog(TraceIdManager.getTraceId(iJsApiFragment.getActivity()), log, startMillis, endMillis, true);
        }else {
            AccountLogUtil.error(TAG,"webLogCallback is null");
        }
        // Reached whether or not a callback was set, so success does not mean the log was
        // delivered.
        invokeSuccess(iJsApiCallback);
    }

}
