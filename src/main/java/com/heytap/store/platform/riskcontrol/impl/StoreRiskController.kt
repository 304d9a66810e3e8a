/*
 * Wraps the device-security SDK's NTESCSDevice behind one lazily created shared controller. init
 * stores the config and initializes the SDK once, and only a successful init sets the flag that
 * both token getters check first. getTokenSync reads device.token, moving to a single-thread
 * executor when called on the main thread, while getTokenAsync goes through the SDK's callback
 * request. Both paths end in handleResult, which maps the SDK result onto the caller's callback.
 */
package com.heytap.store.platform.riskcontrol.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.heytap.store.platform.riskcontrol.StoreRiskConfig
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.netease.mobsec.xs.NTESCSConfig
import com.netease.mobsec.xs.NTESCSDevice
import com.netease.mobsec.xs.network.Result
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StoreRiskController private constructor() {

    /**
     * Set only by the result of initSdkClient in init; once true, later init calls skip SDK
     * initialization.
     */
    private var initialized = false


    private val device = NTESCSDevice.get()

    private var config: StoreRiskConfig? = null

    private var sdkConfig: NTESCSConfig? = null

    companion object {
        val instance: StoreRiskController by lazy{
            StoreRiskController()
        }
    }

    /**
     * Both public getters call this first, so a missing init is thrown to their caller instead of
     * reported through the callback.
     */
    private fun checkInitialized() {
        if (!initialized || config == null) {
            throw IllegalAccessException("riskcontrol must be init first!!!")
        }
    }

    private fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * A null result gives 1002. Code 200 succeeds with true, and any code other than 200 or 201
     * fails with that code. For example, code 201 with isNeedOfflineData false calls
     * onResultFail(201).
     */
    private fun handleResult(result: Result?, callBack: StoreRiskTokenCallBack?) {
        if (result == null) {
            callBack?.onResultFail(1002)
            return
        }
        when (result.code) {
            200 -> {
                callBack?.onResultSuccess(result.code, true, result.token)
            }
            // token built from offline data
            201 -> {
                // The non-null assertion relies on checkInitialized having run in the public
                // getter that led here.
                if (config!!.isNeedOfflineData) {
                    callBack?.onResultSuccess(result.code, false, result.token)
                } else {
                    callBack?.onResultFail(result.code)
                }
            }
            else -> {
                callBack?.onResultFail(result.code)
            }
        }
    }

    @get:JvmName("mainHandlerValue")
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val threadPools by lazy {
        Executors.newSingleThreadExecutor()
    }

    private fun getMainHandler(): Handler {
        return mainHandler
    }

    private fun getThreadPool(): ExecutorService {
        return threadPools
    }


    private fun fetchToken(
        callBack: StoreRiskTokenCallBack
    ) {
        // Reports 1003 through the callback instead of throwing.
        if (!initialized) {
            callBack.onResultFail(1003)
            return
        }
        device.getToken {
            handleResult(it, callBack)
        }
    }

    /**
     * Without an option config, a null or empty channel selects the two-argument init. With an
     * option config, the channel is passed as is, even when empty.
     */
    private fun initSdkClient(context: Context, config: StoreRiskConfig): Boolean {
        buildSdkConfig()
        return if (sdkConfig == null) {
            if (config.channel.isNullOrEmpty()) {
                device.init(
                    context.applicationContext,
                    config.appId
                )
            } else {
                device.init(
                    context.applicationContext,
                    config.appId,
                    config.channel
                )
            }
        } else {
            device.init(
                context.applicationContext,
                config.appId, config.channel, sdkConfig
            )
        }

    }

    /**
     * Reads the config that init has just stored, not a parameter. A null optionConfig leaves
     * sdkConfig unchanged, and a cacheTime of 0 skips setCacheTime.
     */
    private fun buildSdkConfig() {
        config?.optionConfig?.let {
            val config = NTESCSConfig()
            config.setUrl(it.url)
            config.setTimeout(it.timeout)
            if (it.cacheTime != 0) {
                config.setCacheTime(it.cacheTime)
            }
            this.sdkConfig = config
        }
    }

    /**
     * 异步获取token
     */
    fun getTokenAsync(
        callBack: StoreRiskTokenCallBack
    ) {
        checkInitialized()
        // Off the main thread, the request is posted to the main looper before fetchToken runs.
        if (!isMainThread()) {
            getMainHandler().post {
                fetchToken(callBack)
            }
        } else {
            device.getToken {
                fetchToken(callBack)
            }
        }
    }

    /**
     * 主动同步获取token
     */
    fun getTokenSync(callBack: StoreRiskTokenCallBack) {
        checkInitialized()
        // On the main thread, the read runs on the executor's worker, so the callback fires there;
        // otherwise it fires on the caller's thread.
        if (isMainThread()) {
            getThreadPool().execute{
                handleResult(device.token, callBack)
            }
        } else {
            handleResult(device.token, callBack)
        }
    }

    fun init(context: Context, config: StoreRiskConfig): Boolean {
        // Replaced on every call, so a later init changes the offline-data rule in handleResult
        // without reinitializing the SDK.
        this.config = config
        if (!initialized) {
            initialized = initSdkClient(context, config)
        }
        return initialized
    }

}
