/*
 * Adapts an OkHttp Response to the preload API's response interface, reading the status, headers,
 * body stream, charset, length and type straight from the wrapped object. Each accessor that reads
 * the body first checks whether a body exists and falls back to a default. The exception is
 * bodyStream, which throws an IOException when there is no body.
 */
package com.heytap.webpro.preload.api.http.impl;

import com.heytap.webpro.preload.api.http.IHttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Response;

/**
 * <pre>
 *     desc   : 实现响应
 * </pre>
 */
public class PreloadOkHttpHttpResponse implements IHttpResponse {
    private final Response response;

    public PreloadOkHttpHttpResponse(Response response) {
        this.response = response;
    }

    @Override
    public InputStream bodyStream() throws IOException {
        if (response.body() == null) {
            throw new IOException("http response failed!");
        }
        return response.body().byteStream();
    }

    @Override
    public String charset() {
        // For example, "text/html; charset=GBK" gives GBK, while "text/html" with no charset
        // parameter, or a missing body, gives UTF-8.
        MediaType contentType = response.body() == null ? null : response.body().contentType();
        if (contentType != null) {
            Charset charset = contentType.charset();
            if (charset != null) {
                return charset.name();
            }
        }
        return StandardCharsets.UTF_8.name();
    }

    @Override
    public void close() {
        if (response.body() == null) {
            return;
        }
        response.close();
    }

    @Override
    public long contentLength() {
        // OkHttp reports -1 when the length is unknown, so callers may see either 0 (no body) or
        // -1 (unknown length).
        return response.body() == null ? 0 : response.body().contentLength();
    }

    @Override
    public String contentType() {
        MediaType mediaType = response.body() == null ? null : response.body().contentType();
        return mediaType == null ? null : mediaType.toString();
    }

    @Override
    public String header(String name) {
        return response.header(name);
    }

    @Override
    public Map headers() {
        // When a header appears more than once, header() returns only its last value, so the map
        // keeps one value per name.
        Map headersMap = new HashMap<>();
        for (String headerName : response.headers().names()) {
            String headerValue = header(headerName);
            headersMap.put(headerName, headerValue);
        }
        return headersMap;
    }

    @Override
    public int statusCode() {
        return response.code();
    }

    @Override
    public String statusMessage() {
        return response.message();
    }
}
