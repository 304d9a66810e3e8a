/*
 * Turns an app's remote package config into a list of downloads, and keeps the local records,
 * memory cache and files in step with it. getOfflinePkgConfig fetches the config. On a good
 * response it first checks free space against the summed package sizes. Then getDownloadBeans
 * walks each package: a non-zero status clears it, a matching version with files on disk skips it,
 * and the rest go through createDownloadBean. Every failure path goes through handleConfigFailure,
 * which calls deleteAll before notifying the callback. addLocalCache separately loads the stored
 * records into the memory cache on an IO coroutine.
 */
package com.braratra.offlinepkg.repository

import com.google.gson.reflect.TypeToken
import com.braratra.offlinepkg.core.OfflinePkgCacheManager
import com.braratra.offlinepkg.db.OfflinePkgDatabase
import com.braratra.offlinepkg.db.dao.OfflinePkgResRecordDao
import com.braratra.offlinepkg.db.entity.OfflinePkgResRecord
import com.braratra.offlinepkg.entity.DownloadBean
import com.braratra.offlinepkg.entity.DownloadParam
import com.braratra.offlinepkg.entity.OfflinePkgConfig
import com.braratra.offlinepkg.repository.core.BaseHttpRepository
import com.braratra.offlinepkg.repository.core.OfflinePkgCoreResponse
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.service.http.IHttpCallback
import com.braratra.offlinepkg.service.http.IHttpRequest
import com.braratra.offlinepkg.service.http.IHttpResponse
import com.braratra.offlinepkg.utils.ContextUtils
import com.braratra.offlinepkg.utils.FileUtils
import com.braratra.offlinepkg.utils.OfflinePkgResUtils
import java.io.File
import java.io.IOException
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the offline package config of an app and works out which packages need downloading.
 */
class OfflinePkgRepository : BaseHttpRepository() {

    /**
     * Receives the outcome of getOfflinePkgConfig; a failure here also means the app's cached
     * packages, records and files were already deleted.
     */
    interface IOfflinePkgConfigCallback {
        fun onOfflinePkgConfigFailed(errorMsg: String?)

        /**
         * onOfflinePkgConfigSuccess
         *
         * @param list download beans of the packages that need loading; may be empty
         */
        fun onOfflinePkgConfigSuccess(list: List<DownloadBean>)
    }

    /**
     * Null when the database instance is unavailable; every DAO call then becomes a no-op through
     * ?. and queries yield null, so checkSameVersion sees no record and every valid package is
     * queued for a full download.
     */
    private val recordDao: OfflinePkgResRecordDao? = OfflinePkgDatabase.getInstance()?.recordDao()

