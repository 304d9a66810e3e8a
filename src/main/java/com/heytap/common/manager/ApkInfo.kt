package com.heytap.common.manager

import android.content.Context
import com.heytap.common.Logger
import com.heytap.common.iinterface.IApkInfo

/** The app's package name and version name, read from the package manager. */
class ApkInfo(private val context: Context, private val logger: Logger?) : IApkInfo {

    override fun packageName(): String = context.packageName

    override fun appVersion(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        logger?.warn("ApkInfo", "no version name: $e")
        ""
    }
}
