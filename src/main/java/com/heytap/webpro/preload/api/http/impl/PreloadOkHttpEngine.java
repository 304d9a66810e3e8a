/*
 * Runs a preload HTTP request synchronously through one shared OkHttpClient. The URL is parsed and
 * the headers are copied; a body is attached only for a POST that has content. The blocking call's
 * response is then wrapped for the preload API.
 */
package com.heytap.webpro.preload.api.http.impl;

import com.heytap.webpro.preload.api.http.IHttpEngine;
import com.heytap.webpro.preload.api.http.IHttpRequest;
import com.heytap.webpro.preload.api.http.IHttpResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * <pre>
 *     desc   : OkHttpEngine
 * </pre>
 */
public class PreloadOkHttpEngine implements IHttpEngine {
    
    private OkHttpClient client = new OkHttpClient();
    
    @Override
    public IHttpResponse execute(IHttpRequest request) throws IOException {
        HttpUrl url;
        try {
            // HttpUrl.get throws IllegalArgumentException for a malformed or non-http(s) URL; it
            // is rethrown as an IOException, so callers handle a single failure type.
            url = HttpUrl.get(request.getUrl());
        } catch (IllegalArgumentException e) {
            throw new IOException("url is illegal!", e);
        }
        okhttp3.Request.Builder builder = new Request.Builder().url(url).headers(Headers.of(request.getHeaders()));
        // Any other method, or a POST with no content, leaves the builder at OkHttp's default GET.
        if ("POST".equalsIgnoreCase(request.getMethod()) && request.getContent() != null) {
            builder.post(RequestBody.create(MediaType.parse(request.getContentType()), request.getContent()));
        }
        Request httpRequest = builder.build();
        Call call = client.newCall(httpRequest);
        Response response = call.execute();
        return new PreloadOkHttpHttpResponse(response);
    }
}
