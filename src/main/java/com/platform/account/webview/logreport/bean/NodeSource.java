package com.platform.account.webview.logreport.bean;

/** Which side wrote a log node. */
public enum NodeSource {
    H5("h5"), NATIVE("native");

    private final String source;

    NodeSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
