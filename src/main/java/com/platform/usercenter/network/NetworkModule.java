package com.platform.usercenter.network;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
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
        OkHttpClient.Builder cb = new OkHttpClient.Builder()
                .connectTimeout(b.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(b.timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(b.timeoutSeconds, TimeUnit.SECONDS);
        for (Interceptor i : b.interceptors) cb.addInterceptor(i);
        if (b.debug) {
            HttpLoggingInterceptor log = new HttpLoggingInterceptor();
            log.setLevel(HttpLoggingInterceptor.Level.BASIC);
            cb.addInterceptor(log);
        }
        client = cb.build();
        String base = b.baseUrl == null ? "" : b.baseUrl;
        if (!base.endsWith("/")) base = base + "/";
        if (HttpUrl.parse(base) == null) base = "http://localhost/";
        retrofit = new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        encrypt = b.encrypt;
        stat = b.stat;
    }

    public Retrofit getRetrofit() {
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

        public Builder setTimeout(long seconds) {
            this.timeoutSeconds = seconds;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptor != null) interceptors.add(interceptor);
            return this;
        }

        public NetworkModule build() {
            return new NetworkModule(this);
        }
    }
}
