/*
 * Unzips an offline package into its work directory, taking the zip from PackageInfo.localPath or
 * else FileUtils.getPackageFilePath. A memory check, the unzip result and any exception decide the
 * Boolean result, and each outcome is reported through OfflinePackReportUtil and logged, with
 * success using reportStatusIfEnabled; isAssets is not read here.
 */
package com.heytap.store.web.impl

import android.content.Context
import android.text.TextUtils
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.iInterface.PackageInstaller
import com.heytap.store.web.utils.FileUtils
import com.heytap.store.web.utils.OfflinePackReportUtil
import com.heytap.store.web.utils.OfflinePkgLogUtils
import unnamed.MemoryUtil

/**
 * description ：解压任务逻辑处理类
 */
class PackageInstallerImpl(private var context: Context) : PackageInstaller {
    override fun install(packageInfo: PackageInfo?, isAssets: Boolean): Boolean {
        var success = false
        try {
            // An empty or missing localPath, including a null packageInfo, falls back to the path
            // FileUtils derives.
            val zipPath = if (TextUtils.isEmpty(packageInfo?.localPath)) {
                FileUtils.getPackageFilePath(context, packageInfo)
            } else {
                packageInfo?.localPath ?: ""
            }
            val isAvailMemOutOfRange = MemoryUtil.isAvailMemOutOfRange(context)
            // When MemoryUtil.isAvailMemOutOfRange returns false, the unzip is skipped and install
            // returns false.
            if (!isAvailMemOutOfRange){
                //内存不足不进行解压
                OfflinePackReportUtil.reportStatus("install",
                    "内存不足解压失败 ${packageInfo?.filename}", packageInfo)
                OfflinePkgLogUtils.log("内存不足解压失败 ${packageInfo?.filename}")
                return false
            }
            val unzipped = FileUtils.unzip(zipPath, FileUtils.getWorkDirPath(context, packageInfo))
            if (!unzipped) {
                OfflinePackReportUtil.reportStatus("install",
                    "解压离线包失败 ${packageInfo?.filename}", packageInfo)
                OfflinePkgLogUtils.log("解压离线包失败 ${packageInfo?.filename}")
                return false
            }
            OfflinePackReportUtil.reportStatusIfEnabled("install",
                "解压离线包成功 ${packageInfo?.filename}", packageInfo)
            OfflinePkgLogUtils.log("解压离线包成功 ${packageInfo?.filename}")
            success = unzipped
        } catch (e: Exception) {
            OfflinePackReportUtil.reportStatus("install",
                "解压离线包异常 ${e.message}", packageInfo)
            OfflinePkgLogUtils.log("解压离线包异常 ${e.message}")
        }
        return success
    }
}
