/*
 * Installs a downloaded package archive and registers its resources. install checks the archive's
 * MD5 and unzips it into a "<pkgId>.tmp" staging directory. It then confirms the staged
 * manifest.json lists contents. Only then does it move the staged tree onto "<root><pkgId>".
 * saveToDb reads the manifest again from the final directory, fills in each record's ids, inserts
 * the records into the database and adds them to OfflinePkgCacheManager. Each outcome is returned
 * as a TraceBean whose code tells the caller what happened, with 3100 meaning success.
 */
package com.braratra.offlinepkg.core

import android.text.TextUtils
import com.google.gson.Gson
import com.braratra.offlinepkg.db.OfflinePkgDatabase
import com.braratra.offlinepkg.entity.ManifestEntity
import com.braratra.offlinepkg.entity.TraceBean
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.utils.FileUtils
import com.braratra.offlinepkg.utils.OfflinePkgResUtils
import java.io.File
import java.io.IOException

class OfflinePkgInstaller {

    companion object {

        private const val TAG = "OfflinePkgInstaller"

        /**
         * check MD5
         *
         * @param path File Path
         * @param md5 MD5 value
         * @return md5 check result
         */
        private fun checkMd5(path: String?, md5: String?): Boolean {
            // A missing file fails the check before any hashing.
            val download = File(path)
            if (!download.exists()) {
                ServerContainer.logger.d(TAG, "checkMd5 file path:$path is not exist")
                return false
            }
            val fileMd5 = FileUtils.md5(download)
            // TextUtils.equals treats two nulls as equal and a single null as unequal.
            val result = TextUtils.equals(fileMd5, md5)
            if (!result) {
                ServerContainer.logger.e(TAG, "checkMd5，false！ md5:$md5  fileMd5:$fileMd5.  path:$path")
            }
            return result
        }

        /**
         * Check that the unpacked manifest can be read and has contents.
         *
         * @return null when usable, else the failure result
         */
        private fun checkManifest(parentPath: String): TraceBean? {
            // The check returns null when the manifest is usable. An empty file gives 3004, no
            // contents give 3003, and any exception, including bad JSON, gives 3005.
            return try {
                val manifestJson = FileUtils.readText("$parentPath/manifest.json")
                if (TextUtils.isEmpty(manifestJson)) {
                    return TraceBean.create(3004, "manifest is null, parentPath:  $parentPath")
                }
                val manifestEntity = Gson().fromJson(manifestJson, ManifestEntity::class.java)
                if (manifestEntity.contents.isNullOrEmpty()) {
                    TraceBean.create(3003, "manifest is parse json, entity is null")
                } else null
            } catch (th: Throwable) {
                TraceBean.create(3005, "save2Db failed! ${th.message}")
            }
        }

        /**
         * Save to DB
         *
         * @return insert result
         */
        private fun saveToDb(appId: String, parentPath: String): TraceBean {
            // The manifest is parsed again here, from the final directory rather than the staging
            // one.
            try {
                val manifestJson = FileUtils.readText("$parentPath/manifest.json")
                if (TextUtils.isEmpty(manifestJson)) {
                    return TraceBean.create(3004, "manifest is null, parentPath:  $parentPath")
                }

                val manifestEntity = Gson().fromJson(manifestJson, ManifestEntity::class.java)
                val list = manifestEntity.contents
                // With no contents the whole package directory is deleted and 3003 is returned.
                if (list.isNullOrEmpty()) {
                    FileUtils.deleteDir(parentPath)
                    return TraceBean.create(3003, "manifest is parse json, entity is null")
                }
                // 给集合中元素赋值，属性补齐
                list.forEach {
                    it.appId = appId
                    it.id = manifestEntity.id
                    it.pkgId = manifestEntity.pkgId
                    it.pkgVersion = manifestEntity.version
                }

                ServerContainer.logger.d(TAG, "save2Db, manifestEntity:$manifestEntity")
                // 表数据插入
                try {
                    // An insert failure is only logged. The records still go into the cache, and
                    // 3100 is still returned.
                    OfflinePkgDatabase.getInstance()?.offlinePkgResRecordDao()
                        ?.insertAllOfflineRecord(appId, manifestEntity.pkgId, list)
                } catch (e: Exception) {
                    ServerContainer.logger.e(TAG, "save2Db, insertAllOfflineRecord failed, e:${e.message}")
                }
                // 将数据放入缓存
                OfflinePkgCacheManager.getInstance().addCache(appId, list)
                return TraceBean.create(3100, "success to save db!")
            } catch (th: Throwable) {
                return TraceBean.create(3005, "save2Db failed! ${th.message}")
            }
        }

        /**
         * install
         *
         * @param pkgId
         * @param md5 MD5
         * @param path File Path
         *
         * @return Install Result
         */
        fun install(appId: String, pkgId: Int, md5: String, path: String): TraceBean {

            // The archive must match the expected MD5 before anything is unpacked.
            if (!checkMd5(path, md5)) {
                return TraceBean.create(3001, "MD5 check failed")
            }

            val destPath: String = OfflinePkgResUtils.getResRootPath() + pkgId
            val stagePath = "$destPath.tmp"
            // The staging directory is recreated first, so files from an earlier failed attempt
            // cannot mix into this unzip.
            FileUtils.recreateDir(File(stagePath))
            val result = try {
                val isUpZipSuccess = OfflinePkgResUtils.unzip(path, stagePath)
                ServerContainer.logger.d(TAG, "upZip isUpZipSuccess:$isUpZipSuccess, path:$path")
                // Failures from the unzip and from the manifest check share one path: the staging
                // directory is deleted and that failure is returned.
                val failure = if (isUpZipSuccess) checkManifest(stagePath) else TraceBean.create(3002, "unzip failed! ")
                if (failure == null) {
                    // The existing install is cleared and its directory removed, then the staged
                    // tree is renamed into its place. The old package stays in place until the new
                    // one has passed the checks.
                    FileUtils.recreateDir(File(destPath))
                    File(destPath).delete()
                    File(stagePath).renameTo(File(destPath))
                    saveToDb(appId, destPath)
                } else {
                    FileUtils.deleteDir(stagePath)
                    failure
                }
            } catch (e: IOException) {
                // An IOException while unzipping or checking also removes the staging directory
                // and maps to 3002.
                FileUtils.deleteDir(stagePath)
                TraceBean.create(3002, "unzip failed! ${e.message}")
            }
            ServerContainer.logger.i(TAG, "install finished! result:$result, pkgId:$pkgId, path:$path")
            return result
        }
    }
}
