package com.platform.account.webview.api.config;

/** What page to open and how: as a panel or full screen, for verification/teenage mode, under which trace. */
public class WebViewConfig {
    private final String url;
    private final boolean panel;
    private final boolean verifyOrTeenage;
    private final String traceId;

    public WebViewConfig(String url, boolean panel, boolean verifyOrTeenage, String traceId) {
        this.url = url;
        this.panel = panel;
        this.verifyOrTeenage = verifyOrTeenage;
        this.traceId = traceId;
    }

    public String getUrl() { return url; }
    public boolean isPanel() { return panel; }
    public boolean isVerifyOrTeenage() { return verifyOrTeenage; }
    public String getTraceId() { return traceId; }
}
