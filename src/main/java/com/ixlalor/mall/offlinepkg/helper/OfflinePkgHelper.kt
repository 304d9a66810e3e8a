/*
 * Sets up two offline web package managers and serves web view requests from them. initialize runs
 * once: it picks a config URL by app type, builds an OfflinePkgConfig on a background thread, then
 * starts OffLinePackageManager on the UI thread. When that manager reports success, its config is
 * kept in shared state. If that config is in config-only mode and this is the first request,
 * OfflinePkgManager is also configured and asked for package info. getOfflineResponse reads the
 * shared config and asks OfflinePkgManager first, then OffLinePackageManager; the remaining
 * methods forward pause, resume and load-time reports.
 */
package com.ixlalor.mall.offlinepkg.helper

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.activity.ComponentActivity
import com.heytap.store.base.core.util.AsyncContext
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.iInterface.OfflineConfigCallback
import com.heytap.store.web.manager.OffLinePackageManager
import com.heytap.store.web.utils.OfflinePackReportUtil
import com.ixlalor.mall.offlinepkg.OfflineHttpEngine
import com.ixlalor.mall.offlinepkg.impl.DataStoreImpl
import com.ixlalor.mall.offlinepkg.impl.ParamProviderImpl
import com.ixlalor.mall.offlinepkg.impl.ReporterImpl
import com.ixlalor.mall.offlinepkg.impl.ReporterImplOversea
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.dispatcher.Dispatcher
import com.braratra.offlinepkg.OfflinePkgManager
import com.braratra.offlinepkg.utils.XORUtils

object OfflinePkgHelper {
    private const val TAG = "OfflineSDK_OfflinePkgHelper"
    /**
     * Set only by the success callback and null until then; getOfflineResponse treats null as
     * switched on.
     */
    private var config: OfflinePkgConfig? = null
    /**
     * Set as soon as async setup starts, not when it succeeds, so a later initialize call returns
     * early even if setup failed.
     */
    private var initialized = false

    // 初始化包管理器
    private fun initPkgManager(context: Context) {
        // Only appType 0, 1 and 2 map to an encoded host; any other value leaves an empty string.
        val encrypedHost = when (Dispatcher.getDispatcher().appType) {
            0 -> "`||x{2''elx%}xozilm%af&`mq|ixegjadm&kge"
            1 -> "`||x{2''elx%}xozilm%nz&`mq|ixegjadm&kge"
            2 -> "`||x{2''elx%}xozilm%{o&`mq|ixegjadm&kge"
            else -> ""
        }
        // Production, non-China environment with this module's parameter provider, reporter and
        // HTTP engine; the host is decoded only at this point.
        val config = OfflinePkgManager.ConfigBuilder()
            .setDebug(AppServiceHelper.isDebug())
            .setEnable(true)
            .setEnvProduct(true)
            .setEnvChina(false)
            .setParamProvider(ParamProviderImpl())
            .setReporter(ReporterImpl())
            .setHttpEngine(OfflineHttpEngine())
            .setBaseUrl(XORUtils.decode(encrypedHost))
            .build()
        OfflinePkgManager.init(context, config)
        // Runs after init so the request goes through the manager just configured.
        requestPkgInfo()
    }

    /**
     * 异步加载配置
     */
    private fun initOfflinePkgOversea(context: Context) {
        // Each of appType 0, 1 and 2 reads its own config file under the release host; other
        // values leave the URL empty.
        val configUrl = when (Dispatcher.getDispatcher().appType) {
            0 -> AppServiceHelper.getReleaseConfigHost() + "/web/release/offline/oneplus_store_offline_config_in.json"
            1 -> AppServiceHelper.getReleaseConfigHost() + "/web/release/offline/oneplus_store_offline_config_eu.json"
            2 -> AppServiceHelper.getReleaseConfigHost() + "/web/release/offline/oneplus_store_offline_config_ap.json"
            else -> ""
        }
        // The config is built off the UI thread; buildOverseaConfig switches back to the UI thread
        // before starting the manager.
        doAsync {
            buildOverseaConfig(context, configUrl, this)
        }
    }

