/*
 * Downloads one offline package for an appId, then installs it, reporting the outcome to an
 * IOfflinePkgDownloadCallback. startDownload picks the patch or full url and prepares a fresh
 * ".cache" file under the package directory. It then hands both to ServerContainer.downloader with
 * itself as the IDownloadCallback. The downloader's success and failure callbacks are moved onto
 * the main dispatcher. A successful full download is moved to its versioned resource file and
 * passed to OfflinePkgInstaller. A failed patch download clears the package's database rows and
 * restarts as a full download by changing mDownloadParam in place.
 */
package com.braratra.offlinepkg.core

import android.text.TextUtils
import com.braratra.offlinepkg.core.callback.IOfflinePkgDownloadCallback
import com.braratra.offlinepkg.db.OfflinePkgDatabase
import com.braratra.offlinepkg.entity.DownloadParam
import com.braratra.offlinepkg.entity.TraceBean
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.service.download.IDownloadCallback
import com.braratra.offlinepkg.utils.FileUtils
import com.braratra.offlinepkg.utils.OfflinePkgResUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfflinePkgDownloader(
    private val mAppId: String,
    private val mDownloadParam: DownloadParam,
    private val mOfflinePkgDownloadCallback: IOfflinePkgDownloadCallback
) : IDownloadCallback {

    private val tag = "OfflinePkgDownloader"

    /**
     * pkgId is read once at construction and names both the download directory and the resource
     * file.
     */
    private val pkgId: Int = mDownloadParam.pkgId


    /**
     * start download
     */
    fun startDownload() {
        ServerContainer.logger.d(tag, "start download! params: $mDownloadParam")
        val url = if (mDownloadParam.isPatch) mDownloadParam.patchUrl else mDownloadParam.url
        // The save path is prepared before the url is checked, so any old cache file is deleted
        // even when the download then fails with 1002.
        val path = getSavePath(url)
        if (TextUtils.isEmpty(url)) {
            onDownloadFail(1002, "url is null", null)
            return
        }
        if (TextUtils.isEmpty(path)) {
            onDownloadFail(1003, "path is null", null)
            return
        }
        // Both values were checked as non-empty just above, so the non-null assertions hold.
        ServerContainer.downloader.download(url!!, path!!, this)
    }

    /**
     * get full download path
     */
    private fun getSavePath(url: String?): String? {
        // A failed mkdirs returns null, which startDownload reports as error 1003.
        val rootPath: File = OfflinePkgResUtils.getPkgDir(mAppId, pkgId)
        if (!rootPath.exists()) {
            val createResult = rootPath.mkdirs()
            if (!createResult) {
                ServerContainer.logger.e(tag, "getSavePath, create rootPath failed, rootPath:  $rootPath")
                return null
            }
        }
        // The file name is the url's last path segment plus ".cache". For example,
        // ".../v2/pkg.zip" becomes "pkg.zip.cache".
        val downFileName = String.format("%s.cache", url?.substring(url.lastIndexOf('/') + 1))
        val cacheFile = File(rootPath, downFileName)
        // Any file left by an earlier attempt is removed so the download starts from an empty
        // target.
        FileUtils.deleteFile(cacheFile)
        ServerContainer.logger.d(tag, "getSavePath,  cache file path:${cacheFile.absolutePath}")
        return cacheFile.absolutePath
    }

    /**
     * fallback to full download
     */
    private fun fallbackToFullDownload() {
        ServerContainer.logger.w(tag, "downloadFullRes, download patch failed and try to download full pkg!")
        // 设置为非patch下载
        mDownloadParam.isPatch = false
        mDownloadParam.patchUrl = null
        mDownloadParam.oldVersion = null
        startDownload()
    }


    /**
     * install full package
     */
    private fun installFullPackage(downloadFile: File) {
        // The resource file depends on appId, pkgId and version, and any existing copy is deleted
        // before the move.
        val resFile: File = OfflinePkgResUtils.getResFile(mAppId, pkgId, mDownloadParam.version)
        FileUtils.deleteFile(resFile)
        // Only a successful move reaches the installer. A failed move yields code 2001 without
        // installing.
        val traceBean = if (FileUtils.moveFile(downloadFile, resFile)) {
            // 安装
            OfflinePkgInstaller.install(mAppId, pkgId, mDownloadParam.md5, resFile.absolutePath)
        } else {
            TraceBean.create(2001, "res file move failed! src: $downloadFile, dest: $resFile")
        }
        // 3100 is the code saveToDb returns on success. Any other code deletes both files and
        // reports the installer's code and message.
        if (traceBean.code == 3100) {
            mOfflinePkgDownloadCallback.onSuccess(resFile)
        } else {
            FileUtils.deleteFile(resFile)
            FileUtils.deleteFile(downloadFile)
            mOfflinePkgDownloadCallback.onFail(traceBean.code, traceBean.msg, null)
        }
    }

    /**
     * patch download success
     */
    private fun onPatchDownloadFinished(downloadFile: File) {
        ServerContainer.logger.i(tag, "onPatchDownloadFinished. but not support patch now!")
    }




    /**
     * Download fail
     */
    override fun onDownloadFail(errorCode: Int, errorMsg: String, e: Exception?) {
        // The work is posted to the main dispatcher, so the callback and the fallback download
        // start from the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            ServerContainer.logger.e(
                tag,
                "onDownloadFail isPatch:${mDownloadParam.isPatch}, errorCode:" +
                        "$errorCode, errorMsg:$errorMsg, e:${e?.message}"
            )
            mOfflinePkgDownloadCallback.onFail(errorCode, errorMsg, e)

            // clearOfflinePkg db data
            try {
                // Database errors are caught and logged, so the patch fallback below still runs.
                OfflinePkgDatabase.getInstance()?.offlinePkgResRecordDao()?.clearOfflinePkg(mAppId, pkgId)
            } catch (e: Exception) {
                ServerContainer.logger.e(tag, "onDownloadFail, clearOfflinePkg failed, e:${e.message}")
            }

            // isPatch is checked after the caller's onFail, so a failed patch reports a failure
            // first and then starts the full download.
            if (mDownloadParam.isPatch) {
                fallbackToFullDownload()
            }
        }
    }



    /**
     * Download Success
     *
     * @param downloadFile Download File
     */
    override fun onDownloadSuccess(downloadFile: File) {
        // Patch and full results both go through the main dispatcher, and the patch branch only
        // logs.
        CoroutineScope(Dispatchers.Main).launch {
            ServerContainer.logger.d(
                tag,
                "onDownloadSuccess downloadFile: $downloadFile, isPatch:${mDownloadParam.isPatch}"
            )
            // patch与全量分开处理
            if (mDownloadParam.isPatch) {
                onPatchDownloadFinished(downloadFile)
            } else {
                installFullPackage(downloadFile)
            }
        }
    }
}
