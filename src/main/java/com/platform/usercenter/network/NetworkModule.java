/*
 * Builds one OkHttp client, and a Retrofit on top of it, from a Builder's settings. Interceptors
 * run in the order added: header interceptors, then the optional user-centre header step, then the
 * general interceptors, then the debug logger. The logger therefore sees the final headers.
 * Retrofit parses with Gson and can return LiveData through LiveDataCallAdapterFactory. A bad base
 * URL is replaced, so building never fails on it.
 */
package com.platform.usercenter.network;

import android.content.Context;

import com.google.gson.Gson;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.network.header.UCDefaultBizHeader;
import com.platform.usercenter.network.header.UCHeaderHelperV1;
import com.platform.usercenter.network.header.UCHeaderHelperV2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit and OkHttp of the user-centre SDK for one base URL. The encrypt and stat flags are kept
 * for callers to read; this client sends requests as they are (no body encryption).
 */
public class NetworkModule {
    private final Retrofit retrofit;
    private final OkHttpClient client;
    private final boolean encrypt;
    private final boolean stat;

    private NetworkModule(Builder b) {
        // The one timeout value applies to connect, read and write alike.
        OkHttpClient.Builder cb = new OkHttpClient.Builder()
                .connectTimeout(b.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(b.timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(b.timeoutSeconds, TimeUnit.SECONDS);
        for (Interceptor i : b.headerInterceptors) cb.addInterceptor(i);
        if (b.bizHeader != null) {
            final UCDefaultBizHeader header = b.bizHeader;
            cb.addInterceptor(chain -> {
                // The context is read from BaseApp on every request rather than captured when the
                // client is built.
                Context ctx = BaseApp.mContext;
                Request.Builder rb = chain.request().newBuilder();
                Map<String, Object> headers = UCHeaderHelperV1.buildHeader(ctx, header);
                // V2 entries overwrite V1 entries of the same name because they are put in later.
                headers.putAll(UCHeaderHelperV2.buildHeader(ctx, header));
                for (Map.Entry<String, Object> e : headers.entrySet()) {
                    // Null values are skipped. header() replaces any same-name header set by the
                    // header interceptors that ran earlier in the chain.
                    if (e.getValue() != null) rb.header(e.getKey(), String.valueOf(e.getValue()));
                }
                return chain.proceed(rb.build());
            });
        }
        for (Interceptor i : b.interceptors) cb.addInterceptor(i);
        // BASIC logging records the request line and the response code, time and size, but not
        // headers or bodies.
        if (b.debug) {
            HttpLoggingInterceptor log = new HttpLoggingInterceptor();
            log.setLevel(HttpLoggingInterceptor.Level.BASIC);
            cb.addInterceptor(log);
        }
        client = cb.build();
        String base = b.baseUrl == null ? "" : b.baseUrl;
        if (!base.endsWith("/")) base = base + "/";
        // An unparseable base, such as the "/" left by a null baseUrl, falls back to a localhost
        // base instead of letting Retrofit throw.
        if (HttpUrl.parse(base) == null) base = "http://localhost/";
        retrofit = new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                .build();
        encrypt = b.encrypt;
        stat = b.stat;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /** The Retrofit without body encryption (this client never encrypts). */
    public Retrofit provideNormalRetrofit() {
        return retrofit;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public boolean isStat() {
        return stat;
    }

    public static class Builder {
        private final String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<Interceptor> headerInterceptors = new ArrayList<>();
        private UCDefaultBizHeader bizHeader;
        private boolean encrypt;
        private boolean debug;
        private boolean stat;
        private long timeoutSeconds = 15;

        public Builder(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setStat(boolean stat) {
            this.stat = stat;
            return this;
        }

        /**
         * In OkHttp zero means no timeout. The value is not checked here; OkHttp rejects a
         * negative one when the client is built.
         */
        public Builder setTimeout(long seconds) {
            this.timeoutSeconds = seconds;
            return this;
        }

        /**
         * Replaces the general interceptor list rather than appending to it, and a null list just
         * clears it. addInterceptor appends to the same list, so the order of calls matters.
         */
        public Builder setInterceptors(List<Interceptor> list) {
            interceptors.clear();
            if (list != null) interceptors.addAll(list);
            return this;
        }

        /**
         * The same replace-or-clear rule applies to the header interceptors, which run ahead of
         * the user-centre headers.
         */
        public Builder setHeaderInterceptors(List<? extends Interceptor> list) {
            headerInterceptors.clear();
            if (list != null) headerInterceptors.addAll(list);
            return this;
        }

        /** Adds the user-centre V1 and V2 headers, with this business part, to every request. */
        public Builder setBizHeaderManager(UCDefaultBizHeader header) {
            this.bizHeader = header;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            // A null interceptor is ignored.
            if (interceptor != null) interceptors.add(interceptor);
            return this;
        }

        public NetworkModule build() {
            return new NetworkModule(this);
        }
    }
}
