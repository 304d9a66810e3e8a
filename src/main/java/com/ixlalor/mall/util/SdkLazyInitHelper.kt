/*
 * Starts SDK setup and a batch of background config requests that fill ConfigManager, and returns
 * before any response arrives. Most loaders follow the same path: they call a
 * ConfigManagerDataHelper asset setter, request the remote data on the IO scheduler, and pass the
 * result to ConfigManager only when the returned map is non-empty. An empty reply therefore leaves
 * earlier values in place. Errors end in RxAction.errorPrint with a label. Only loadCommonConfig
 * reports back, through its callback.
 */
package com.ixlalor.mall.util

import android.content.Context
import android.util.Log
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.AsyncContext
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.network.service.MainService
import com.ixlalor.membership.sdk.utils.StdIDUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.global.ConfigManagerDataHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * Deferred SDK initialization and loading of the remote configs.
 */
object SdkLazyInitHelper {
    /**
     * doFinally comes after observeOn, so the callback runs on the main thread once the request
     * succeeds or fails.
     */
    private fun fetchCommonConfig(key: String, callback: (() -> Unit)?, ctx: AsyncContext) {
        ConfigManagerDataHelper.setCommonConfigDataFromAsset()
        RetrofitManager.getService(MainService::class.java).getCommonConfig(key)
            .subscribeOn(Schedulers.io())
            .map { stringMap ->
                if (stringMap.isNotEmpty()) {
                    // An empty map is skipped, so values already in ConfigManager stay as they
                    // are.
                    ConfigManager.setAppConfigs(stringMap)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { callback?.invoke() }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getCommonConfig"))
    }

    fun loadCommonConfig(callback: (() -> Unit)?) {
        // Debug builds read the developer JSON from the same static host.
        val key = if (AppServiceHelper.isDebug()) {
            "${AppEnvironment.getStaticConfigHost()}/app/json/store_common_config_developer.json"
        } else {
            "${AppEnvironment.getStaticConfigHost()}/app/json/store_common_config.json"
        }
        // The asset setter and the request setup run inside doAsync rather than on the caller's
        // thread.
        doAsync {
            fetchCommonConfig(key, callback, this)
        }
    }

    private fun loadLanguageConfigAsync() {
        doAsync {
            fetchLanguageConfig(this)
        }
    }

    private fun fetchLanguageConfig(ctx: AsyncContext) {
        ConfigManagerDataHelper.setConfigDataFromAsset()
        // There is no observeOn here, so setStoreConfigs runs on the IO thread that subscribeOn
        // selects.
        RetrofitManager.getService(MainService::class.java)
            .getCommonConfig("${AppEnvironment.getStaticConfigHost()}/app/json/language_config.json")
            .subscribeOn(Schedulers.io())
            .map { stringMap ->
                if (stringMap.isNotEmpty()) {
                    ConfigManager.setStoreConfigs(stringMap)
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getLanguageConfig"))
    }

    /**
     * Sends configKey=preSaleTcConfig. If data, configMap or tcUrl is missing, the current URL is
     * set to "" rather than left as it was.
     */
    private fun loadPreSaleConfig() {
        RetrofitManager.getService(MainService::class.java)
            .getAppCommonConfig(HttpParameterHelper.buildBusinessRequestBody(Pair("configKey", "preSaleTcConfig")))
            .subscribeOn(Schedulers.io())
            .doOnNext { tMallResponse ->
                ConfigManager.setCurrentUrl(tMallResponse.data?.configMap?.tcUrl ?: "")
            }
            .doOnError { it.printStackTrace() }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getProductDetailConfig getPreSaleConfig "))
    }

    /**
     * If setting up the request throws IllegalArgumentException, the same request is built once
     * more, without the null-data log. Any other exception ends the call silently.
     */
    fun loadAppConfig() {
        try {
            RetrofitManager.getService(MainService::class.java)
                .getAppConfig()
                .subscribeOn(Schedulers.io())
                .doOnNext { tMallResponse ->
                    tMallResponse.data?.let { config -> applyAppConfigResponse(config) }
                        ?: run { Log.e("Error", "getAppConfig Response data is null") }
                }
                .doOnError { it.printStackTrace() }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getProductDetailConfig loadData "))
        } catch (e: IllegalArgumentException) {
            RetrofitManager.getService(MainService::class.java)
                .getAppConfig()
                .subscribeOn(Schedulers.io())
                .doOnNext { tMallResponse ->
                    tMallResponse.data?.let { config -> applyAppConfigResponse(config) }
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getProductDetailConfig retry "))
        } catch (e: Exception) {
            // This will catch all other exceptions (RuntimeException included)
        }
    }

    /**
     * Replaces all three ConfigManager values, even when fields are absent. For example,
     * supportOrigins ["a.com", "", "b.com"] gives the allowed list ["a.com", "b.com"], and a null
     * list gives an empty one. A null sid becomes "" and null URL configs become an empty list.
     */
    private fun applyAppConfigResponse(config: com.ixlalor.store.global.AppConfigResponse) {
        val allowedList = mutableListOf<String>()
        config.supportOrigins?.forEach {
            if (it.isNotEmpty()) {
                allowedList.add(it)
            }
        }
        ConfigManager.setAllowedList(allowedList)
        ConfigManager.setFrontendId(config.sid ?: "")
        ConfigManager.setUrlConfigs(config.tradeAndCompareUrlConfigs ?: emptyList())
    }

    fun loadRnConfig() {
        doAsync { fetchRnConfig(this) }
    }

    private fun fetchRnConfig(ctx: AsyncContext) {
        ConfigManagerDataHelper.setRnConfigFromAsset()
        val url = if (AppServiceHelper.isDebug()) {
            "${AppEnvironment.getStaticConfigHost()}/app/json/rn_config_developer.json"
        } else {
            "${AppEnvironment.getStaticConfigHost()}/app/json/rn_config.json"
        }
        // The flag passed to setRemoteConfigs is true, and only non-empty maps reach it.
        RetrofitManager.getService(MainService::class.java).getRnConfig(url)
            .subscribeOn(Schedulers.io())
            .map { stringMap ->
                if (stringMap.isNotEmpty()) {
                    ConfigManager.setRemoteConfigs(stringMap, true)
                }
            }
            .doOnError { it.printStackTrace() }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getRnConfigk "))
    }

    /**
     * The two Dispatcher inits and StdIDUtils.init run synchronously. The loaders only start
     * requests, so setInitFinished(true) runs before any config response has been applied.
     */
    fun initialize(context: Context) {
        Dispatcher.getDispatcher().initDataReportSdk()
        Dispatcher.getDispatcher().initRiskControl()
        loadAppConfig()
        loadPreSaleConfig()
        loadLanguageConfigAsync()
        StdIDUtils.init(context)
        loadRnConfig()
        ReactNativeConfigHelper.getInstance().fetchAppConfig()
        AppServiceHelper.setInitFinished(true)
    }
}