    /**
     * 构建海外版配置
     */
    private fun buildOverseaConfig(context: Context, configUrl: String, asyncContext: AsyncContext) {
        val duid = AppServiceHelper.getDuid()
        val uuid = AppServiceHelper.getUuid(context)
        // A null store view code becomes an empty string, so the builder never gets null.
        val config = OfflinePkgConfig.Builder(AppServiceHelper.getStoreViewCode() ?: "", AppServiceHelper.getVersionCode(), configUrl)
            .withDebug(AppServiceHelper.isDebug())
            .withVersionName(AppServiceHelper.getVersionName()).withDuid(duid).withUuid(uuid)
            .withReporter(ReporterImplOversea())
            .withDataStore(DataStoreImpl())
            .build()
        runOnUiThread {
            startOfflineManager(context, config)
        }
    }

    // 初始化离线包管理器
    private fun startOfflineManager(context: Context, config: OfflinePkgConfig) {
        // The context must be a ComponentActivity or this cast throws, so initialize must be given
        // an activity.
        OffLinePackageManager.initialize(context as ComponentActivity, config, object : OfflineConfigCallback {
            override fun onSuccess(config: OfflinePkgConfig?) {
                OfflinePkgHelper.config = config
                // The second manager is set up only when the config is in config-only mode and
                // this is the first request; otherwise the config is just stored.
                if (config?.onlyGetConfig == true && config.isFirstRequest == true) {
                    initPkgManager(context)
                }
                LogUtils.log(TAG, "ConfigCallback onSuccess isFirstRequest : ${config?.isFirstRequest}")
            }

            override fun onFail() {
                LogUtils.log(TAG, "ConfigCallback onFail")
            }
        })
    }

    /**
     * 获取离线响应
     */
    fun getOfflineResponse(webResourceRequest: WebResourceRequest): WebResourceResponse? {
        // A null config, before the callback succeeds, is not equal to false, so lookups go ahead.
        if (config?.openOfflineSwitch == false) {
            LogUtils.log(TAG, "离线包未开启")
            return null
        }
        // OffLinePackageManager is asked only when OfflinePkgManager returns null.
        val response = OfflinePkgManager.getOfflineResponse(webResourceRequest)
            ?: OffLinePackageManager.getResource(webResourceRequest)
        // Adds a wildcard CORS header when the response has a header map, so pages can read
        // offline resources across origins.
        response?.responseHeaders?.put("Access-Control-Allow-Origin", "*")
        return response
    }

    /**
     * 初始化离线包功能
     */
    fun initialize(context: Context) {
        LogUtils.log(TAG, "init...")
        if (initialized) {
            LogUtils.log(TAG, "OfflinePkgHelper is already init")
            return
        }
        // Setup continues asynchronously; this returns before any config has loaded.
        initOfflinePkgOversea(context)
        initialized = true
    }

    /**
     * Pausing releases OffLinePackageManager; resumeUpdates refreshes its status and does not
     * rerun initialize.
     */
    fun pauseUpdates() {
        OffLinePackageManager.release()
    }

    fun resumeUpdates() {
        OffLinePackageManager.refreshOfflineStatus()
    }

    /**
     * 请求离线包信息
     */
    fun requestPkgInfo() {
        OfflinePkgManager.reqOfflinePkgInfo()
    }


    /**
     * 上报性能数据 FCP 与 LCP
     */
    fun reportFcpAndLcp(url: String?, fcp: Long, lcp: Long) {
        LogUtils.log(TAG, "setWebFcpAndLcpReport url= $url  fcp=$fcp  lcp=$lcp")
        OfflinePackReportUtil.reportLoadTime(url, fcp, lcp)
    }

    /**
     * 上报网页加载耗时数据
     */
    fun reportWebLoadTime(
        url: String?,
        loadTime: Long,
        isUserOffline: Boolean,
        offlineCount: Int,
        tag: Any,
    ) {
        // Only the URL and offline fields are logged; loadTime and tag go straight to the report.
        LogUtils.log(
            TAG,
            "webLoadTimeReport url= $url  isUserOffline=${isUserOffline}  offlineCount=${offlineCount}"
        )
        OfflinePackReportUtil.recordWebViewInit(url, loadTime, isUserOffline, offlineCount, tag)
    }

}
