/*
 * Dagger module built by hand around a prepared NetworkModule.Builder and VerifyClientConfig. It
 * finishes the builder's setup, derives Retrofit from it with the configured server URL as base,
 * and exposes the config to the graph. The Interceptor argument of configureBuilder comes from the
 * graph, not from this module.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyClientConfig
import com.platform.usercenter.sdk.verifysystembasic.intercepter.SdkHeaderInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import retrofit2.Retrofit

@Module(includes = [VerifySysNetworkConfigModule::class])
class VerifySysNetworkModule(
    private val mBuilder: NetworkModule.Builder,
    private val verifyClientConfig: VerifyClientConfig
) {

    companion object {
        private val TAG = VerifySysNetworkModule::class.java.simpleName
    }

    /**
     * 配置okhttp请求
     */
    @Provides
    fun configureBuilder(loggingInterceptor: Interceptor): NetworkModule.Builder {
        // Mutates and returns the same mBuilder on every call, replacing its interceptor list, so
        // the graph's logging interceptor is used only when isDebug is true.
        val interceptors = mutableListOf<Interceptor>()
        if (verifyClientConfig.isDebug) {
            interceptors.add(loggingInterceptor)
        }
        mBuilder
            .setInterceptors(interceptors)
            .setDebug(verifyClientConfig.isDebug)
        mBuilder.setHeaderInterceptors(listOf(SdkHeaderInterceptor()))
        return mBuilder
    }

    /**
     * 提供Retrofit
     */
    @Provides
    fun provideRetrofit(builder: NetworkModule.Builder): Retrofit {
        // Copies the NetworkModule's normal Retrofit and overrides only its base URL; Retrofit
        // throws if that URL's path does not end in '/'.
        return builder.build().provideNormalRetrofit().newBuilder()
            .baseUrl(verifyClientConfig.serverUrl)
            .build()
    }

    @Provides
    fun getClientConfig(): VerifyClientConfig{
        return verifyClientConfig
    }

}
