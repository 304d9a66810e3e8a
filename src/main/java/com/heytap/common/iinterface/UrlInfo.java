package com.heytap.common.iinterface;

/** Scheme, host and port (0 when the url names none) of one url. */
public class UrlInfo {
    private final String scheme;
    private final String host;
    private final int port;

    public UrlInfo(String scheme, String host, int port) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
    }

    public String getScheme() { return scheme; }
    public String getHost() { return host; }
    public int getPort() { return port; }
}
