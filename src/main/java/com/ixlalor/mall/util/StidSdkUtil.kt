/*
 * Obtains a device GUID, preferring the app service's value and falling back to StdIDSDK, and
 * hands it to a callback. getGuid answers at once from the cached field when it is non-blank;
 * otherwise it runs requestGuid inside doAsync. requestGuid is synchronized, so concurrent first
 * requests run one after another and the SDK init flag is touched by only one caller at a time. It
 * stores what it finds in the shared volatile field before invoking the callback.
 */
package com.ixlalor.mall.util

import com.heytap.store.base.core.util.AsyncContext
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.app.service.IAppService
import com.ixlalor.mall.config.BuildConfig
import com.oplus.stdid.sdk.StdIDSDK

/**
 * <p>获取guid，优先使用应用服务的guid，其次使用StdIDSDK</p>
 */
object StidSdkUtil {
    private var sdkInitialized = false
    @Volatile
    private var guid: String? = ""
    private val appService: IAppService? =
        HTAliasRouter.instance.getService(IAppService::class.java)
    @Synchronized
    private fun requestGuid(
        function: (guid: String) -> Unit,
        context: AsyncContext
    ) {
        var temp = 0
        // 应用服务有Guid就直接返回，最多等待3秒
        if (appService != null) {
            // Polls every 100 ms, with temp counting elapsed milliseconds, so there are at most 30
            // sleeps (3000 / 100) before it gives up and reads whatever the service returns.
            while (appService!!.getGuid().isBlank() && temp < 3000) {
                Thread.sleep(100)
                temp += 100
            }
        }
        guid = appService?.getGuid()
        if (guid.isNullOrBlank()) {
            // The SDK is initialised once per process, and only on the first call that reaches
            // this fallback.
            if (!sdkInitialized) {
                StdIDSDK.init(ContextGetterUtils.instance.getAppContext())
                StdIDSDK.setDebug(BuildConfig.DEBUG)
                sdkInitialized = true
            }
            if (StdIDSDK.isSupported()) {
                guid = StdIDSDK.getGUID(ContextGetterUtils.instance.getAppContext())
                LogUtils.i("StidSdkUtil.getGuid---StdIDSDK", guid ?: "")
            }
        } else {
            LogUtils.i("StidSdkUtil.getGuid---appService", guid ?: "")
        }
        // When both sources fail the callback gets "", and because a blank value is not treated as
        // cached, the next getGuid call repeats the whole lookup.
        function(guid ?: "")
    }

    fun getGuid(callBack: (guid: String) -> Unit) {
        // 没有缓存的guid时异步获取
        if (guid.isNullOrBlank()) {
            doAsync {
                requestGuid(callBack, this)
            }
        } else {
            callBack(guid ?: "")
        }
    }
}
