/*
 * Takes a JSON array of log nodes from the page's "reportLog" call and decodes it with Gson into
 * Node objects. Each node is marked as coming from H5 and queued in the shared LogReportManager.
 * An empty parameter, a payload that fails to parse, or one that decodes to no nodes ends in a
 * failure callback with nothing added.
 */
package com.platform.account.webview.executor;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.logreport.LogReportManager;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.bean.NodeSource;
import com.platform.account.webview.util.AccountLogUtil;

import java.util.List;

/**
 * @Description 上传埋点数据
 */
@Keep
@JsApi(method = "reportLog", product = "vip")
public class ReportLogExecutor extends BaseJsApiExecutor {

    private static final String TAG = "ReportLogExecutor";

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment,
                               JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        // A missing key gives "", which the empty check treats the same as null.
        String log = jsApiObject.optString("log", "");
        if (TextUtils.isEmpty(log)) {
            AccountLogUtil.error(TAG,"log list is null or empty");
            invokeFailed(jsApiCallback,"param is null or empty");
            return;
        }
        Gson gson = new Gson();
        List<Node> nodeList = null;
        try {
            // The anonymous TypeToken subclass keeps the generic List<Node> type at runtime, so
            // Gson builds Node elements.
            nodeList = gson.fromJson(log, new TypeToken<List<Node>>() {}.getType());
        }catch (Exception e){
            // A parse error is only logged; nodeList stays null and takes the failure branch
            // below.
            AccountLogUtil.error(TAG,e.getMessage());
        }

        // For example, "[]" decodes to an empty list and fails here, as does the JSON literal
        // "null".
        if (nodeList == null || nodeList.isEmpty()) {
            AccountLogUtil.error(TAG,"nodeList is null or empty");
            invokeFailed(jsApiCallback, "nodeList is null or empty");
            return;
        }
        for (Node node : nodeList) {
            // The source is overwritten on every node, whatever the page sent, before the node
            // reaches the manager.
            node.setSource(NodeSource.H5.getSource());
            LogReportManager.getInstance().addNode(node);
        }
        invokeSuccess(jsApiCallback);
    }
}
