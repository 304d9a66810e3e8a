/*
 * Sends a preload request over an HttpURLConnection wrapped by Firebase Performance
 * instrumentation. The method, timeouts, redirects and headers are applied before connecting. For
 * a POST with non-empty content, the body is then written in the charset derived from the content
 * type. Subclasses can change this by overriding isPost or configureConnection.
 */
package com.heytap.webpro.preload.api.http.impl;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.heytap.webpro.preload.api.http.IHttpEngine;
import com.heytap.webpro.preload.api.http.IHttpRequest;
import com.heytap.webpro.preload.api.http.IHttpResponse;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * <pre>
 *     desc   : HttpURLConnection 请求引擎
 * </pre>
 */
public class UrlConnectionHttpEngine implements IHttpEngine {
    
    protected boolean isPost(IHttpRequest request) {
        return "POST".equalsIgnoreCase(request.getMethod());
    }
    
    protected void configureConnection(IHttpRequest request, HttpURLConnection connection) {
        connection.setInstanceFollowRedirects(true);
        // Allows 30 seconds to connect and 10 seconds to wait on each read.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(10000);

        Map<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        if (isPost(request)) {
            // Output must be enabled before connect() so that the body can be written afterwards;
            // caching is turned off for POSTs.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
        }
    }
    
    @Override
    public IHttpResponse execute(IHttpRequest request) throws IOException {
        URL url = new URL(request.getUrl());
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        connection.setRequestMethod(request.getMethod());
        configureConnection(request, connection);

        connection.connect();

        if (isPost(request) && !TextUtils.isEmpty(request.getContent())) {
            BufferedOutputStream outputStream = null;
            try {
                outputStream = new BufferedOutputStream(connection.getOutputStream());
                outputStream.write(request.getContent().getBytes(CharsetUtils.getCharset(request.getContentType())));
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                        // already failing; keep the original exception
                    }
                }
                connection.disconnect();
                throw e;
            }
        }

        // On success the connection stays open and is passed to the response wrapper.
        return new UrlConnectionHttpResponse(connection);
    }
}
