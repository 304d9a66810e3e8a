/*
 * Builds a CloudConfigCtrl for an AreaBuildInfo's product, taking the environment and log level
 * from AreaManager, with RELEASE and LEVEL_ERROR when those are unset.
 */
package com.oplus.nearx.globalurl.statu

import com.oplus.common.LogLevel
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.Env
import com.oplus.nearx.globalurl.AreaManager
import com.oplus.nearx.globalurl.entity.AreaBuildInfo

/**
 * AreaManager.context must be set before this is called, or the !! throws NullPointerException;
 * the apk build info is applied only when present.
 */
object Utils {
    /** The cloud config controller of the product, with AreaManager's environment and log level. */
    fun buildCloudConfigCtrl(info: AreaBuildInfo): CloudConfigCtrl =
        CloudConfigCtrl.Builder()
            .setProductId(info.productId)
            .setEnv(AreaManager.env ?: Env.RELEASE)
            .setLogLevel(AreaManager.logLevel ?: LogLevel.LEVEL_ERROR)
            .apply { info.apkBuildInfo?.let { setApkBuildInfo(it) } }
            .build(AreaManager.context!!)
}
