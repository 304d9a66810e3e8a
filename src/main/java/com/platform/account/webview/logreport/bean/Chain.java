/*
 * Models one trace of log nodes for reporting. Each chain gets a random trace ID, the business ID,
 * a fixed terminal name and its creation time. addNode turns each node into a string map tagged
 * with span IDs, app version and device ID, and appends it to the list. toJson and fromJson use
 * only the @Expose fields, so the span counters are never serialized.
 */
package com.platform.account.webview.logreport.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.util.AccountLogUtil;
import com.platform.account.webview.util.ApkInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Keep
public class Chain {

    private static final String DEFAULT_TERMINAL = "ACCOUNT_WEBVIEW_SDK";
    public static final int DEFAULT_PARENT_ID = 0;
    private static final String TAG = "Chain";

    @Expose
    private String traceId;
    @Expose
    private String businessId;
    @Expose
    private String terminal;
    @Expose
    private long timestamp;
    @Expose
    private List<Map<String, String>> list;

    // 闭包 ID
    private int nodeId;
    // 上一级的闭包 ID
    private int logParentId;
    // 闭包 ID 路径，用 "." 分隔，例如 "1.2"
    private String logSpanId;

    public Chain(String businessId, int logParentId) {
        // The random UUID has its hyphens removed, giving a 32-character hex ID.
        this.traceId = UUID.randomUUID().toString().replace("-", "");
        this.businessId = businessId;
        this.terminal = DEFAULT_TERMINAL;
        this.timestamp = System.currentTimeMillis();
        this.list = new ArrayList<>();

        this.logParentId = logParentId;
        // nodeId counts the nodes added, so the first addNode raises it to 1.
        this.nodeId = 0;
    }

    public static Chain fromJson(String json) {
        Chain result = null;
        try {
            result = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()
                    .fromJson(json, Chain.class);
        } catch (Exception e) {
            // On a parse error the message is logged and null is returned.
            AccountLogUtil.logError(TAG, e.getMessage());
        }
        return result;
    }

    public static String toJson(Chain chain) {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .toJson(chain);
    }

    public void addNode(Node node) {
        if (node != null) {
            Gson gson = new Gson();
            Map<String, String> nodeMap = null;
            try {
                // The node is turned into JSON and read back as a string map. If that fails, the
                // node's own fields are lost, but the span, version and device fields below are
                // still added.
                nodeMap = gson.fromJson(gson.toJson(node), new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (Exception e) {
                AccountLogUtil.logError(TAG, e.getMessage());
            }
            Map<String, String> hashMap = new HashMap<>();
            if (nodeMap != null) {
                hashMap.putAll(nodeMap);
            }
            // The counter goes up before the span is built, so spans start at 1, not 0.
            nodeId += 1;

            // With a parent of 0 the spans run "1", "2" and so on. With a parent of 3 they run
            // "3.1", "3.2".
            if (logParentId == DEFAULT_PARENT_ID) {
                logSpanId = String.valueOf(nodeId);
            } else {
                logSpanId = logParentId + "." + nodeId;
            }

            hashMap.put("logParentId", String.valueOf(logParentId));
            hashMap.put("logSpanId", logSpanId);

            hashMap.put("sdkVersion", "1.2.4");

            // Both values are read from LogReportContext, so setConfig must have been called
            // before any node is added. Null values are stored as empty strings.
            String appVersion = ApkInfoHelper.getVersionName(LogReportContext.getContext());
            hashMap.put("appVersion", appVersion != null ? appVersion : "");

            String deviceId = LogReportContext.getConfig().getDeviceId();
            hashMap.put("deviceId", deviceId != null ? deviceId : "");

            list.add(hashMap);
        } else {
            // A null node is only logged, and nodeId stays the same.
            AccountLogUtil.logError(TAG, "node is null");
        }
    }

    public String getBusinessId() {
        return businessId;
    }

    public List<Map<String, String>> getList() {
        return list;
    }

    public String getTerminal() {
        return terminal;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTraceId() {
        return traceId;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the same exposed-field JSON that toJson produces.
        return toJson(this);
    }
}
