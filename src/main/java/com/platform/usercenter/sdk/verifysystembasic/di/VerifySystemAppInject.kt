/*
 * Keeps one shared VerifySystemAppInject and the Dagger ApplicationComponent in companion state.
 * initialize assembles the network builder with a VerifySysHeader header manager and a
 * VerifyClientConfig from the URLs and debug flag, creates the component from them, then registers
 * JS APIs. Any instance then hands out the subcomponent factory by delegating to that static
 * component, so initialize must be called before provideVerifySystemBasicComponentFactory.
 */
package com.platform.usercenter.sdk.verifysystembasic.di

import android.content.Context
import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyClientConfig
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifySysHeader
import com.platform.usercenter.sdk.verifysystembasic.di.component.ApplicationComponent
import com.platform.usercenter.sdk.verifysystembasic.di.component.DaggerApplicationComponent
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule
import com.platform.usercenter.verifysystembasic.verifybasic.GeneratedRegister

class VerifySystemAppInject : VerifySystemAppComponentFactory {
    companion object {
        /**
         * Reading this before initialize assigns it throws UninitializedPropertyAccessException;
         * calling initialize again replaces it.
         */
        lateinit var applicationComponent: ApplicationComponent
        var instance: VerifySystemAppInject? = null

        /**
         * 是否已调用 initialize
         */
        var isInitialized = false

        /**
         * The first null test skips the lock once an instance exists, and the second test inside
         * the lock stops two racing threads from both constructing one.
         */
        fun getOrCreateInstance(): VerifySystemAppInject {
            if (instance == null) {
                synchronized(VerifySystemAppInject::class.java) {
                    if (instance == null) {
                        instance = VerifySystemAppInject()
                    }
                }
            }
            return instance!!
        }

        fun initialize(
            context: Context,
            serverUrl: String,
            staticUrl: String,
            isDebug: Boolean
        ): ApplicationComponent {
            // Set before any step below runs, so it records that initialize was entered, not that
            // it finished.
            isInitialized = true
            val networkBuild = NetworkModule.Builder(serverUrl)
                .setBizHeaderManager(VerifySysHeader())
            val clientConfig =
                VerifyClientConfig.Builder(context)     //基础配置
                    .withDebug(isDebug)
                    .withServerUrl(serverUrl)
                    .withStaticUrl(staticUrl)
                    .build()
            // The graph receives the application context, not the context the caller passed in.
            applicationComponent =
                DaggerApplicationComponent.factory().create(
                    context.applicationContext,
                    VerifySysNetworkModule(networkBuild, clientConfig)
                )
            GeneratedRegister.registerJsApis()
            return applicationComponent
        }
    }

    /**
     * Reads the static component at call time, so after a second initialize the new component's
     * factory is returned.
     */
    override fun provideVerifySystemBasicComponentFactory(): VerifySystemBasicComponent.Factory =
        applicationComponent.provideVerifySystemBasicComponentFactory()
}