    /**
     * createDownloadBean
     * Builds a patch download if supported, otherwise clears the local cache and builds a full download.
     *
     * @param pkgId  pkgId
     * @param offlinePkgResRecord local record of the package, or null
     * @return DownloadBean
     */
    private fun createDownloadBean(
        appId: String,
        pkgId: Int,
        offlineData: OfflinePkgConfig.OfflinePkgData,
        offlinePkgResRecord: OfflinePkgResRecord?
    ): DownloadBean {
        // The bean starts empty, and its msg doubles as the marker of which branch filled it in.
        val bean = DownloadBean()
        val version = offlineData.version
        val baseVersion = offlineData.baseVersion
        val localVersion = offlinePkgResRecord?.pkgVersion
        if (isSupportPatchUpdate(appId, pkgId, baseVersion, localVersion)) {
            try {
                var packageURL = offlineData.url
                val resolver = URI(packageURL)

                // For pkgId 7, local version 3 and remote version 5 this gives
                // "/preload/7/3_5.patch"; the leading slash makes resolve replace the whole path
                // of the config URL, keeping only its scheme and host.
                val patchURLPath = "/preload/%s/%s_%s.patch".format(pkgId, localVersion, version)
                packageURL = resolver.resolve(patchURLPath).toString()
                ServerContainer.logger.d("OfflinePkgRepository", "createDownloadBean, patch pkg url:$packageURL")
                bean.mParam = DownloadParam.create(offlineData, localVersion, packageURL)
                bean.msg = "download patch res"
            } catch (e: Throwable) {
                ServerContainer.logger.e(
                    "OfflinePkgRepository",
                    "createDownloadBean, get patch url error, do full download!",
                    e
                )
            }
        }
        // Comparing against the exact patch message catches both the unsupported case and a failed
        // patch URL build.
        if (bean.msg != "download patch res") {
            ServerContainer.logger.d(
                "OfflinePkgRepository",
                "createDownloadBean, gonna do full download!  now clear all cache first."
            )
            // clear the cached package before a full download
            try {
                // A failure to clear is only logged, so the full download still goes ahead over
                // whatever remains.
                recordDao?.clearOfflinePkg(appId, pkgId)
            } catch (e: Exception) {
                ServerContainer.logger.e(
                    "OfflinePkgRepository",
                    "createDownloadBean, clearOfflinePkg failed, e:" + e.message
                )
            }
            // The full form gets no URL argument, unlike the patch form above.
            bean.mParam = DownloadParam.create(offlineData, localVersion)
            bean.msg = "download full res"
        }
        return bean
    }

    /**
     * Builds the download beans for the packages of the config.
     * Invalid packages are cleared, packages already present in the same version are skipped.
     *
     * @param appId  appId
     * @param list package data of the config
     * @return the download beans
     */
    private fun getDownloadBeans(
        appId: String,
        list: List<OfflinePkgConfig.OfflinePkgData>
    ): List<DownloadBean> {
        val beans = ArrayList<DownloadBean>()
        for (data in list) {
            val pkgId = data.pkgId
            val status = data.status
            // Any non-zero status counts as invalid: the package is cleared and gets no bean, so
            // it is never downloaded.
            if (status != 0) {
                // invalid package, clear cache
                ServerContainer.logger.i(
                    "OfflinePkgRepository", "getDownloadBeans, invalid res, clearCache! " +
                        " appId: " + appId + ", pkgId:" + pkgId + ", status:" + status
                )
                // The clear is guarded on its own so one failing package does not stop the loop
                // over the others.
                try {
                    recordDao?.clearOfflinePkg(appId, pkgId)
                } catch (e: Exception) {
                    ServerContainer.logger.e(
                        "OfflinePkgRepository",
                        "getDownloadBeans, clearOfflinePkg failed, e:" + e.message
                    )
                }
                continue
            }

            // version
            val resourceRecord = recordDao?.queryOfflinePkgResRecord(appId, pkgId)
            // Skips only when the record matches both pkgId and version and the package folder
            // still exists on disk.
            if (checkSameVersion(pkgId, data.version, resourceRecord)) {
                ServerContainer.logger.i(
                    "OfflinePkgRepository", "getDownloadBeans, local version is same as remote version，" +
                        "do not download! " +
                        " appId: " + appId + ", pkgId:" + pkgId
                )
                continue
            }
            // Reached for a missing record, a different version or missing files, so a record of
            // version 3 against config version 5 lands here.
            val bean = createDownloadBean(appId, pkgId, data, resourceRecord)
            ServerContainer.logger.d(
                "OfflinePkgRepository", "getDownloadBeans, add bean!" +
                    " msg:" + bean.msg +
                    ", appId: " + appId + ", pkgId:" + pkgId + ", version:" + data.version
            )
            beans.add(bean)
        }
        // May be empty when every package is invalid or up to date; the caller still treats that
        // as success.
        return beans
    }

    /**
     * Patch updates are not supported; always returns false.
     *
     * @param pkgId  pkgId
     * @param baseVersion config version
     * @param oldVersion     local package version
     */
    @Suppress("UNUSED_PARAMETER")
    private fun isSupportPatchUpdate(appId: String, pkgId: Int, baseVersion: Int, oldVersion: Int?): Boolean {
        ServerContainer.logger.d("OfflinePkgRepository", "isSupportPatchUpdate,  not support patch now, ignore!")
        // Because this returns false, createDownloadBean takes its full-download branch.
        return false
    }

