/*
 * Resolves which JavaScript bundle each React Native module should run and keeps a cached
 * ReactInstanceManager for each module. loadModule first calls back with the newest local bundle
 * marked complete, unless the load is forced. It then fetches the remote version config. When a
 * newer version is found, it downloads the archive, checks its MD5 against the file name, unzips
 * it, and either patches the asset bundle or takes the full bundle. The per-version flag
 * "<version>_<module>_completed" in EasyDataStore links these steps. It is set to false before a
 * download and to true only after a usable bundle exists, and findLatestCompletedVersion only
 * returns versions whose flag is true. The preload and reload paths use the same lookup to build
 * managers, swap their bundle loaders and restart them. Per-module state is kept in plain maps
 * keyed by module name.
 */
package com.ixlalor.store.react.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactInstanceManagerBuilder
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.shell.MainReactPackage
import com.google.android.gms.common.util.IOUtils
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.AsyncContext
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.ReflectUtil
import com.heytap.store.platform.tools.ToastUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.ixlalor.mall.util.PatchUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.global.VersionContentResponse
import com.ixlalor.store.react.base.entity.RnDataReportEntity
import com.ixlalor.store.react.base.entity.RnLoadType
import com.ixlalor.store.react.base.listener.IDownLoadListener
import com.ixlalor.store.react.base.webview.RNCWebViewPackage
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream

/**
 * React Native 工具类
 */
object ReactNativeUtils {

    data class ReactInstanceManagerState(
        val reactInstanceManager: ReactInstanceManager?,
        val versionCode: Int?,
        val filePath: String?,
        private val preload: Boolean
    )

    /**
     * Counts reloads per module that found no version change. updateReactManager recreates the
     * context once this count has reached 20, which happens on the 21st such reload, and then
     * resets it to 0.
     */
    private val retryCounts = HashMap<String, Int>()
    /**
     * Last real screen width seen per module. preloadModule seeds it and isScreenSizeChanged
     * compares against it and updates it.
     */
    private val screenWidths = HashMap<String, Int>()
    /**
     * Last window width seen per module. preloadModule seeds it with the screen width, so the
     * first isScreenSizeChanged call on a narrower window reports a change.
     */
    private val windowWidths = HashMap<String, Int>()
    /**
     * Set to true the first time preloadModule runs for a module. Nothing here clears it, so each
     * module is preloaded at most once per process.
     */
    private val preloadedFlags = HashMap<String, Boolean>()

    /**
     * Suffix of the EasyDataStore key that marks a downloaded version as installed and usable.
     */
    private val VERSION_COMPLETED = "completed"
    /**
     * Path segment placed between the config host and the config file name in
     * requestVersionConfig.
     */
    private val VERSION_CONFIG_STYLE = "json"

    val loadingStates = ConcurrentHashMap<String, String>()
    /**
     * Module name to preloaded manager state. It is written by createReactInstance, which runs on
     * the UI thread through onBundleDownloaded, and it is handed out as-is by getInstanceStates.
     */
    private val instanceStates = HashMap<String, ReactInstanceManagerState?>()

    /**
     * Returns null when no manager was preloaded for the module.
     */
    fun getReactInstanceState(moduleName: String) = instanceStates[moduleName]

    /**
     * @param moduleName 模块名
     * @param isForceUpload 是否强制更新
     * @param callback rn页面 启动所需的数据回调
     */
    fun loadModule(
        context: Context,
        moduleName: String?,
        isForceUpload: Boolean,
        rnDataReportEntity: RnDataReportEntity?,
        callback: (src: File?, versionCode: Int) -> Unit,
        listener: IDownLoadListener? = null
    ) {
        // The local and config timestamps on the report entity bracket each phase, so the entity
        // records how long each step took.
        rnDataReportEntity?.localVersionStartTime = System.currentTimeMillis()
        // For a non-forced load, the callback may already have run by the time this returns, with
        // the cached bundle or with (null, 0).
        val localVersionCode = prepareVersion(context, moduleName, isForceUpload, callback)
        rnDataReportEntity?.localVersionEndTime = System.currentTimeMillis()
        // A result of -1 means local-assets mode: the callback already got (null, 0), and no
        // config request or download is made.
        if (localVersionCode == -1) return
        rnDataReportEntity?.configRequestStartTime = System.currentTimeMillis()
        // The lambda runs on an RxJava io thread inside the response mapping. processUpdate then
        // decides between downloading, falling back, or doing nothing.
        requestVersionConfig(moduleName, localVersionCode) { newVersionUrl, newVersionCode, isFailed ->
            processUpdate(rnDataReportEntity, isForceUpload, listener, context, localVersionCode, moduleName, callback, newVersionUrl, newVersionCode, isFailed)
        }
    }

    /**
     * Returns -1 in local-assets mode, otherwise the newest completed version or 0. A non-forced
     * call invokes the callback synchronously on the caller's thread before returning.
     */
    fun prepareVersion(
        context: Context,
        moduleName: String?,
        isForceUpload: Boolean,
        callback: (src: File?, versionCode: Int) -> Unit
    ): Int {
        val useLocal = AppServiceHelper.isUseLocalAssetsBundle()
        if (useLocal) {
            // The warning toast is shown only in a non-test build that runs against the production
            // release environment.
            if (!AppServiceHelper.isTest() && AppServiceHelper.isProductionReleaseEnvironment()) {
                ToastUtils.show("请注意，目前使用的是本地bundle文件")
            }
            // A null file with version 0 tells the caller to load the bundle packaged in assets.
            callback.invoke(null, 0)
            return -1
        }
        val localVersionCode = findLatestCompletedVersion(context, moduleName)
        // Forced loads hold back the callback until the update check has run, so they never start
        // on a version that is about to be replaced.
        if (!isForceUpload) {
            invokeBundleCallback(context, localVersionCode, moduleName, callback)
        }
        return localVersionCode
    }

