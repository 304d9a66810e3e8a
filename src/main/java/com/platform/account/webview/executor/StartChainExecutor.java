/*
 * Opens a log chain in the shared LogReportManager for the "startChain" call, optionally seeded
 * with a first Node decoded by Gson from the "log" parameter. An empty or unparsable log never
 * fails the call; it falls back to starting the chain without a node. The page is always answered
 * with success.
 */
package com.platform.account.webview.executor;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.logreport.LogReportManager;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.bean.NodeSource;
import com.platform.account.webview.util.AccountLogUtil;

@Keep
@JsApi(method = "startChain", product = "vip")
public class StartChainExecutor extends BaseJsApiExecutor {

    private static final String TAG = "StartChainExecutor";

    @Override
    protected void handleJsApi(IJsApiFragment iJsApiFragment, JsApiObject jsApiObject, IJsApiCallback iJsApiCallback) {
        AccountLogUtil.e(TAG,"start chain");
        String log = jsApiObject.optString("log", "");
        if (TextUtils.isEmpty(log)) {
            AccountLogUtil.e(TAG,"log is null or empty");
            LogReportManager.getInstance().startChain();
        }else {
            Gson gson = new Gson();
            Node node = null;
            try {
                // Parse exceptions are caught and logged, leaving node null; the JSON literal
                // "null" also yields null.
                node = gson.fromJson(log, Node.class);
            }catch (Exception e){
                AccountLogUtil.error(TAG,e.getMessage());
            }
            if(node == null) {
                AccountLogUtil.error(TAG,"node is null");
                LogReportManager.getInstance().startChain();
            } else {
                // As in reportLog, the source is forced to H5 before the node opens the chain.
                node.setSource(NodeSource.H5.getSource());
                LogReportManager.getInstance().startChain(node);
            }
        }
        invokeSuccess(iJsApiCallback);
    }
}