    /**
     * Deletes all caches of the app if the packages need more space than is available.
     */
    private fun checkStorageSpace(offlinePkgDataList: List<OfflinePkgConfig.OfflinePkgData>, appId: String) {
        // Sums the size of every package in the config, including invalid and already up-to-date
        // ones; sizes 100 and 250 need 350.
        var needStorageSize: Long = 0
        for (resPkg in offlinePkgDataList) {
            needStorageSize += resPkg.size
        }

        // A total of zero skips the space check entirely.
        if (needStorageSize != 0L) {
            val hasSpace = OfflinePkgResUtils.hasEnoughSpace(ContextUtils.getContext(), needStorageSize)
            if (!hasSpace) {
                ServerContainer.logger.i("OfflinePkgRepository", "have no enough size, need size is  $needStorageSize")
                // This runs before getDownloadBeans, so after a wipe no records remain and every
                // valid package is queued for a full download.
                deleteAll(appId)
            }
        }
    }

    /**
     * getOfflinePkgConfig
     * Requests the package config and reports the packages to download.
     */
    fun getOfflinePkgConfig(appId: String, url: String, callback: IOfflinePkgConfigCallback) {
        // The outer try only covers exceptions thrown while fetch is called; failures later arrive
        // through onFailure or onResponse.
        try {
            fetch(url, null, object : IHttpCallback {
                override fun onFailure(request: IHttpRequest, e: IOException) {
                    val errorMsg = "http error:" + e.message
                    handleConfigFailure(appId, callback, errorMsg)
                }

                override fun onResponse(request: IHttpRequest, response: IHttpResponse) {
                    if (response.isSuccessful()) {
                        // A parse exception is turned into null so it reaches the same failure
                        // path as a missing body.
                        val responseApiResponse = try {
                            parseResponse(
                                response,
                                object : TypeToken<OfflinePkgCoreResponse<OfflinePkgConfig>>() {}.type
                            ) as OfflinePkgCoreResponse<OfflinePkgConfig>?
                        } catch (e: Exception) {
                            val errorMsg = "fetchObject failed! " + e.message
                            ServerContainer.logger.e(
                                "OfflinePkgRepository",
                                "getPreloadDataConfig, fetchObject fail, msg:$errorMsg"
                            )
                            null
                        }
                        if (responseApiResponse == null) {
                            handleConfigFailure(appId, callback, "responseApiResponse == null")
                            return
                        }
                        ServerContainer.logger.d(
                            "OfflinePkgRepository",
                            "getPreloadDataConfig coreResponse= " + responseApiResponse.toJsonObject()
                        )
                        // This shadows the HTTP response with the parsed config from here on.
                        val response = responseApiResponse.data
                        if (response == null) {
                            handleConfigFailure(appId, callback, "response.data == null")
                            return
                        }
                        val apps = response.pkgs
                        // An empty package list is treated as a failure, so it also wipes
                        // everything stored for the app.
                        if (apps == null || apps.isEmpty()) {
                            handleConfigFailure(appId, callback, "apps list == null")
                            return
                        }
                        checkStorageSpace(apps, appId)
                        val beans = getDownloadBeans(appId, apps)
                        callback.onOfflinePkgConfigSuccess(beans)
                    } else {
                        // Non-success HTTP statuses report only the status message, prefixed with
                        // a colon.
                        val errorMsg = ": " + response.statusMessage()
                        handleConfigFailure(appId, callback, errorMsg)
                    }
                }
            })
        } catch (e: Exception) {
            // If the exception has no message, toString on the null gives the text "null".
            handleConfigFailure(appId, callback, e.message.toString())
        }
    }