    /**
     * Chooses the outcome of the config check. A non-blank URL with a positive version starts a
     * download. Otherwise a forced load falls back, and a LASETVERSION_AND_DOWNLOAD load calls
     * back with the local version again, in addition to the call prepareVersion already made. Any
     * other load gets no further callback.
     */
    private fun processUpdate(
        rnDataReportEntity: RnDataReportEntity?,
        isForceUpload: Boolean,
        listener: IDownLoadListener?,
        context: Context,
        localVersionCode: Int,
        moduleName: String?,
        callback: (File?, Int) -> Unit,
        newVersionUrl: String,
        newVersionCode: Int,
        isFailed: Boolean
    ) {
        rnDataReportEntity?.configRequestEndTime = System.currentTimeMillis()
        // The config can return a positive version with an empty URL when the local version is
        // already current. That case does not download.
        if (newVersionUrl.isNotBlank() && newVersionCode > 0) {
            handleUpdate(rnDataReportEntity, listener, context, localVersionCode, moduleName, isForceUpload, callback, newVersionUrl, newVersionCode)
        } else if (isForceUpload) {
            handleForceUploadFailure(context, localVersionCode, moduleName, isFailed, callback, listener)
        } else if (rnDataReportEntity != null && rnDataReportEntity.loadType == RnLoadType.LASETVERSION_AND_DOWNLOAD.type) {
            invokeBundleCallback(context, localVersionCode, moduleName, callback)
        }
    }

    private fun handleUpdate(
        rnDataReportEntity: RnDataReportEntity?,
        listener: IDownLoadListener?,
        context: Context,
        localVersionCode: Int,
        moduleName: String?,
        isForceUpload: Boolean,
        callback: (File?, Int) -> Unit,
        newVersionUrl: String,
        newVersionCode: Int
    ) {
        val patchUrl = newVersionUrl
        // The URL must have a slash after its first character. Otherwise the method returns
        // without calling the callback or any listener.
        val slashIndex = patchUrl.lastIndexOf("/")
        if (slashIndex <= 0) return
        // The last path segment becomes the saved file name and later has to contain "_" followed
        // by the MD5. For a URL ending in /shopcart_<md5>.zip, the name is shopcart_<md5>.zip.
        val patchName = patchUrl.substring(slashIndex + 1)
        val downloadDir = getDownloadDir(context, moduleName)
        // Same key format that findLatestCompletedVersion checks, so a successful install of this
        // version becomes visible to later lookups.
        val newVersionKey = "${newVersionCode}_${moduleName}_$VERSION_COMPLETED"
        runOnUiThread {
            notifyDownloadStarted(listener)
        }
        rnDataReportEntity?.downloadStartTime = System.currentTimeMillis()
        // The download task delivers its end callback on the UI thread. Installation does file I/O
        // and patching, so it is moved back to a background thread with doAsync.
        downloadFile(patchUrl, patchName, downloadDir, newVersionKey, listener) { patchFile ->
            if (patchFile != null && patchFile.isFile) {
                rnDataReportEntity?.downloadEndTime = System.currentTimeMillis()
                doAsync { installBundleFile(patchFile, moduleName, isForceUpload, context, localVersionCode, patchName, callback, newVersionCode, rnDataReportEntity, newVersionKey, listener, this) }
            } else {
                // Only forced loads report a failed download. A non-forced caller already received
                // a local bundle from prepareVersion.
                if (isForceUpload) {
                    runOnUiThread {
                        listener?.onDownLoadFailListener()
                    }
                }
            }
        }
    }

    private fun handleForceUploadFailure(
        context: Context,
        localVersionCode: Int,
        moduleName: String?,
        isFailed: Boolean,
        callback: (File?, Int) -> Unit,
        listener: IDownLoadListener?
    ) {
        // isFailed is true only when the config request itself errored. In that case a forced load
        // reports failure instead of starting on the local version.
        if (isFailed) {
            listener?.onDownLoadFailListener()
        } else {
            invokeBundleCallback(context, localVersionCode, moduleName, callback)
        }
    }

    private fun getRnRootDir(context: Context, moduleName: String?): String {
        // Example path: cacheDir/rn/shopcart/<app version code>. Because the app version code is
        // part of the path, bundles cached under one app version are not found after the app
        // version changes.
        return context.cacheDir.absolutePath + File.separator + "rn" + File.separator + moduleName + File.separator + AppServiceHelper.getVersionCode()
    }


    private fun getDownloadDir(context: Context, moduleName: String?): String {
        // Archives are downloaded outside the versioned root, so the directory scan in
        // findLatestCompletedVersion does not see them.
        return context.cacheDir.absolutePath + File.separator + "rn" + File.separator + "download" + File.separator + moduleName
    }

    private fun getOriginalDir(context: Context, moduleName: String?): String {
        // Holds the copy of the packaged asset bundle that serves as the base for binary patches.
        return context.cacheDir.absolutePath + File.separator + "rn" + File.separator + "original" + File.separator + moduleName
    }

