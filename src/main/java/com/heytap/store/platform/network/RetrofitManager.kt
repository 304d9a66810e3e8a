package com.heytap.store.platform.network

import com.heytap.store.platform.tools.GsonUtils
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's Retrofit: set up once by init(baseUrl, clientBuilder) at start; the service getters
 * (getService / createService / getApiService / create / from / get) all return one cached
 * implementation per interface. Responses: String/primitives as text, the rest through Gson;
 * calls return RxJava2 types subscribed on the io scheduler.
 */
object RetrofitManager {

    private var retrofit: Retrofit? = null
    private val services = ConcurrentHashMap<Class<*>, Any>()

    val instance: RetrofitManager
        get() = this

    @JvmStatic
    @Synchronized
    fun init(baseUrl: String, clientBuilder: OkHttpClient.Builder) {
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        services.clear()
    }

    @JvmStatic
    fun isInitialized(): Boolean = retrofit != null

    @JvmStatic
    fun getRetrofit(): Retrofit =
        retrofit ?: throw IllegalStateException("RetrofitManager.init(baseUrl, clientBuilder) must run first")

    @JvmStatic
    fun <T> getService(clazz: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(clazz) { getRetrofit().create(clazz) as Any } as T
    }

    @JvmStatic fun <T> createService(clazz: Class<T>): T = getService(clazz)
    @JvmStatic fun <T> getApiService(clazz: Class<T>): T = getService(clazz)
    @JvmStatic fun <T> create(clazz: Class<T>): T = getService(clazz)
    @JvmStatic fun <T> from(clazz: Class<T>): T = getService(clazz)
    fun <T> get(clazz: Class<T>): T = getService(clazz)
}