    /**
     * The wipe runs before the callback, so the callback sees the app with no cached packages.
     */
    private fun handleConfigFailure(appId: String, callback: IOfflinePkgConfigCallback, errorMsg: String?) {
        deleteAll(appId)
        callback.onOfflinePkgConfigFailed(errorMsg)
    }

    /**
     * deleteAll
     * Clears the memory cache, the records and the files of the app.
     */
    fun deleteAll(appId: String): Boolean {
        // The memory cache is cleared first, so lookups stop finding the app's packages even if
        // the later steps fail.
        OfflinePkgCacheManager.getInstance().clearAllByAppId(appId)
        // The pkgIds must be read before deleteByAppId removes the records, or the package folders
        // below could not be found.
        val pkgIds = try {
            recordDao?.queryOfflinePkgResRecordList(appId)?.map { it.pkgId }
        } catch (e: Exception) {
            ServerContainer.logger.e("OfflinePkgRepository", "deleteAll, query records failed, e:" + e.message)
            null
        }.orEmpty()
        try {
            recordDao?.deleteByAppId(appId)
        } catch (e: Exception) {
            ServerContainer.logger.e("OfflinePkgRepository", "deleteAll, deleteByAppId failed, e:" + e.message)
        }
        val prefilePath = OfflinePkgResUtils.getBasePath()
        // getBasePath() is shared by all apps, so only this app's download folder and the package
        // folders recorded for it are passed to FileUtils.delete.
        var isDelete = FileUtils.delete(prefilePath + "download" + File.separator + appId)
        // Several records can share a pkgId; distinct deletes each folder once.
        for (pkgId in pkgIds.distinct()) {
            // A failed folder marks the result false, but the loop carries on deleting the rest.
            if (!FileUtils.delete(prefilePath + pkgId)) {
                isDelete = false
            }
        }
        ServerContainer.logger.i(
            "OfflinePkgRepository", "deleteAll " +
                "isDelete：" + isDelete + ", appId: " + appId + ", path: " + prefilePath
        )
        // The result reflects only the file deletions; failed record queries or deletes are logged
        // but don't change it.
        return isDelete
    }

    fun addLocalCache(appId: String) {
        // The coroutine runs in a fresh scope tied to no lifecycle; this returns at once, so
        // callers cannot wait for the cache to fill.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = recordDao?.queryOfflinePkgResRecordList(appId)
                // The list is null when the database is unavailable.
                OfflinePkgCacheManager.getInstance().addCache(appId, list)
            } catch (e: Exception) {
                ServerContainer.logger.e(
                    "OfflinePkgRepository",
                    "addLocalCache, queryOfflinePkgResRecordList failed, e:" + e.message
                )
            }
        }
    }

    companion object {
        /**
         * checkSameVersion
         * Whether the local package has the config's version and its files still exist.
         *
         * @param pkgId pkgId
         * @param version  version in the config
         * @param record  local record
         * @return same or not
         */
        private fun checkSameVersion(pkgId: Int, version: Int, record: OfflinePkgResRecord?): Boolean {
            // A missing record means nothing is installed locally, so the package must be
            // downloaded.
            record ?: return false
            val pkgVersion = record.pkgVersion
            // A pkgId mismatch is checked as well as the version, so a record for another package
            // never counts as a match.
            if (pkgId != record.pkgId || version != pkgVersion) {
                ServerContainer.logger.w(
                    "OfflinePkgRepository", "isSaveSameVersion, not same!" +
                        " appId:" + pkgId + ", version:" + version + ", local version:" + pkgVersion
                )
                return false
            }

            // the record matches, but the files may have been removed
            if (!OfflinePkgResUtils.exists(OfflinePkgResUtils.getBasePath() + pkgId)) {
                ServerContainer.logger.w("OfflinePkgRepository", "same version, but file not exists")
                return false
            }
            // Only this outcome makes getDownloadBeans skip the package.
            return true
        }
    }
}
