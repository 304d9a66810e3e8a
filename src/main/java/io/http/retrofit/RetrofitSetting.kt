package io.http.retrofit

import io.http2.config.HttpSetting
import okhttp3.OkHttpClient

/**
 * The HTTP set-up an initializer gives: its OkHttp client and its Retrofit config. setting() builds
 * the RetrofitService from both and installs it (once).
 */
interface RetrofitSetting : HttpSetting {

    fun createHttpClientBuilder(): OkHttpClient.Builder

    fun createRetrofitBuilder(): RetrofitService.ConfigBuilder

    override fun setting() {
        RetrofitService.initialize(createRetrofitBuilder().createService(createHttpClientBuilder()))
    }
}
