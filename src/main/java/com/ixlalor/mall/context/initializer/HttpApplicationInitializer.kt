/*
 * Sets up networking for the app. initialize runs the base class setting(), then
 * AppEnvironment.initialize, then HttpUse.init with this object as the ApiServiceCreator.
 * createHttpClientBuilder gives the OkHttp builder with a 30-second timeout and a fixed
 * interceptor chain. createRetrofitBuilder gives the base URL and global headers, and
 * createApiService passes service creation to RetrofitService. Debug-only tools (Stetho, Chucker,
 * the profiler) are created lazily, and only when AppEnvironment.isDebug is true. The user agent
 * is cached in EasyDataStore.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.facebook.stetho.Stetho
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.heytap.store.base.core.util.runOnThreadPool
import com.heytap.store.platform.tools.LogUtils
import com.itkacher.okhttpprofiler.OkHttpProfilerInterceptor
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.config.BuildConfig
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.network.interceptor.CustomHeaderInterceptor
import com.ixlalor.mall.network.interceptor.HttpReplaceEuUrlInterceptor
import com.ixlalor.mall.network.interceptor.ImpackAuthenticatorInterceptor
import com.ixlalor.mall.network.interceptor.SignParameterInterceptor
import com.ixlalor.store.datastore.EasyDataStore
import io.http.retrofit.OkHttpClientFactory
import io.http.retrofit.RetrofitService
import io.http.retrofit.interceptor.HttpGlobalGetMethodParameterInterceptor
import io.http.retrofit.interceptor.HttpGlobalHeaderInterceptor
import io.http.retrofit.interceptor.HttpMultiUrlGlobalHeaderInterceptor
import io.http.retrofit.interceptor.HttpMultiUrlGlobalParameterInterceptor
import io.http.retrofit.interceptor.HttpMultiUrlInterceptor
import io.http.retrofit.interceptor.HttpResponseCodeInterceptor
import io.http.retrofit.interceptor.ReportDataInterceptor
import io.http.use.HttpUse
import io.http.use.creator.ApiServiceCreator
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * This is a single object, so the same instance acts as the initializer, its own creator (through
 * the base class) and the service creator passed to HttpUse.
 */
object HttpApplicationInitializer : HttpCoreApplicationInitializer(), ApiServiceCreator {
    override fun initialize(application: Application) {
        super.initialize(application)

        AppEnvironment.initialize(application)
        HttpUse.init(HttpUse.HttpUseConfigBuilder(this))
    }

    override fun createHttpClientBuilder(): OkHttpClient.Builder {
        // The same 30 seconds is used for the connect, read and whole-call timeouts.
        return buildHttpClient(30)
    }

    override fun createRetrofitBuilder(): RetrofitService.ConfigBuilder {
        return RetrofitService.ConfigBuilder().apply {

            applyMainBaseUrl(AppEnvironment.baseUrl)
            applyGlobalHeader("channel", AppEnvironment.flavor)
            applyGlobalHeader("version", AppEnvironment.versionName)
            applyGlobalHeader("from", "android")
            applyGlobalHeader(
                "User-Agent", loadUserAgent(AppContext.getInstance())
            )

            // The opsenv header is sent only outside a production release, with the value taken
            // from BuildConfig.
            if (!AppEnvironment.isProductionRelease) {
                applyGlobalHeader("opsenv", BuildConfig.OPSENV)
            }
        }
    }

    override fun createApiService(clazz: Class<*>): Any? {
        return RetrofitService.createService(clazz)
    }

    /**
     * timeout is in seconds. OkHttp runs application interceptors in the order they are added. So
     * the logging interceptor records each request as the interceptors before it leave it, before
     * SignParameterInterceptor, HttpReplaceEuUrlInterceptor and ImpackAuthenticatorInterceptor see
     * it. The debug interceptors are passed to the factory before any of these are added.
     */
    fun buildHttpClient(timeout: Long): OkHttpClient.Builder {

        return OkHttpClientFactory.createBuilderWithInterceptors(
            *getDebugInterceptors()
        )
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .callTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor(ReportDataInterceptor())
            .addInterceptor(HttpResponseCodeInterceptor())
            .addInterceptor(HttpGlobalHeaderInterceptor())
            .addInterceptor(HttpGlobalGetMethodParameterInterceptor())
            .addInterceptor(CustomHeaderInterceptor())
            .addInterceptor(HttpMultiUrlGlobalParameterInterceptor())
            .addInterceptor(HttpMultiUrlGlobalHeaderInterceptor())
            .addInterceptor(HttpMultiUrlInterceptor())
            .addInterceptor(createLoggingInterceptor())
            .addInterceptor(SignParameterInterceptor())
            .addInterceptor(HttpReplaceEuUrlInterceptor())
            .addInterceptor(ImpackAuthenticatorInterceptor())
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                LogUtils.log(message)
            }
        }).apply {
            // Full request and response bodies are logged in debug builds. Otherwise the level is
            // NONE, and nothing is logged.
            level = if (AppEnvironment.isDebug) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }
    }

    /**
     * The cached value is used when it is not empty. Otherwise the agent is computed, returned at
     * once, and stored on the thread pool without waiting. A call made before that write finishes
     * computes the agent again.
     */
    private fun loadUserAgent(context: Context): String {
        var userAgent = EasyDataStore.getString("user_agent", "") ?: ""
        if (userAgent.isEmpty()) {
            userAgent = getUserAgent(context)
            runOnThreadPool {
                saveUserAgent(userAgent)
            }
        }
        return userAgent
    }

    private fun saveUserAgent(string: String) {
        EasyDataStore.putString("user_agent", string)
    }

    private fun getDebugInterceptors(): Array<Interceptor> {
        return debugInterceptors
    }

    private fun getDevToolInterceptors(): Array<Interceptor> {
        return devToolInterceptors
    }

    /**
     * Without a JvmName, this property's generated getter would take the JVM name
     * getDevToolInterceptors and clash with the function of that name. The same holds for
     * debugInterceptors below.
     */
    @get:JvmName("devToolInterceptorsValue")
    private val devToolInterceptors by lazy {
        createDevToolInterceptors()
    }
    @get:JvmName("debugInterceptorsValue")
    private val debugInterceptors by lazy {
        collectDebugInterceptors()
    }

    /**
     * Stetho is started here as a side effect. Because the caller is lazy, this runs at most once
     * per process.
     */
    private fun createDevToolInterceptors(): Array<Interceptor> {
        val context = AppContext.getInstance()

        Stetho.initializeWithDefaults(context)

        return arrayOf(
            StethoInterceptor(),
            ChuckerInterceptor(context),
            OkHttpProfilerInterceptor()
        )
    }

    /**
     * When not in debug, this returns an empty array, so the dev-tool interceptors are never
     * created and Stetho is never started here.
     */
    private fun collectDebugInterceptors(): Array<Interceptor> {
        val interceptors = mutableListOf<Interceptor>()
        if (AppEnvironment.isDebug) {
            interceptors.addAll(HttpApplicationInitializer.getDevToolInterceptors())
        }
        return interceptors.toTypedArray()
    }
}
