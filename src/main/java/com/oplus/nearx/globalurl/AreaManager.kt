/*
 * Holds process-wide settings set by init and hands out one AreaContext per distinct AreaBuildInfo
 * key. getAreaContext returns null until init has stored a context. After that, it builds a
 * controller from the info and looks up or creates its AreaContext under a lock. Cache keys are
 * also kept in a HashSet, which holds them strongly.
 */
package com.oplus.nearx.globalurl

import android.content.Context
import com.oplus.common.LogLevel
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.Env
import com.oplus.nearx.cloudconfig.util.LogUtils
import com.oplus.nearx.globalurl.entity.AreaBuildInfo
import com.oplus.nearx.globalurl.entity.ManagerBuildInfo
import com.oplus.nearx.globalurl.statu.Utils
import java.util.WeakHashMap

/**
 * Desc: 工具管理类
 */
object AreaManager {
    /**
     * AreaContext缓存,提供给外部获取
     */
    private val contextCache = WeakHashMap<AreaBuildInfo, AreaContext>()
    private val contextKeys = HashSet<AreaBuildInfo>()

    /**
     * Log输出级别
     */
    var logLevel: LogLevel? = null
        private set

    /**
     * 生产环境
     */
    var env: Env? = null
        private set

    /**
     * 上下文
     */
    @Volatile
    var context: Context? = null
        private set
    private var initialized = false

    /**
     * 网络是否可用
     */
    var networkAvailable = true
        private set

    private fun getOrCreateContext(cloudConfigCtrl: CloudConfigCtrl): AreaContext? {
        synchronized(AreaManager::class.java) {
            // The first element of productVersion() is the product id. If it is null or empty, an
            // error is logged and null is returned.
            val productId = cloudConfigCtrl.productVersion().first
            return if (!productId.isNullOrEmpty()) {
                // The key comes from the controller's product id and statisticsMap, not from the
                // info passed to getAreaContext.
                val info = AreaBuildInfo(productId, cloudConfigCtrl.statisticsMap)
                // Infos that are equal by AreaBuildInfo equality share one AreaContext. Each key
                // is also held in contextKeys, so its entry stays in the cache.
                if (!contextCache.containsKey(info)) {
                    AreaContext(cloudConfigCtrl).run {
                        contextCache[info] = this
                        contextKeys.add(info)
                        this
                    }
                } else {
                    // getValue does not throw here, because the key was just found under the same
                    // lock and contextKeys keeps it reachable.
                    contextCache.getValue(info)
                }
            } else {
                LogUtils.e(LogUtils.debugger, "AreaManager", "传入云控实例ProductId为空")
                null
            }
        }
    }

    fun getAreaContext(info: AreaBuildInfo): AreaContext? {
        // context is non-null only after init, so this check is what enforces calling init first.
        return if (context != null) {
            getOrCreateContext(Utils.buildCloudConfigCtrl(info))
        } else {
            LogUtils.e(
                    LogUtils.debugger,
                    "AreaManager",
                    "AreaManager未初始化!! 请先完成AreaManager init初始化"
            )
            null
        }
    }

    /**
     * 初始化
     */
    fun init(infoManager: ManagerBuildInfo) {
        logLevel = infoManager.logLevel
        env = infoManager.env
        // The application context of the passed Context is stored, not the Context itself.
        context = infoManager.context.applicationContext
        initialized = true
    }

}
