/*
 * Describes one HTTP request as immutable data. A Builder gathers the url, method, headers, query
 * parameters, extra configs, body and three timeouts. build() snapshots each map into an
 * unmodifiable copy. Several getters are aliases that return the same map: getHeader and
 * getHeaders, getParams and getParameters, getConfigs and getExtras.
 */
package com.heytap.nearx.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** One HTTP request of the NearX network layer: url, headers, query params, extras and timeouts (ms). */
public class IRequest {
    private final String url;
    private final String method;
    private final Map<String, String> header;
    private final Map<String, String> params;
    private final Map<String, Object> configs;
    private final String body;
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;

    private IRequest(Builder b) {
        url = b.url;
        method = b.method;
        // Each map is copied before wrapping, so later changes to the builder's maps do not reach
        // a built request. Mutating a returned map throws UnsupportedOperationException.
        header = Collections.unmodifiableMap(new LinkedHashMap<>(b.headers));
        params = Collections.unmodifiableMap(new LinkedHashMap<>(b.params));
        configs = Collections.unmodifiableMap(new LinkedHashMap<>(b.configs));
        body = b.body;
        connectTimeout = b.connectTimeout;
        readTimeout = b.readTimeout;
        writeTimeout = b.writeTimeout;
    }

    public String getUrl() { return url; }
    public String getMethod() { return method; }
    public Map<String, String> getHeader() { return header; }
    public Map<String, String> getHeaders() { return header; }
    public Map<String, String> getParams() { return params; }
    public Map<String, String> getParameters() { return params; }
    public Map<String, Object> getConfigs() { return configs; }
    public Map<String, Object> getExtras() { return configs; }
    public String getBody() { return body; }
    public int getConnectTimeout() { return connectTimeout; }
    public int getReadTimeout() { return readTimeout; }
    public int getWriteTimeout() { return writeTimeout; }

    public static class Builder {
        /**
         * Defaults are an empty url and body, method GET, and 10000 ms for each timeout.
         */
        private String url = "";
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, Object> configs = new LinkedHashMap<>();
        private String body = "";
        private int connectTimeout = 10000;
        private int readTimeout = 10000;
        private int writeTimeout = 10000;

        public Builder url(String url) { this.url = url; return this; }
        public Builder method(String method) { this.method = method; return this; }
        /**
         * Adding the same name replaces its value. Header "A" added twice keeps the later value,
         * at the position of the first.
         */
        public Builder addHeader(String key, String value) { headers.put(key, value); return this; }
        public Builder addParam(String key, String value) { params.put(key, value); return this; }
        public Builder addConfig(String key, Object value) { configs.put(key, value); return this; }
        public Builder body(String body) { this.body = body; return this; }
        /**
         * All three timeouts are set together, so pass the current values for any that should stay
         * the same.
         */
        public Builder timeout(int connect, int read, int write) {
            connectTimeout = connect; readTimeout = read; writeTimeout = write; return this;
        }
        /**
         * Returns the live builder map, so changes made through it show up in a later build().
         * headers and getHeaders return that same map.
         */
        public Map<String, String> headers() { return headers; }
        public Map<String, String> getHeaders() { return headers; }
        public IRequest build() { return new IRequest(this); }
    }
}
