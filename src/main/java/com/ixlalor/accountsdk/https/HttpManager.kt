package com.ixlalor.accountsdk.https

import com.google.gson.Gson
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit of the account SDK. Every call names its full URL (@Url), so the base URL only has to
 * be a valid one: the configured gateway, or the local host while none is known.
 */
class HttpManager private constructor() {

    private val retrofit: Retrofit by lazy {
        val configured = try { OPAccountConfigProxy.baseUrl() } catch (e: Throwable) { "" }
        val base = if (configured.toHttpUrlOrNull() != null) configured else "http://localhost/"
        Retrofit.Builder()
            .baseUrl(base)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        private val INSTANCE by lazy { HttpManager() }

        @JvmStatic
        fun getInstance(): HttpManager = INSTANCE
    }
}
