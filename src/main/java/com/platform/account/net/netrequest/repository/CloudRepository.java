/*
 * Issues one blocking GET to <baseUrl>api/config/dynamic-host on a shared client with 10-second
 * connect and read timeouts, and maps the JSON reply onto DynamicHostResponse. A reply wrapped as
 * {"data": {...}} is unwrapped first. A bad base URL, a non-2xx status or any exception yields
 * null.
 */
package com.platform.account.net.netrequest.repository;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.netrequest.bean.DynamicHostResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a service's dynamic host table from the service itself ("<baseUrl>api/config/dynamic-host").
 * Blocking: call it off the main thread. Null when the call fails.
 */
public final class CloudRepository {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    private CloudRepository() {
    }

    public static DynamicHostResponse fetchDynamicHost(String baseUrl) {
        // A slash is appended when missing so that resolve keeps the last path segment. For
        // example, a base ending in /v1 resolves to /v1/api/config/dynamic-host instead of
        // replacing v1.
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        if (base == null) return null;
        HttpUrl url = base.resolve("api/config/dynamic-host");
        if (url == null) return null;
        // try-with-resources closes the response, and so releases its connection, on every return
        // and exception path.
        try (Response r = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!r.isSuccessful() || r.body() == null) return null;
            JsonObject o = new Gson().fromJson(r.body().string(), JsonObject.class);
            if (o != null && o.has("data") && o.get("data").isJsonObject()) o = o.getAsJsonObject("data");
            return new Gson().fromJson(o, DynamicHostResponse.class);
        } catch (Exception e) {
            CloudNetRequestLog.warn("CloudRepository", "dynamic host: " + e.getMessage());
            return null;
        }
    }
}
