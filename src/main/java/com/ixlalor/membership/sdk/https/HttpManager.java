/*
 * Lazily built singleton that holds one Retrofit instance and hands out memoized service proxies
 * from it. The OkHttp client behind it has 20-second connect, read and write timeouts, a 10 MB
 * response cache and a logging interceptor. Because the holder class builds the instance on the
 * first getInstance call, OPMemberConfigProxy must already supply the context, the log flag and
 * the base URL at that moment.
 */
package com.ixlalor.membership.sdk.https;

import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * @Package: com.ixlalor.membership.sdk.https
 * @ClassName: HttpManager
 * @Description: 网络请求封装
 *
 */
public class HttpManager {

    /**
     * 超时时间
     */
    private static final int CONNECT_TIME_OUT = 20;
    /**
     * 写超时时间
     */
    private static final int WRITE_TIME_OUT = 20;
    /**
     * 读超时时间
     */
    private static final int READ_TIME_OUT = 20;

    private Retrofit mRetrofit;
    private Map<Class<?>, Object> mMap;

    /**
     * 获取缓存地址
     *
     * @return Cache 缓存对象
     */
    private Cache getCache() {
        // Stores cached responses in a "response" folder under the app cache directory, capped at
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        File cacheDir = new File(OPMemberConfigProxy.context().getCacheDir(), "response");
        return new Cache(cacheDir, 10 * 1024 * 1024);
    }

    public static HttpManager getInstance() {
        return SingletonInstance.getInstance();
    }

    private HttpManager() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The log level is read once here, so a later change to openLog does not affect this
        // client.
        interceptor.setLevel(OPMemberConfigProxy.openLog() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(interceptor)
                .cache(getCache())
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(OPMemberConfigProxy.baseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mMap = new HashMap<>();
    }

    /**
     * The first call for an interface builds its proxy, and later calls return that same object.
     */
    public <T> T create(Class<T> interfaceClass) {
        if (!mMap.containsKey(interfaceClass)) {
            T t = mRetrofit.create(interfaceClass);
            mMap.put(interfaceClass, t);
        }
        // The cast holds because each key only ever maps to a proxy built for that same interface.
        return (T) mMap.get(interfaceClass);
    }

    private static class SingletonInstance {

        /**
         * The JVM runs this initializer once, on first access to the holder class.
         */
        private static final HttpManager INSTANCE = new HttpManager();

        static HttpManager getInstance() {
            return INSTANCE;
        }

    }

}
