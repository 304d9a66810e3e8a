/*
 * Downloads, installs and serves offline web packages for a WebView, keeping every component and
 * setting in this singleton's shared fields. initialize stores the config and callback, builds the
 * components and sends the first status request. The status response sets switches on the config
 * and runs the gray and version gate that reports to the callback. When the response marks a first
 * request, it either wipes all cached packages or loads the package config and each dependency's
 * info. Each info is reused from disk or downloaded, validated and installed, and packages missing
 * from the batch are deleted. getResource and isGreyUrl serve WebView lookups through the resource
 * manager.
 */
package com.heytap.store.web.manager

import android.content.Context
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.gson.reflect.TypeToken
import com.heytap.store.web.OfflinePkgApplication
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.entity.PackageConfig
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.entity.PackageStatus
import com.heytap.store.web.iInterface.IConfigCallback
import com.heytap.store.web.iInterface.IPackageInfoCallback
import com.heytap.store.web.iInterface.IPkgConfigCallback
import com.heytap.store.web.iInterface.OfflineConfigCallback
import com.heytap.store.web.iInterface.PackageInstaller
import com.heytap.store.web.iInterface.PackageValidator
import com.heytap.store.web.iInterface.ResourceManager
import com.heytap.store.web.impl.DownLoadImpl
import com.heytap.store.web.impl.OfflineUpdateSwitchImpl
import com.heytap.store.web.impl.PackageInstallerImpl
import com.heytap.store.web.impl.PackageValidatorImpl
import com.heytap.store.web.impl.ResourceManagerImpl
import com.heytap.store.web.listener.DownloadCallback
import com.heytap.store.web.utils.FileUtils
import com.heytap.store.web.utils.GrayHashUtils
import com.heytap.store.web.utils.GsonUtils
import com.heytap.store.web.utils.MatchUtils
import com.heytap.store.web.utils.OfflinePackReportUtil
import com.heytap.store.web.utils.OfflinePkgLogUtils
import com.heytap.store.web.utils.RequestCommonHeaderUtils
import com.heytap.store.web.viewmodel.OfflinePackageViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 离线包管理器，负责管理离线包的初始化、下载、安装和资源更新
 */
object OffLinePackageManager {
    /**
     * Bound to the activity passed to initialize. Every network request goes through it, so while
     * it is null the status, config and package-info requests are skipped without any callback.
     */
    private var mViewModel: OfflinePackageViewModel? = null

    // 状态标志
    private var mInitialized = false

    /**
     * Assigned only in initialize. Before that, each caller either uses a safe call or returns
     * early, so lookups give null or false and installs do nothing.
     */
    private var mResourceManager: ResourceManager? = null
    private var mPackageInstaller: PackageInstaller? = null
    private var mPackageValidator: PackageValidator? = null
    private var mOfflineUpdateSwitch: OfflineUpdateSwitchImpl? = null

    // 配置信息
    private var mConfig: OfflinePkgConfig? = null
    /**
     * Holds only the non-empty dependency URLs of the latest package config, and is replaced each
     * time fetchPackageInfos runs.
     */
    private var mPackageUrls: List<String>? = null

    /** 配置回调 */
    private var configCallback: OfflineConfigCallback? = null

    // RxJava资源管理
    private val disposables = CompositeDisposable()

    /** 本次获取到的离线包信息集合 */
    private var packageInfos: MutableSet<PackageInfo?> = LinkedHashSet()

    /**
     * ViewModelProvider returns the same instance for the same activity, so repeated calls do not
     * create a second view model.
     */
    private fun initViewModel(activity: ComponentActivity) {
        mViewModel = ViewModelProvider(activity).get(
            OfflinePackageViewModel::class.java
        )
    }

