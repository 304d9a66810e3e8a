/*
 * Holds the request id, timestamp, auth type and trace id set through its builder, together with a
 * nonce from IdUtil.randomId and the fixed protocol and SDK version strings.
 */
package com.heytap.omas.omkms.data;

import com.heytap.omas.base.util.IdUtil;

/** The common fields of a request header; the nonce is drawn fresh for each. */
public final class HeaderParams {

    /**
     * Returned by getProtocolVersion for every instance; no setter can override it.
     */
    public static final String PROTOCOL_VERSION = "3.0";
    public static final String SDK_VERSION = "3.0.0";

    private String requestId;
    private long timestamp;
    private String authType;
    private String traceId;
    /**
     * Drawn once when the instance is created; the builder has no setter for it.
     */
    private final String nonce = IdUtil.randomId();

    private HeaderParams() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getRequestId() {
        return requestId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAuthType() {
        return authType;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getProtocolVersion() {
        return PROTOCOL_VERSION;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public static final class Builder {
        /**
         * build() hands back this one instance, so later setter calls still change a header
         * already built.
         */
        private final HeaderParams m = new HeaderParams();

        public Builder setRequestId(String v) { m.requestId = v; return this; }
        public Builder setTimestamp(long v) { m.timestamp = v; return this; }
        public Builder setAuthType(String v) { m.authType = v; return this; }
        public Builder setTraceId(String v) { m.traceId = v; return this; }

        public HeaderParams build() {
            return m;
        }
    }
}