    private fun findLatestCompletedVersion(context: Context, moduleName: String?): Int {
        // Any exception, including the NullPointerException from !! when the directory is missing
        // and list() returns null, falls through to return 0.
        try {
            val versionListFile = File(getRnRootDir(context, moduleName))
            val versionList = versionListFile.list()!!
            val normalizedVersionList: MutableList<Int> = mutableListOf<Int>()
            for (s in versionList) {
                try {
                    // Only numeric names count as versions. For entries "12", "9" and "tmp", the
                    // list becomes [12, 9].
                    normalizedVersionList.add(s.toInt())
                } catch (ex: Exception) {
                    // 非数字的文档忽略
                    continue
                }
            }
            // Newest first, so if version 12 has a false flag (for example, after an interrupted
            // install), version 9 is returned instead.
            normalizedVersionList.sortDescending()
            for (localVersionCode in normalizedVersionList) {
                val isCompletedKey = "${localVersionCode}_${moduleName}_$VERSION_COMPLETED"
                val isCompleted: Boolean? = EasyDataStore.getBoolean(isCompletedKey, false)
                if (isCompleted != null && isCompleted) {
                    return localVersionCode
                }
            }
        } catch (ex: Exception) {
        }
        // 0 means no usable downloaded bundle. invokeBundleCallback turns it into (null, 0), which
        // means the asset bundle.
        return 0
    }


    /**
     * 请求更新配置
     */
    private fun requestVersionConfig(moduleName: String?, currVersionCode: Int, callback: (String, Int, Boolean) -> Unit) {

        // Both hosts default to an empty string. The chosen URL is then a path that starts with
        // "/", and a failing request ends in the error branch with isFailed set to true.
        val productionConfigHost = AppServiceHelper.getReleaseConfigHost() ?: ""
        val nonProductionConfigHost = AppServiceHelper.getTestConfigHost() ?: ""

        // Checked in order: hot-refresh testing outside the production release environment, then a
        // test build, both using the test host. Next, an ops environment of "prerelease" reads the
        // _pre file from the production host. Anything else reads the normal production file.
        val versionConfigUrl = if (AppServiceHelper.isRnHotRefreshTest() && !AppServiceHelper.isProductionReleaseEnvironment()) {
            "${nonProductionConfigHost}/${VERSION_CONFIG_STYLE}/rn_version_config.json"
        } else if (AppServiceHelper.isTest()) {
            "${nonProductionConfigHost}/${VERSION_CONFIG_STYLE}/rn_version_config.json"
        } else if (AppServiceHelper.getOpsenv() == "prerelease") {
            "${productionConfigHost}/${VERSION_CONFIG_STYLE}/rn_version_config_pre.json"
        } else {
            "${productionConfigHost}/${VERSION_CONFIG_STYLE}/rn_version_config.json"
        }

        // Every result is delivered through callback from inside map on the io scheduler. The
        // subscriber itself ignores the value and only logs errors.
        RetrofitManager
                .createService(VersionConfigService::class.java)
                .getVersionConfig(versionConfigUrl)
                .subscribeOn(Schedulers.io())
                .map {
                    var newVersionUrl: String? = null;
                    var noneMobileDevice: Map<String, List<VersionContentResponse>>? = null;
                    // appType 0 reads the "INDIA" group and 1 reads "NA_EU". Any other value
                    // leaves the map null, so the module list is empty and the result is ("", 0,
                    // false).
                    when(Dispatcher.getDispatcher().appType) {
                        0 -> { noneMobileDevice = it.data?.get("INDIA") }
                        1 -> { noneMobileDevice = it.data?.get("NA_EU") }
                    }

                    val moduleMobileDeviceList: List<VersionContentResponse> =
                            noneMobileDevice?.get(moduleName) ?: listOf<VersionContentResponse>();
                    // 获取当前版本号
                    val releaseVersionCode = AppServiceHelper.getVersionCode()
                    // Without a positive host app version, no entry can be matched, so no update
                    // is offered.
                    if (releaseVersionCode <= 0) {
                        callback.invoke("", 0,false)
                        return@map
                    }

                    // Entries are scanned from the last one backwards, and the first whose
                    // hostVersionCode is at most the app version wins. For app version 300 and
                    // entries (host 100, v5), (host 200, v8), (host 400, v12), the result is v8.
                    for (DeviceInfoData in moduleMobileDeviceList.reversed()) {
                        //自下而上 按版本过滤
                        if (releaseVersionCode >= (DeviceInfoData.hostVersionCode ?: 0)) {
                            // 找到最新的稳定版本，就进行更新
                            val moduleVersionCode = DeviceInfoData.versionCode ?: 0
                            // The URL is set only when the local version is older. With local
                            // version 6 and v8, the download URL is returned. With local version
                            // 8, the URL stays null and ("", 8) is sent, which processUpdate does
                            // not download.
                            if (currVersionCode < moduleVersionCode) {
                                if (AppServiceHelper.isRnHotRefreshTest() && !AppServiceHelper.isProductionReleaseEnvironment()) {
                                    // In hot-refresh testing, a download URL that points at the
                                    // production host is redirected to the test host.
                                    DeviceInfoData.updateUrl = DeviceInfoData.updateUrl?.replace(productionConfigHost, nonProductionConfigHost)
                                }

                                newVersionUrl = DeviceInfoData.updateUrl //需要下载的地址
                            }
                            // Only the first matching entry is used. return@map ends the lambda,
                            // so the fallback call below runs only when nothing matched.
                            callback.invoke(newVersionUrl ?: "", moduleVersionCode,false)
                            return@map
                        }
                    }
                    callback.invoke("", 0,false)
                }
                .doOnError {
                    // Network and parsing failures reach the callback with isFailed set to true.
                    // The error then continues to the subscribe error handler, which logs it.
                    it.printStackTrace()
                    callback.invoke("", 0,true)
                }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getRNVersionConfig"))

    }