    /** 初始化离线包管理器
     * @param context Activity实例
     * @param config 离线包配置
     * @param callback 配置回调
     */
    fun initialize(
        context: ComponentActivity,
        config: OfflinePkgConfig?,
        callback: OfflineConfigCallback?
    ) {
        // A second call is a no-op, and its config and callback are ignored, until release resets
        // the flag.
        if (mInitialized) {
            OfflinePkgLogUtils.log("OffLinePackageManager 已经初始化，跳过重复初始化")
            return
        }

        // Stored first because the status request below and its callbacks read mConfig and
        // configCallback.
        this.mConfig = config
        this.configCallback = callback

        // 初始化应用上下文
        OfflinePkgApplication.appContext = context

        // 构建请求头
        RequestCommonHeaderUtils.buildHeaders(config)

        // 初始化日志工具
        OfflinePkgLogUtils.setDebugMode(config?.isDebug == true)

        // 初始化报告工具
        OfflinePackReportUtil.setConfig(config)

        // 初始化各个组件
        mResourceManager = ResourceManagerImpl(context, config)
        mPackageInstaller = PackageInstallerImpl(context)
        mPackageValidator = PackageValidatorImpl()
        mOfflineUpdateSwitch = OfflineUpdateSwitchImpl()

        // 初始化ViewModel
        initViewModel(context)

        // 首次请求离线开关
        requestOfflineStatus(true)

        // The flag is raised only after every component exists and the first status request has
        // been issued.
        mInitialized = true
    }

