/*
 * Adapts an HttpURLConnection to IHttpResponse by handing each call to the connection; the charset
 * goes through CharsetUtils, headers are reduced to one value each, and status reads turn
 * IOException into -1 or null. close disconnects, so reads come before it.
 */
package com.heytap.webpro.preload.api.http.impl;

import com.heytap.webpro.preload.api.http.IHttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An IHttpResponse over an HttpURLConnection. */
public class UrlConnectionHttpResponse implements IHttpResponse {
    private final HttpURLConnection connection;

    public UrlConnectionHttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public InputStream bodyStream() throws IOException {
        // HttpURLConnection throws here for error statuses such as 404 instead of returning the
        // error body.
        return connection.getInputStream();
    }

    @Override
    public String charset() {
        return CharsetUtils.getCharset(connection.getContentType()).name();
    }

    @Override
    public void close() {
        connection.disconnect();
    }

    @Override
    public long contentLength() {
        // -1 when the length is unknown.
        return connection.getContentLengthLong();
    }

    @Override
    public String contentType() {
        return connection.getContentType();
    }

    @Override
    public String header(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public Map headers() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection keeps the status line under a null key, so it is skipped; of
            // repeated headers only the first listed value is kept.
            if (e.getKey() != null && e.getValue() != null && !e.getValue().isEmpty()) {
                map.put(e.getKey(), e.getValue().get(0));
            }
        }
        return map;
    }

    @Override
    public int statusCode() {
        try {
            return connection.getResponseCode();
        } catch (IOException e) {
            // -1 also stands for a failed read, the same value HttpURLConnection gives for an
            // invalid response.
            return -1;
        }
    }

    @Override
    public String statusMessage() {
        try {
            return connection.getResponseMessage();
        } catch (IOException e) {
            return null;
        }
    }
}