    private fun downloadFile(
        url: String?,
        fileName: String?,
        fileDir: String,
        key: String,
        listener: IDownLoadListener?,
        result: (File?) -> Unit
    ) {
        // With no URL, the result is delivered synchronously as null and no task is created.
        if (url.isNullOrEmpty()) {
            return result.invoke(null)
        }
        // The archive is saved as fileDir/fileName.
        val task: DownloadTask = DownloadTask.Builder(url, fileDir, fileName)
                .setAutoCallbackToUIThread(true)
                .build()
        // Run on a background thread because startDownloadTask uses the task's blocking execute.
        doAsync {
            startDownloadTask(key, task, listener, result, this)
        }
    }

    private fun startDownloadTask(
        key: String,
        task: DownloadTask,
        listener: IDownLoadListener?,
        result: (File?) -> Unit,
        context: AsyncContext
    ) {
        // The version's completion flag is cleared before any bytes arrive. If the version
        // directory is later left half-replaced, findLatestCompletedVersion skips it.
        EasyDataStore.putBoolean(key, false)
        task.execute(object : DownloadListener2() {
            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                super.fetchProgress(task, blockIndex, increaseBytes)
                val info = task.info
                if (info != null) {
                    val currOffset = info.totalOffset
                    val totalLength = info.totalLength
                    // Percentage from Long arithmetic before narrowing. For example, 256000 of
                    // 1024000 bytes gives 25. An unknown length (0 or less) reports 0.
                    val pecent = if (totalLength > 0) {
                        (currOffset * 100 / totalLength).toInt()
                    } else {
                        0
                    }
                    runOnUiThread {
                        notifyProgress(listener, pecent)
                    }
                }
            }
            override fun taskStart(task: DownloadTask) {}
            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: java.lang.Exception?
            ) {
                // Success requires the COMPLETED cause and an existing regular file. Any other
                // cause, such as an error or a cancel, delivers null.
                var noError = false;
                if (cause == EndCause.COMPLETED) {
                    val file = task.file
                    if (file != null && file.isFile) {
                        noError = true
                    }
                }
                if (noError) {
                    result.invoke(task.file)
                } else {
                    result.invoke(null)
                }
            }
        })
    }

    private fun notifyProgress(listener: IDownLoadListener?, pecent: Int) {
        listener?.onProgressListener(pecent)
    }

    private fun notifyDownloadStarted(listener: IDownLoadListener?) {
        listener?.onDownLoadStartListener()
    }

    private fun notifyDownloadError(listener: IDownLoadListener?) {
        listener?.onDownLoadFailListener()
    }

    private fun installBundleFile(
        patchFile: File,
        moduleName: String?,
        isForceUpload: Boolean,
        context: Context,
        localVersionCode: Int,
        patchName: String,
        callback: (File?, Int) -> Unit,
        newVersionCode: Int,
        rnDataReportEntity: RnDataReportEntity?,
        newVersionKey: String,
        listener: IDownLoadListener?,
        asyncContext: AsyncContext
    ) {
        // Opened before the try block's hashing so that finally can close it on every path,
        // including exceptions.
        var inputStream: FileInputStream? = null
        try {
            //解压文件并校验
            inputStream = FileInputStream(patchFile)
            // MD5 of the whole archive as 32 lowercase hex characters, or null if hashing fails.
            val bundleMd5 = computeMd5(inputStream)
            // The download is accepted only when its file name embeds "_" plus its own MD5. On a
            // mismatch it is deleted, a forced load falls back to the local version, and a
            // non-forced load gets nothing further.
            if (bundleMd5.isNullOrEmpty() || !patchName.contains("_${bundleMd5}")) {
                patchFile.delete() // 删除下载的patchFile
                if (isForceUpload) {
                    invokeBundleCallback(context, localVersionCode, moduleName, callback);
                }
            } else {
                //开始解压
                val versionRootDir = getRnRootDir(context, moduleName)
                // Unzips into <root>/<new version>, the same directory that
                // findLatestCompletedVersion scans and that invokeBundleCallback reads from.
                val unzipDir = "$versionRootDir/$newVersionCode"
                val unzipDirFile = File(unzipDir)
                if (!unzipDirFile.exists()) {
                    unzipDirFile.mkdirs()
                }

                rnDataReportEntity?.unzipStartTime = System.currentTimeMillis()
                val unzipSuccess = unzipTo(patchFile.getAbsolutePath(), unzipDir)
                rnDataReportEntity?.unzipEndTime = System.currentTimeMillis()
                // A failed unzip leaves the completion flag false, so the directory is ignored by
                // later lookups. A forced load continues on the local version.
                if (!unzipSuccess) {
                    if (isForceUpload) {
                        invokeBundleCallback(context, localVersionCode, moduleName, callback)
                    }
                    return
                }
                rnDataReportEntity?.patchStartTime = System.currentTimeMillis()
                // The archive can carry a .part binary patch, a full .android.bundle, or both. The
                // patch is checked first.
                val patchBundleFile =
                    File("$unzipDir/${moduleName}.android.bundle.part")
                val wholeBundleFile =
                    File("$unzipDir/${moduleName}.android.bundle")
                if (patchBundleFile.isFile) {
                    val newVersionBundleFile =
                        File(unzipDirFile, "${moduleName}.android.bundle")
                    // Patch base is the copy of the packaged asset bundle, created on first use by
                    // getAssetBundleFile.
                    val assetFilePath = getAssetBundleFile(context, moduleName).absolutePath

                    // Arguments are the base bundle, the output path for the new bundle, and the
                    // patch. Only a return of 0 is treated as success.
                    val patchErrorCode = PatchUtils.patch(
                        assetFilePath,
                        newVersionBundleFile.absolutePath,
                        patchBundleFile.absolutePath
                    )
                    if (patchErrorCode == 0) {
                        //打补丁成功
                        EasyDataStore.putBoolean(newVersionKey, true)
                        if (isForceUpload) {
                            invokeBundleCallback(
                                context,
                                newVersionCode,
                                moduleName,
                                callback
                            )
                        }
                    } else {
                        // 补丁失败，尝试使用全量文件
                        val zipBundleFile = File("$unzipDir/${moduleName}.android.bundle.whole")
                        // When patching fails, an included .whole bundle is renamed into place.
                        // The flag is set only if that rename succeeds.
                        val renameSuccess = zipBundleFile.isFile && zipBundleFile.renameTo(newVersionBundleFile)
                        if(renameSuccess) {
                            EasyDataStore.putBoolean(newVersionKey, true)
                        }
                        if (isForceUpload) {
                            if(renameSuccess) {
                                //补丁失败，全量转正成功
                                invokeBundleCallback(
                                    context,
                                    newVersionCode,
                                    moduleName,
                                    callback
                                )
                            }
                            else {
                                //补丁失败，全量转正失败，回退到本地版本
                                invokeBundleCallback(
                                    context,
                                    localVersionCode,
                                    moduleName,
                                    callback
                                )
                            }
                        }
                    }
                } else if (wholeBundleFile.isFile) {
                    // A full bundle counts as complete only if its last line is a sourceMappingURL
                    // ending in ".map". Without it, the flag stays false and a forced load uses
                    // the local version.
                    val isSourceBundle = isSourceMapBundle(wholeBundleFile)
                    EasyDataStore.putBoolean(newVersionKey, isSourceBundle)
                    if (isForceUpload) {
                        invokeBundleCallback(
                            context,
                            if(!isSourceBundle)
                                localVersionCode
                            else
                                newVersionCode,
                            moduleName,
                            callback
                        )
                    }
                }
                // Not reached when unzipping fails, because that path returns early.
                rnDataReportEntity?.patchEndTime = System.currentTimeMillis()
            }
        } catch (ex: Exception) {
            // On any exception, a forced load is told the download failed, on the UI thread, and
            // the bundle callback is not invoked.
            ex.printStackTrace()
            if (isForceUpload) {
                runOnUiThread {
                    notifyDownloadError(listener)
                }
            }
        } finally {
            // Closes the hashing stream on every path.
            IOUtils.closeQuietly(inputStream)
        }
    }

    private fun isSourceMapBundle(wholeBundleFile: File): Boolean {
        // Reads the whole bundle into memory only to inspect its last line.
        val lastText = wholeBundleFile.readLines().lastOrNull()
        // Example: "//# sourceMappingURL=shopcart.android.bundle.map" returns true. An empty last
        // line, or a missing last line when the file is empty, returns false.
        if (!lastText.isNullOrEmpty()) {
            val lastUrl = lastText.trim()
            return lastUrl.endsWith(".map") && lastUrl.contains("sourceMappingURL")
        }
        return false
    }

    private fun unzipTo(sourcePath: String, destPath: String): Boolean {
        return try {
            // Canonical form of the target, so each entry's resolved path can be compared against
            // it.
            val canonicalDest = File(destPath).canonicalPath
            ZipInputStream(FileInputStream(sourcePath)).use { zipIn ->
                var entry = zipIn.nextEntry
                while (entry != null) {
                    // Entries containing "..", "__MACOSX", a leading "/", or a backslash are
                    // silently skipped rather than failing the whole archive.
                    val entryName = entry.name
                    // 跳过恶意条目和特殊目录
                    if (!entryName.contains("..") && !entryName.contains("__MACOSX") &&
                        !entryName.startsWith("/") && !entryName.contains("\\")) {

                        val outputFile = File(destPath, entryName)

                        // 安全检查：确保文件在目标目录内
                        if (!outputFile.canonicalPath.startsWith(canonicalDest)) {
                            // Thrown when an entry's canonical path does not start with the
                            // canonical target. The catch below turns it into a false result.
                            throw SecurityException("Zip entry outside target directory: $entryName")
                        }

                        // Directory entries write nothing. Parent directories are created when a
                        // file needs them.
                        if (!entry.isDirectory) {
                            outputFile.parentFile?.mkdirs()
                            // Each file is copied to a .tmp sibling and then renamed, so the final
                            // name appears only after all of that entry's bytes are written.
                            val tmpFile = File("${outputFile.absolutePath}.tmp")
                            tmpFile.outputStream().use { zipIn.copyTo(it) }
                            tmpFile.renameTo(outputFile)
                        }
                    }
                    entry = zipIn.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            // Any I/O or check failure reports false. Files already extracted stay in the
            // directory, and their version stays unflagged.
            false
        }
    }

    private fun computeMd5(inputStream: InputStream): String? {
        val temp = ByteArray(8192)
        try {
            val localMD5 = MessageDigest.getInstance("MD5")
            var len: Int
            while (inputStream.read(temp).also { len = it } > 0) {
                localMD5.update(temp, 0, len)
            }
            // BigInteger drops leading zeros, so a 31-digit hex string is padded to 32 with
            // spaces, and the spaces become '0'. For example, " abc…" becomes "0abc…".
            return String.format("%32s", BigInteger(1, localMD5.digest()).toString(16)).replace(' ', '0')

        } catch (e: Exception) {
        }
        // null is reached only after an exception. The caller treats it the same as a mismatched
        // hash.
        return null
    }

    private fun invokeBundleCallback(
        context: Context,
        versionCode: Int,
        moduleName: String?,
        callback: (File?, Int) -> Unit
    ) {
        // Only positive versions map to a file. 0, including the not-found result of
        // findLatestCompletedVersion, means the asset bundle.
        if(versionCode > 0) {
            // 从本地缓存目录中取该版本的JS文件
            val bundleSrc =
                "${getRnRootDir(context, moduleName)}/${versionCode}/${moduleName}.android.bundle"
            // The file's existence is not checked here. loadDownloadedBundle and onBundleFileReady
            // check isFile before using it.
            val bundleFile = File(bundleSrc)
            callback.invoke(bundleFile, versionCode)
        } else {
            callback.invoke(null, 0)
        }
    }

    private fun getAssetBundleFile(context: Context, moduleName: String?): File {
        // 将assets中的JS文件拷贝到cache目录
        val completedKey = "${moduleName}_original_completed"
        val originalBundleDir = getOriginalDir(context, moduleName)
        val originalRootDir= File(originalBundleDir)
        if (!originalRootDir.exists()) {
            originalRootDir.mkdirs()
        }
        val originalBundleFile =
            File(originalRootDir, "${moduleName}.android.bundle")
        // The copy is reused only when the file exists and the flag is set, so a file left by an
        // interrupted copy is written again.
        val isCompleted = originalBundleFile.isFile &&
                EasyDataStore.getBoolean(completedKey, false)
        if (!isCompleted) {
            // A missing asset throws here, and installBundleFile's catch handles it.
            context.assets.open("${moduleName}.android.bundle", Context.MODE_PRIVATE).use { input ->
                originalBundleFile.outputStream().use { output ->
                    IOUtils.copyStream(input, output, true, 1024)
                    EasyDataStore.putBoolean(completedKey, true)
                }
            }
        }
        return originalBundleFile
    }

    /**
     * 创建 ReactInstanceManager 实例并加入实例集群
     */
    private fun createReactInstance(
        moduleBundlePathOrName: String,
        moduleName: String,
        moduleAppName: String,
        isFromAsset: Boolean,
        versionCode: Int?,
        preload: Boolean
    ) {
        // Preloaded managers start in BEFORE_CREATE with no activity and developer support off.
        // Their context begins building right away, before any view uses them.
        val builder = ReactInstanceManager.builder()
                .setApplication(ContextGetterUtils.getApp())
                .setJSMainModulePath(moduleAppName)
                .addPackages(arrayListOf(MainReactPackage(), NativePackage(), RNCWebViewPackage()))
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
        // Asset bundles are addressed by asset name, and downloaded bundles by absolute file path.
        if (isFromAsset) {
            builder.setBundleAssetName(moduleBundlePathOrName)
        } else {
            builder.setJSBundleFile(moduleBundlePathOrName)
        }
        val reactInstanceManager = builder.build()
        try {
            reactInstanceManager.createReactContextInBackground()
        } catch (e: Throwable) {
            // without a JS engine React Native fails its own check here; the page that uses it shows its error page
            e.printStackTrace()
        }
        val insManagerState = ReactInstanceManagerState(
            reactInstanceManager,
            versionCode,
            moduleBundlePathOrName,
            preload
        )
        // Replaces any earlier state for the module.
        instanceStates[moduleName] = insManagerState
    }

    /**
     * 按新版本更新 ReactInstanceManager 的 bundle
     */
    private fun updateReactManager(
        manageState: ReactInstanceManagerState?,
        reactInstanceManager: ReactInstanceManager?,
        context: Context,
        moduleName: String,
        moduleAppName: String,
        newFile: File?,
        newVersionCode: Int?
    ) {
        // Compares the nullable versions directly, so null and null count as the same version.
        val isSameVersion = manageState?.versionCode == newVersionCode
        if(!isSameVersion) {
            // 版本变化，重设bundle
            if (newFile != null && newFile.isFile) {
                //本地有更新的bundle
                val localFilePath = newFile.absolutePath
                // The loader is swapped first because recreateReactContextInBackground loads from
                // whichever loader is set when it runs.
                setFileBundleLoader(reactInstanceManager, localFilePath)
            } else {
                //使用默认的bundle
                setAssetBundleLoader(context, reactInstanceManager, moduleAppName)
            }
            // The same recreate call is used for both the file and the asset cases after the
            // loader swap.
            reactInstanceManager?.recreateReactContextInBackground()
        } else {
            // First same-version reload for a module starts the counter at 0.
            if(retryCounts[moduleName] == null) {
                retryCounts[moduleName] = 0
            }
            // 容错处理
            var retryNum = retryCounts[moduleName]
            // Example: calls 1 to 20 raise the counter to 20. Call 21 resets it to 0 and recreates
            // the context even though the version did not change.
            if (retryNum!! >= 20) {
                retryCounts[moduleName] = 0
                reactInstanceManager?.recreateReactContextInBackground()
            } else {
                retryCounts[moduleName] = retryNum!! + 1
            }
        }
    }

    /**
     * 组件预加载
     */
    fun preloadRnModules() {
        // Preloading is skipped while the real split-window mode is active or when the
        // "isRnPreloadClosed" flag is set.
        val isRnPreloadClosed = EasyDataStore.getBoolean("isRnPreloadClosed", false)
        if (!SplitUtils.isRealSpitWindow() && !isRnPreloadClosed) {
            val screenWidth = SplitUtils.getRealScreenWidth(ContextGetterUtils.getApp())
            val moduleNameArray = arrayListOf(
                "homefragment" to "index.homefragment",
                "productdetail" to "index.product",
                "shopcart" to "index.shopcart",
                "orderlist" to "index.orderlist"
            );
            for ((moduleName, moduleAppName) in moduleNameArray) {
                // Modules for which ConfigManagerDataHelper reports a forced RN update are not
                // preloaded.
                if (!ConfigManagerDataHelper.isRnForceUpdate(moduleName)) {
                    val moduleBundleName = "${moduleName}.android.bundle"
                    preloadModule(moduleName, moduleAppName, moduleBundleName, screenWidth)
                }
            }
        }
    }
    /**
     * Split-window counterpart of preloadRnModules. It runs only in the real split-window mode and
     * leaves out homefragment. Like the single-window path, it skips modules with a forced update
     * and relies on preloadModule to build each manager at most once.
     */
    fun preloadSplitRnModules() {
        if (SplitUtils.isRealSpitWindow()) {
            val screenWidth = SplitUtils.getRealScreenWidth(ContextGetterUtils.getApp())
            val moduleNameArray = arrayListOf(
                "productdetail" to "index.product",
                "shopcart" to "index.shopcart",
                "orderlist" to "index.orderlist"
            );
            for ((moduleName, moduleAppName) in moduleNameArray) {
                if (!ConfigManagerDataHelper.isRnForceUpdate(moduleName)) {
                    val moduleBundleName = "${moduleName}.android.bundle"
                    preloadModule(moduleName, moduleAppName, moduleBundleName, screenWidth)
                }
            }
        }
    }

    fun preloadModule(moduleName: String, moduleEntryName: String, bundleAssetsName: String, screenWidth: Int) {
        // Guards against building a second manager when both preload entry points run for the same
        // module.
        if (preloadedFlags[moduleName] == true) {
            return
        }
        preloadedFlags[moduleName] = true;
        // Both widths start at the real screen width. isScreenSizeChanged later compares the
        // activity's window width against this value.
        screenWidths[moduleName] = screenWidth
        windowWidths[moduleName] = screenWidth

        // Non-forced, so the callback runs synchronously with the newest completed bundle, or with
        // (null, 0). No config request or download is made on this path.
        prepareVersion(
            ContextGetterUtils.getApp(),
            moduleName,
            false
        ) { file, versionCode -> onBundleDownloaded(moduleName, moduleEntryName, bundleAssetsName, file, versionCode) }
    }

    private fun onBundleDownloaded(moduleName: String, moduleAppName: String, moduleBundleName: String, file: File?, versionCode: Int?) {
        // createReactInstance is run on the UI thread, which is also where it writes
        // instanceStates.
        runOnUiThread {
            loadDownloadedBundle(file, moduleName, moduleAppName, versionCode, moduleBundleName)
        }
    }

    private fun loadDownloadedBundle(file: File?, moduleName: String, moduleAppName: String, versionCode: Int?, moduleBundleName: String) {
        // A cached file is loaded by path with its version. Otherwise the asset bundle is used,
        // with the version passed through as is, typically 0.
        if (file != null && file.isFile) {
            val src = file.absolutePath
            createReactInstance(src, moduleName, moduleAppName, false, versionCode, true)
        } else {
            createReactInstance(moduleBundleName, moduleName, moduleAppName, true, versionCode, true)
        }
    }

    /**
     * 给 rn 发送事件
     */
    fun emitEvent(context: ReactContext?, eventName: String, params: WritableMap) {
        // Events are sent only while the context has an active instance. Any exception while
        // emitting is logged and swallowed.
        try {
            if (context != null && context.hasActiveReactInstance()) {
                context.getJSModule(
                        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                )
                        ?.emit(eventName, params)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 判断屏幕宽度或窗口宽度是否发生变化
     */
    fun isScreenSizeChanged(activity: Activity, moduleName: String): Boolean {
        // A change in real screen width is reported first, and in that case only the screen width
        // is recorded. The window width is then recorded on a later call.
        val previousScreenWidth = screenWidths[moduleName]
        val splitWidth = SplitUtils.getRealScreenWidth(ContextGetterUtils.getApp())
        if (previousScreenWidth == null || splitWidth != previousScreenWidth) {
            screenWidths[moduleName] = splitWidth
            return true
        }
        var windowWidth = 0
        // From Android R onward, the window bounds give the width. Older versions read widthPixels
        // from the default display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowWidth = activity.getWindowManager().currentWindowMetrics.getBounds().width()
        } else {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            windowWidth = metrics.widthPixels
        }
        val previousWindowWidth = windowWidths[moduleName]
        // First call for a module, or any window width change, records the new width and returns
        // true.
        if (previousWindowWidth == null || windowWidth != previousWindowWidth) {
            windowWidths[moduleName] = windowWidth
            return true
        }
        return false
    }

    /**
     * Returns an unbuilt builder for a page-owned manager. Unlike the preload path, it sets the
     * current activity and starts in RESUMED. isAsset chooses between an asset name and a file
     * path in the same way createReactInstance does.
     */
    fun createBuilder(activity: Activity, moduleEntryName: String, path: String, isAsset: Boolean): ReactInstanceManagerBuilder {
        val builder = ReactInstanceManager.builder()
                .setApplication(ContextGetterUtils.getApp())
                .setCurrentActivity(activity)
                .setJSMainModulePath(moduleEntryName)
                .addPackages(arrayListOf(MainReactPackage(), NativePackage(), RNCWebViewPackage()))
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
        if (isAsset) {
            builder.setBundleAssetName(path)
        } else {
            builder.setJSBundleFile(path)
        }
        return builder
    }

    /**
     * 组件重新加载bundle
     */
    fun reloadBundle(
        applicationContext: Context,
        moduleName: String,
        bundleAssetsName: String,
        manageState: ReactInstanceManagerState?,
        reactInstanceManager: ReactInstanceManager?
    ) {
        // Non-forced, so the callback runs synchronously with the cached bundle or (null, 0).
        // bundleAssetsName is passed into updateReactManager's moduleAppName slot, where it names
        // the asset bundle.
        prepareVersion(
            applicationContext,
            moduleName,
            false
        ) { file, versionCode ->
            updateReactManager(manageState, reactInstanceManager, applicationContext, moduleName, bundleAssetsName, file, versionCode)
        }
    }


    /**
     * 设置 ReactInstanceManager 资源 bundle
     */
    fun setAssetBundleLoader(applicationContext: Context, reactInstanceManager: ReactInstanceManager?, bundleAssetsName: String) {
            val bundleLoader = JSBundleLoader.createAssetLoader(applicationContext, "assets://$bundleAssetsName", false)
            reactInstanceManager?.run {
                    ReflectUtil.setFieldValue(this, "mBundleLoader", JSBundleLoader::class.java, bundleLoader)
            }
    }

    /**
     * 设置 ReactInstanceManager 文件 bundle
     */
    fun setFileBundleLoader(reactInstanceManager: ReactInstanceManager?, sourcePath: String) {
        // File counterpart of setAssetBundleLoader. It has no effect when the manager is null.
        val bundleLoader = JSBundleLoader.createFileLoader(sourcePath)
        reactInstanceManager?.run {
            ReflectUtil.setFieldValue(this, "mBundleLoader", JSBundleLoader::class.java, bundleLoader)
        }
    }

    /**
     * Detaches the root view and restarts the module on a fresh context. Local modules switch to
     * the asset loader, recreate, and start the app after 500 ms, reporting version 0. Other
     * modules look up the newest completed bundle, but restart only when that file exists, so with
     * no cached file the view stays unmounted and the callback is not invoked.
     */
    fun reloadRnModule(
        applicationContext: Context,
        moduleName: String,
        bundleAssetsName: String,
        isLocalModule: Boolean,
        reactRootView: ReactRootView,
        moduleAppName: String,
        reactInstanceManager: ReactInstanceManager?,
        insState: ReactInstanceManagerState?,
        callback: (ReactInstanceManagerState) -> Unit
    ) {
        // The app is unmounted first so the old context is not attached to the view when it is
        // replaced.
        if (reactRootView.isViewAttachedToReactInstance) {
            reactRootView.unmountReactApplication()
        }
        if (isLocalModule) {
            // 组件没有远程bundle文件，继续使用本地的模块
            setAssetBundleLoader(applicationContext, reactInstanceManager, bundleAssetsName)
            reactInstanceManager?.recreateReactContextInBackground()
            // The 500 ms delay gives the background recreate time before the application is
            // started on the view.
            reactRootView.postDelayed({
                startReactApp(reactRootView, reactInstanceManager, moduleAppName, bundleAssetsName, callback)
            }, 500L)
        } else {
            prepareVersion(
                applicationContext,
                moduleName,
                false
            ) { newSrcFile, newVersionCode ->
                onReactBundleReady(reactInstanceManager, reactRootView, moduleAppName, callback, newSrcFile, newVersionCode)
            }
        }
    }

    /**
     * Starts the module on the root view, forces a layout pass, and reports an asset-based state
     * with version 0 and preload set to false.
     */
    private fun startReactApp(
        reactRootView: ReactRootView,
        reactInstanceManager: ReactInstanceManager?,
        moduleAppName: String,
        moduleBundleName: String,
        callback: (ReactInstanceManagerState) -> Unit
    ) {
        reactRootView.startReactApplication(reactInstanceManager, moduleAppName, null)
        reactRootView.requestLayout()
        val insManagerState = ReactInstanceManagerState(
            reactInstanceManager,
            0,
            "assets://${moduleBundleName}",
            false
        )
        callback.invoke(insManagerState)
    }

    /**
     * Moves onto the UI thread before touching the view, because prepareVersion calls back on
     * whatever thread invoked it.
     */
    private fun onReactBundleReady(
        reactInstanceManager: ReactInstanceManager?,
        reactRootView: ReactRootView,
        moduleAppName: String,
        callback: (ReactInstanceManagerState) -> Unit,
        newSrcFile: File?,
        newVersionCode: Int?
    ) {
        runOnUiThread {
            onBundleFileReady(
                newSrcFile,
                reactInstanceManager,
                reactRootView,
                moduleAppName,
                newVersionCode,
                callback
            )
        }
    }

    /**
     * Acts only when the bundle file exists: it swaps in a file loader, recreates the context in
     * the background, and starts the app after a 500 ms delay.
     */
    private fun onBundleFileReady(
        newSrcFile: File?,
        reactInstanceManager: ReactInstanceManager?,
        reactRootView: ReactRootView,
        moduleAppName: String,
        newVersionCode: Int?,
        callback: (ReactInstanceManagerState) -> Unit
    ) {
        if (newSrcFile != null && newSrcFile.isFile) {
            val newFilePath = newSrcFile.absolutePath
            setFileBundleLoader(reactInstanceManager, newFilePath)
            reactInstanceManager?.recreateReactContextInBackground()

            reactRootView.postDelayed({
                startReactAppDelayed(reactRootView, reactInstanceManager, moduleAppName, newVersionCode, newSrcFile, callback)
            }, 500L)
        }
    }

    /**
     * Starts the module on the root view after the delayed recreate and reports the file path and
     * version of the bundle now in use, with preload set to false.
     */
    private fun startReactAppDelayed(
        reactRootView: ReactRootView,
        reactInstanceManager: ReactInstanceManager?,
        moduleAppName: String,
        newVersionCode: Int?,
        newSrcFile: File,
        callback: (ReactInstanceManagerState) -> Unit
    ) {
        reactRootView.startReactApplication(reactInstanceManager, moduleAppName, null)
        reactRootView.requestLayout()
        val insManagerState = ReactInstanceManagerState(
            reactInstanceManager,
            newVersionCode,
            newSrcFile.absolutePath,
            false
        )
        callback.invoke(insManagerState)
    }

    /**
     * 获取用于缓存 ReactInstanceManager 的HashMap
     */
    fun getInstanceStates() = instanceStates
}