    /** 安装离线包
     * @param packageInfo 离线包信息
     */
    private fun installPackage(packageInfo: PackageInfo?) {
        // Validation needs a validator and an app context. If either is missing, or validate
        // returns null, nothing is installed and nothing is reported.
        val packageValidator = mPackageValidator ?: return
        val validateObservable = packageValidator.validate(
            OfflinePkgApplication.appContext ?: return,
            packageInfo
        ) ?: return
        // Results are handled on the main thread. Resources are registered and success is reported
        // only when install returns true; a false result passes silently.
        val disposable = validateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { _: Any? ->
                    val installer = mPackageInstaller
                    if (installer != null && installer.install(packageInfo, false)) {
                        // 安装成功后更新资源
                        val resMgr = mResourceManager
                        if (resMgr != null) {
                            resMgr.updateResource(packageInfo)
                        }
                        OfflinePackReportUtil.reportStatusIfEnabled(
                            "validateZip",
                            "验证MD5成功" + packageInfo?.filename,
                            packageInfo
                        )
                        OfflinePkgLogUtils.log("验证MD5成功" + packageInfo?.filename)
                    }
                },
                Consumer { _: Throwable ->
                    OfflinePackReportUtil.reportStatus(
                        "validateZip",
                        "验证MD5失败" + packageInfo?.filename, packageInfo
                    )
                    OfflinePkgLogUtils.log("验证MD5失败" + packageInfo?.filename)
                }
            )
        // Keeping the subscription in the composite lets release cancel a validation that is still
        // in flight.
        if (disposable != null) {
            // 添加到资源管理
            disposables.add(disposable)
        }
    }

    /** 释放资源
     */
    fun release() {
        OfflinePkgApplication.clearAppContext()
        // Clearing cancels running installs and fetches while the composite stays usable, so a
        // later initialize can start new ones.
        disposables.clear()
        // Resetting the flag lets initialize run again and replace the config, callback and every
        // component. Those fields are not nulled here, so getResource keeps using the previous
        // resource manager until then.
        mInitialized = false
    }

    /**
     * 按配置的时间间隔重新请求离线开关接口
     */
    fun refreshOfflineStatus() {
        // 到达配置的请求间隔时，再次请求离线开关接口
        val updateSwitch = mOfflineUpdateSwitch
        // The interval is the checkOpenInterval of the last status response, measured from the
        // last recordUpdateTime. The refreshed response always updates the switches and pages.
        // Packages are checked again only if that response is null or has isFirstRequest set,
        // because the argument false is passed to the view model and not to that check.
        if ((updateSwitch != null) && (updateSwitch.isOpenOfflineInterval())
        ) {
            OfflinePackReportUtil.reportOfflineStatus(
                "offlineStatus",
                "根据配置时间间隔 请求开关接口"
            )
            OfflinePkgLogUtils.log("根据配置时间间隔 请求开关接口")
            requestOfflineStatus(false)
        }
    }

    /** 检查离线包版本，匹配时请求离线包配置
     * @param offlineStatus 离线开关接口返回值
     */
    private fun checkPackageVersion(offlineStatus: PackageStatus?) {
        // With no config, the match uses an empty storeViewCode and version 0. On a match, the
        // status's pkgConfig URL starts the package-config download.
        if (MatchUtils.matchesStatus(
                mConfig?.storeViewCode?:"",
                mConfig?.versionCode?:0, offlineStatus
            )
        ) {
            requestPackageConfig(offlineStatus?.pkgConfig)
        } else {
            OfflinePkgLogUtils.log("离线包没有配置该版本 " + mConfig?.versionCode)
            OfflinePackReportUtil.reportOfflineStatus("offlineStatus", "离线包没有配置该版本")
        }
    }

    /** 保存数据并清理历史数据
     */
    private fun saveAndCleanData() {
        // Everything is inside one try block. If the stored JSON cannot be parsed, the new set is
        // never written and the stored history stays as it was.
        try {
            // 获取本地存储的历史数据
            val historyPackageInfoString =
                mConfig?.dataStore?.getStringData("history_package_info_lists") ?: ""

            if (historyPackageInfoString.isNotEmpty()) {
                // 将解析转换为Set集合
                val historySet = GsonUtils.fromJson<Set<PackageInfo?>>(
                    historyPackageInfoString,
                    object : TypeToken<Set<PackageInfo?>>() {
                    }.getType()
                )

                // 删除本次不存在的历史包的缓存
                for (item in historySet.subtract(packageInfos)) {
                    // subtract compares PackageInfo by equals and hashCode. For example, with
                    // history {A, B} and current set {B, C}, only A's web and work directories are
                    // deleted.
                    deleteLocalPackage(item)
                }
            }

            // 转换为字符串以进行存储
            val packageInfosJson = GsonUtils.toJson(packageInfos)
            // 保存当前数据
            mConfig?.dataStore?.putStringData(
                "history_package_info_lists",
                packageInfosJson
            )
        } catch (e: Exception) {
            OfflinePkgLogUtils.log("保存数据 或 清理数据异常 " + e.message)
        }
    }

    /**
     * 删除历史数据的缓存
     */
    private fun deleteHistoryFiles() {
        try {
            // Removes the whole offline package root at once, which covers every package
            // directory. An empty path skips the delete.
            val packageInfosString = FileUtils.getOfflinePackageDirPath(
                OfflinePkgApplication.appContext
            )
            if (packageInfosString.isNotEmpty()) {
                FileUtils.deleteFileOrDirectory(packageInfosString)
            }
            // Emptying the history means the next saveAndCleanData has nothing to subtract and
            // simply stores the new set.
            mConfig?.dataStore?.putStringData("history_package_info_lists", "")
        } catch (e: Exception) {
            OfflinePkgLogUtils.log("保存数据 或 清理数据异常 " + e.message)
        }
    }

    /**
     * 处理灰度状态和版本匹配
     * @param offlineStatus 离线开关接口返回值
     */
    private fun handleGreyStatus(offlineStatus: PackageStatus?) {
        // 灰度策略处理
        if (GrayHashUtils.isGrayPercentageActive(offlineStatus?.grayPercentage)) {
            // 检查当前用户是否在灰度中
            if (!GrayHashUtils.isInGrayBucket(mConfig?.duid, offlineStatus?.grayPercentage)) {
                // A user outside the bucket returns here, so neither onSuccess nor onFail of
                // configCallback is called. The caller still goes on to log the switch state and
                // may still fetch packages.
                val message = "不在全局灰度中   灰度值：" + offlineStatus?.grayPercentage
                OfflinePkgLogUtils.log(message)
                OfflinePackReportUtil.reportOfflineStatus("offlineStatus", "不在全局灰度中")
                return
            }
        }
        OfflinePkgLogUtils.log("灰度值：" + offlineStatus?.grayPercentage)

        // 检查版本是否匹配
        val isMatch = MatchUtils.matchesStatus(
            mConfig?.storeViewCode?:"",
            mConfig?.versionCode?:0, offlineStatus
        )
        // The callback receives mConfig after requestOfflineStatus has copied this response's
        // switch values into it.
        if (isMatch) {
            configCallback?.onSuccess(mConfig)
        } else {
            configCallback?.onFail()
        }
    }

    /** 删除本地包数据
     * @param item 待删除的离线包信息
     */
    private fun deleteLocalPackage(item: PackageInfo?) {
        OfflinePackReportUtil.reportStatusIfEnabled(
            "deleteCacheZip",
            "清除本地过时zip及资源" + item?.filename,
            item
        )
        OfflinePkgLogUtils.log("清除本地过时zip及资源" + item?.filename)
        // Removes both the unpacked web directory and the work directory derived from the item's
        // fields.
        val context = OfflinePkgApplication.appContext
        val webDir = FileUtils.getWebDirPath(context, item)
        FileUtils.deleteFileOrDirectory(webDir)
        val workDir = FileUtils.getWorkDirPath(context, item)
        FileUtils.deleteFileOrDirectory(workDir)
    }

    /** 更新离线包
     * @param context 上下文
     * @param packageInfo 离线包信息
     */
    private fun updatePackage(context: Context?, packageInfo: PackageInfo?) {
        // Domain, path and filename are needed to build the directory and zip paths, so incomplete
        // infos are skipped without a report.
        if (packageInfo == null ||
            packageInfo.domain.isNullOrEmpty() ||
            packageInfo.path.isNullOrEmpty() ||
            packageInfo.filename.isNullOrEmpty()
        ) {
            return
        }

        val webPath = FileUtils.getWebDirPath(context, packageInfo)
        val zipPath = FileUtils.getPackageFilePath(context, packageInfo)

        // 如果web和zip都存在，则读取本地解压资源
        if (FileUtils.fileExists(webPath) && FileUtils.fileExists(zipPath)) {
            var updateResult = false
            val resMgr = mResourceManager
            if (resMgr != null) {
                updateResult = resMgr.updateResource(packageInfo)
                if (updateResult) {
                    OfflinePackReportUtil.reportStatusIfEnabled(
                        "updateResource",
                        "读取本地解压资源成功" + packageInfo.filename, packageInfo
                    )
                    OfflinePkgLogUtils.log("读取本地解压资源成功" + packageInfo.filename)
                }
            }

            // If there is no resource manager, or updateResource returns false, the local copy is
            // deleted and the package is downloaded again.
            if (updateResult) {
                // 本地资源有效，不需要下载
                return
            } else {
                // 本地资源无效，下载并安装
                OfflinePackReportUtil.reportStatus(
                    "updateResource",
                    "读取本地解压资源失败" + packageInfo.filename, packageInfo
                )
                OfflinePkgLogUtils.log("读取本地解压资源失败" + packageInfo.filename)

                // 清除本地zip文件相关资源
                deleteLocalPackage(packageInfo)
            }
        }
        // The download needs a non-null context.
        val downloadImpl = DownLoadImpl(context ?: return)
        downloadImpl.download(packageInfo, object : DownloadCallback {
            override fun onSuccess(packageID: String?) {
                // The returned id becomes the info's localPath, which the install uses. A success
                // with an empty id is dropped without a report or an install.
                if (!TextUtils.isEmpty(packageID)) {
                    // 下载成功后记录本地路径并开启安装
                    packageInfo.localPath = packageID
                    installPackage(packageInfo)
                    OfflinePackReportUtil.reportStatusIfEnabled(
                        "downloadPackage", "下载离线包资源成功 " + packageInfo.filename,
                        packageInfo
                    )
                    OfflinePkgLogUtils.log("下载离线包资源成功" + packageInfo.filename)
                }
            }

            override fun onFailure(packageID: String?) {
                // 下载失败处理
                OfflinePackReportUtil.reportStatus(
                    "downloadPackage", "下载离线包资源失败 " + packageInfo.filename,
                    packageInfo
                )
                OfflinePkgLogUtils.log("下载离线包资源失败" + packageInfo.filename)
            }
        })
    }

    /** 发射离线包信息
     * @param emitter 发射器
     * @param packageInfo 离线包信息
     */
    private fun emitPackageInfo(
        emitter: ObservableEmitter<PackageInfo>,
        packageInfo: PackageInfo?
    ) {
        // Emits at most one item and then completes. A null info completes empty, so flatMap adds
        // nothing for that URL.
        try {
            // 检查emitter是否已经被关闭
            if (emitter.isDisposed()) {
                return
            }

            if (packageInfo != null) {
                emitter.onNext(packageInfo)
                emitter.onComplete()
            } else {
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // 捕获可能的"Already disposed"异常
            if (!emitter.isDisposed()) {
                // onError is attempted only on a live emitter. A second failure is only logged, so
                // no exception escapes into the view model callback.
                try {
                    emitter.onError(e)
                } catch (ex: Exception) {
                    // 如果onError也抛出异常（如已dispose），只记录日志
                    OfflinePkgLogUtils.log("emitPackageInfo Exception: " + ex.message)
                }
            }
        }
    }

    private fun requestOfflineStatus(isFirstRequest: Boolean) {
        // Each flag from the response is copied onto the config, and a null response turns every
        // flag off.
        val statusCallback: IConfigCallback? = object : IConfigCallback {
            override fun onSuccess(offlineStatus: PackageStatus?) {
                // 设置基础开关
                val config = mConfig
                if (config != null) {
                    config.openOfflineSwitch = offlineStatus?.open?:false
                }
                val offlineImageCache = offlineStatus?.isOpenImageCache?:false
                config?.openOfflineImageCache = offlineImageCache
                val offlineReport = offlineStatus?.isOpenReport?:false
                config?.openOfflineReport = offlineReport
                val onlyGetConfig = offlineStatus?.isOnlyGetConfig?:false
                config?.onlyGetConfig = onlyGetConfig
                val firstRequest = offlineStatus?.isFirstRequest?:false
                config?.isFirstRequest = firstRequest

                // 处理灰度和版本检查
                handleGreyStatus(offlineStatus)

                // 记录离线开关状态
                val isOpenSwitch = config?.openOfflineSwitch?:false
                if (isOpenSwitch) {
                    OfflinePackReportUtil.reportOfflineStatus("offlineStatus", "离线包已开启")
                    OfflinePkgLogUtils.log("离线包已开启")
                } else {
                    OfflinePackReportUtil.reportOfflineStatus("offlineStatus", "离线包未开启")
                    OfflinePkgLogUtils.log("离线包未开启")
                }
                // 设置更新间隔
                mOfflineUpdateSwitch?.setOfflineInterval(offlineStatus?.checkOpenInterval)
                // 设置首页domain
                mResourceManager?.setPages(offlineStatus?.pageConfig)

                // A null response counts as a first request and has already closed the switch, so
                // it leads to deleteHistoryFiles. Because the test is "== false", a null mConfig
                // takes the else branch instead.
                if (offlineStatus == null || offlineStatus.isFirstRequest) {
                    // 仅首次请求生效
                    if (mConfig?.openOfflineSwitch == false) {
                        // 如果关闭离线包开关，删除所有缓存离线包 配置文件 缓存资源 并且不执行后续
                        deleteHistoryFiles()
                    } else {
                        // 只获取配置字段，不需要更新离线包
                        if (offlineStatus?.isOnlyGetConfig == true) return
                        // 检查离线包版本
                        checkPackageVersion(offlineStatus)
                    }
                }
            }

            override fun onFail() {
                configCallback?.onFail()
            }
        }

        // 请求离线开关 获取离线状态
        mViewModel?.getOfflineStatus(isFirstRequest, mConfig, statusCallback)

        // 记录本次请求的时间戳
        mOfflineUpdateSwitch?.recordUpdateTime()
    }

    private fun requestPackageConfig(pkgConfigUrl: String?) {
        // The set is cleared before the new config arrives, so saveAndCleanData compares history
        // only against this round. With a null URL the set stays empty and nothing is fetched.
        packageInfos.clear()
        pkgConfigUrl?.let {
            mViewModel?.getPkgConfig(pkgConfigUrl,
                object : IPkgConfigCallback {
                    override fun onSuccess(data: PackageConfig?) {
                        data?.let {
                            fetchPackageInfos(it)
                        }
                    }
                })
        }
    }

    /**
     * 获取安装包信息
     * @param data 离线包配置信息
     */
    private fun fetchPackageInfos(data: PackageConfig?) {
        // Null and empty entries are dropped. For example, deps ["a", "", null] gives ["a"].
        mPackageUrls = data?.deps?.mapNotNull { it?.takeIf { s -> s.isNotEmpty() } }
        val context = OfflinePkgApplication.appContext ?: return
        val packageUrls = mPackageUrls
        // Returning here skips saveAndCleanData, so the stored history and cached packages stay
        // untouched.
        if (packageUrls.isNullOrEmpty()) return

        // Each URL is requested on an io thread, and one failing request becomes empty so the
        // others continue. flatMap does not keep URL order. toList emits once, on the main thread,
        // after every URL's observable has completed, then history is saved once.
        val disposable = Observable.fromIterable(packageUrls)
            .flatMap { url ->
                createPackageInfoObservable(url)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { _ ->
                        Observable.empty() // 忽略错误替换为空
                    }
            }
            .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程处理
            .toList() // 将所有结果转换为一个列表
            .subscribe(
                { results ->
                    // 处理所有结果
                    for (packageInfo in results) {
                        // 添加到集合
                        packageInfos.add(packageInfo)
                        // 更新离线包
                        updatePackage(context, packageInfo)
                    }
                    //每次请求完包信息，更新包配置
                    saveAndCleanData()
                },
                { error ->
                    OfflinePackReportUtil.reportStatus(
                        "getPackageInfo",
                        "并发请求包信息失败: " + error.message
                    )
                    OfflinePkgLogUtils.log("并发请求包信息失败: " + error.message)
                    // This path adds nothing to packageInfos, so the empty set is saved and every
                    // package in the stored history is deleted.
                    saveAndCleanData()
                }
            )

        // 添加到资源管理
        disposable.let { disposables.add(it) }
    }

    /** 创建安装包信息可观察对象
     * @param url 安装包配置地址
     * @return 安装包信息可观察对象
     */
    private fun createPackageInfoObservable(url: String?): Observable<PackageInfo> {
        // An empty URL yields no item, and toList simply counts it as completed.
        if (url.isNullOrEmpty()) {
            return Observable.empty()
        }

        // The request starts only on subscription, which subscribeOn in fetchPackageInfos moves to
        // an io thread.
        return Observable.create { emitter ->
            requestPackageInfo(url, emitter)
        }
    }

    /** 请求安装包信息
     * @param url 安装包配置 URL
     * @param emitter 发射器
     */
    private fun requestPackageInfo(
        url: String,
        emitter: ObservableEmitter<PackageInfo>
    ) {
        // Only success is handled. The emitter completes only when onSuccess arrives, and toList
        // waits for every emitter to complete.
        mViewModel?.getPackageInfo(url, object : IPackageInfoCallback {
            override fun onSuccess(packageInfo: PackageInfo?) {
                emitPackageInfo(emitter, packageInfo)
            }
        })
    }

    /**
     * 从已安装的离线包中获取请求的资源，离线包中没有该文件时返回null
     */
    fun getResource(webResourceRequest: WebResourceRequest): WebResourceResponse? {
        // Returns null before initialize, because the resource manager does not exist yet.
        return mResourceManager?.getResource(webResourceRequest)
    }

    /**
     * 判断给定的URL是否为灰度模式
     * @param url 需要判断的URL
     * @return 如果是灰度模式返回true，否则返回false
     */
    fun isGreyUrl(url: String?): Boolean {
        // 空值检查
        if (url == null) {
            // A null URL is never grey. Before initialize, any other URL is also reported as not
            // grey.
            return false
        }

        // 委托给资源管理器进行判断
        return mResourceManager?.isGreyModel(url) ?: false
    }
}
