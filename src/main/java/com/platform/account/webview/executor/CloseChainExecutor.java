/*
 * Handles the page's "closeChain" call for the "vip" product. It reads one optional flag and asks
 * the shared LogReportManager to close the current log chain with it. The page is then always
 * answered with success.
 */
package com.platform.account.webview.executor;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.logreport.LogReportManager;
import com.platform.account.webview.util.AccountLogUtil;

@Keep
@JsApi(method = "closeChain", product = "vip")
public class CloseChainExecutor extends BaseJsApiExecutor {

    private static final String TAG = "CloseChainExecutor";

    @Override
    protected void handleJsApi(IJsApiFragment iJsApiFragment, JsApiObject jsApiObject, IJsApiCallback iJsApiCallback) {
        AccountLogUtil.e(TAG,"close chain");
        // A missing "reportImmediately" key gives false, so by default the closing is not flagged
        // as immediate.
        boolean reportImmediately = jsApiObject.optBoolean("reportImmediately",false);
        LogReportManager.getInstance().closeChain(reportImmediately);
        invokeSuccess(iJsApiCallback);
    }
}
