/*
 * Keeps one process-wide Retrofit setup: a ConfigBuilder holds the global config and the Retrofit
 * builder, createService pairs it with an OkHttp builder, and initialize stores that instance
 * once. The OkHttp client and the Retrofit instance are built lazily on first use, with the main
 * base URL from the config. createService(Class) and requireService throw IllegalStateException
 * until initialize has run, and global parameters, headers and multi-URL settings are read from
 * the config on each access.
 */
package io.http.retrofit

import com.heytap.store.base.core.util.json.Gsons
import io.http2.config.BaseHttpGlobalConfig
import io.http2.config.HttpGlobalConfig
import io.http2.config.domain.AbstractHttpMultiUrlSettingAdapter
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitService private constructor(
        private var configBuilder: ConfigBuilder,
        private var clientBuilder: OkHttpClient.Builder
) {

    private val clientLazy = lazy {
        clientBuilder.build()
    }

    /**
     * Built on the first service creation, so changes made afterwards to retrofitBuilder or the
     * base URL are not applied.
     */
    private val retrofitLazy = lazy {
        configBuilder.retrofitBuilder
                .baseUrl(configBuilder.getMainBaseUrl())
                .client(okHttpClient)
                .build()
    }

    private val okHttpClient: OkHttpClient
        get() = clientLazy.value

    private val retrofitInstance: Retrofit
        get() = retrofitLazy.value

    /**
     * Delegates every HttpGlobalConfig member to globalConfig, so the builder can be used where a
     * config is expected; BaseHttpGlobalConfig is the default.
     */
    class ConfigBuilder(
            private val globalConfig: HttpGlobalConfig = createDefaultConfig(),
            var retrofitBuilder: Retrofit.Builder = createRetrofitBuilder()
    ) : HttpGlobalConfig by globalConfig {

        fun createService(clientBuilder: OkHttpClient.Builder): RetrofitService {
            return RetrofitService(this, clientBuilder)
        }
    }

    companion object {

        private lateinit var retrofitService: RetrofitService

        private fun createDefaultConfig() = BaseHttpGlobalConfig()

        fun createRetrofitBuilder(): Retrofit.Builder {
            return Retrofit.Builder().apply {
                // Bodies are converted with the shared Gson instance, and Rx calls are subscribed
                // on the io scheduler.
                addConverterFactory(GsonConverterFactory.create(Gsons.gson))
                addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            }
        }

        fun <T> createService(clazz: Class<T>): T {
            return requireService().retrofitInstance.create(clazz)
        }

        fun requireService(): RetrofitService {
            check(::retrofitService.isInitialized) {
                "Initialize RetrofitService with RetrofitService.Builder"
            }
            return retrofitService
        }

        fun initialize(service: RetrofitService) {
            // A second call throws IllegalStateException instead of replacing the stored service.
            check(!::retrofitService.isInitialized) { "RetrofitService cannot be initialized repeatedly" }
            retrofitService = service
        }
    }

    val globalParameters: Map<String, Any>
        get() = configBuilder.getGlobalParameters()

    val globalHeaders: Map<String, Any>
        get() = configBuilder.getGlobalHeaders()

    val isSupportMultiBaseUrl: Boolean
        get() = configBuilder.isSupportMultiBaseUrl()

    val multiBaseUrlAdapter: AbstractHttpMultiUrlSettingAdapter?
        get() = configBuilder.getMultiBaseUrlAdapter()

}
