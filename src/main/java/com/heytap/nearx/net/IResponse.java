/*
 * Carries one HTTP response: status code and message, headers flattened to strings, and body and
 * length suppliers. The suppliers are invoked on each read instead of being evaluated once.
 */
package com.heytap.nearx.net;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** One HTTP response of the NearX network layer; the body and its length are read when asked for. */
public class IResponse {
    private final int code;
    private final String message;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Function0<?> bodyFunction;
    private final Function0<?> contentLengthFunction;
    private final Map<String, Object> configs;

    public IResponse(int code, String message, Map<?, ?> headers, Function0<?> bodyFunction,
                     Function0<?> contentLengthFunction, Map<String, Object> configs) {
        this.code = code;
        this.message = message;
        if (headers != null) {
            for (Map.Entry<?, ?> e : headers.entrySet()) {
                // Keys and values pass through String.valueOf. A null key becomes "null", and a
                // List value becomes its toString, such as "[a, b]".
                this.headers.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        this.bodyFunction = bodyFunction;
        this.contentLengthFunction = contentLengthFunction;
        this.configs = configs;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public Map<String, String> getHeaders() { return headers; }
    public Map<String, String> headers() { return headers; }
    public Map<String, String> getHeader() { return headers; }
    public Map<String, Object> getConfigs() { return configs; }
    /**
     * Only exactly 200 counts; 201 or 204 return false.
     */
    public boolean isSuccess() { return code == 200; }

    /** The body as text (bytes are read as UTF-8); empty when there is none. */
    public String getBodyText() {
        // The supplier runs again on each call. A result that is not a byte array, such as a
        // String, is returned through toString.
        Object body = bodyFunction == null ? null : bodyFunction.invoke();
        if (body == null) return "";
        if (body instanceof byte[]) return new String((byte[]) body, StandardCharsets.UTF_8);
        return body.toString();
    }

    public long getContentLength() {
        Object length = contentLengthFunction == null ? null : contentLengthFunction.invoke();
        // Returns -1 when there is no supplier or it yields a non-number, such as null.
        return length instanceof Number ? ((Number) length).longValue() : -1L;
    }
}
