package com.platform.account.webview.api;

/** Receives the page's timing logs (reportWebLog) for the app to keep or send. */
public interface IWebLogCallback {
    void addWebLog(String traceId, String log, long startMillis, long endMillis, boolean fromWeb);
}
