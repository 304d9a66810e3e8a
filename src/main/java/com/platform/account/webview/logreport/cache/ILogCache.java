package com.platform.account.webview.logreport.cache;

import java.util.Map;

/** Where call chains wait (as JSON, by trace id) until they are uploaded. */
public interface ILogCache {
    void clear();

    String get(String traceId);

    Map getAll();

    void put(String traceId, String chainJSONString);

    void remove(String traceId);
}
