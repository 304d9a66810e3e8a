/*
 * Keeps serialized log chains keyed by trace id in a shared-preferences store named
 * webview_log_report, so the report strategies can read them all at once, write one chain at a
 * time and remove chains they have polled.
 */
package com.platform.account.webview.logreport.cache;

import com.platform.account.webview.logreport.LogReportContext;
import com.platform.account.webview.util.SpHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * shared preference storage
 **/
public class SpLogCache implements ILogCache {

    private final SpHelper spHelper = SpHelper.getInstance(LogReportContext.getContext(), "webview_log_report", true);

    @Override
    public void clear() {
        spHelper.clear();
    }

    @Override
    public String get(String traceId) {
        // A trace id that is not stored yields an empty string, not null.
        return spHelper.getString(traceId, "");
    }

    @Override
    public Map getAll() {
        Map allMap = spHelper.getAll();
        Map<String, String> resultMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : ((Set<Map.Entry<String, Object>>) allMap.entrySet())) {
            // Only String values are returned, and entries of any other stored type are dropped,
            // so callers can treat every value as chain JSON.
            if (entry.getValue() instanceof String) {
                resultMap.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return resultMap;
    }

    @Override
    public void put(String traceId, String chainJSONString) {
        spHelper.putString(traceId, chainJSONString);
    }

    @Override
    public void remove(String traceId) {
        spHelper.remove(traceId);
    }
}
