/*
 * Decides whether a WebView resource request can be answered from a locally installed offline
 * package, and keeps those packages current from a back end. init must run first. It stores the
 * context, builds the repository and resource interceptor, installs any custom services on
 * ServerContainer and resolves the base URL; until then the lateinit fields are unset.
 * reqOfflinePkgInfo loads the local cache, then asks the repository on an IO coroutine for the
 * active package list and passes each entry to downloadOfflinePkg, which starts an
 * OfflinePkgDownloader and reports the start and the result. getOfflineResponse reads the enabled
 * flag and app id that init set, and Config with ConfigBuilder carries the settings into init.
 */
package com.braratra.offlinepkg

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.Toast

import com.braratra.offlinepkg.api.IOfflinePkgManager
import com.braratra.offlinepkg.api.IParamProvider
import com.braratra.offlinepkg.core.OfflinePkgDownloader
import com.braratra.offlinepkg.core.OfflinePkgResInterceptor
import com.braratra.offlinepkg.core.callback.IOfflinePkgDownloadCallback
import com.braratra.offlinepkg.entity.DownloadBean
import com.braratra.offlinepkg.entity.DownloadParam
import com.braratra.offlinepkg.monitor.OfflinePkgReportUtil
import com.braratra.offlinepkg.repository.OfflinePkgRepository
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.service.download.IDownloader
import com.braratra.offlinepkg.service.http.IHttpEngine
import com.braratra.offlinepkg.service.http.IHttpInterceptor
import com.braratra.offlinepkg.service.log.ILogger
import com.braratra.offlinepkg.service.report.IReporter
import com.braratra.offlinepkg.utils.ContextUtils
import com.braratra.offlinepkg.utils.NetworkUtil
import com.braratra.offlinepkg.utils.XORUtils

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc   : 离线包管理的入口
 * </pre>
 */
object OfflinePkgManager : IOfflinePkgManager {

    private const val TAG = "OfflinePkgManager"

    /**
     * Set once in init, either from config.baseUrl or from an encoded default; reqOfflinePkgInfo
     * reads it and would throw UninitializedPropertyAccessException if init had not completed.
     */
    private lateinit var mBaseUrl: String

    /**
     * Copied from the param provider in init, which rejects an empty value; it keys the cache
     * lookup, interception, deletion, downloads and the config-failure report.
     */
    private lateinit var mAppId: String
    private lateinit var offlinePkgRepository: OfflinePkgRepository
    private lateinit var iParamProvider: IParamProvider
    private var debugMode: Boolean = false
    /**
     * Checked at the start of getOfflineResponse and reqOfflinePkgInfo; init overwrites it with
     * config.isEnable, so a setEnabled call made before init does not survive.
     */
    private var enabled: Boolean = false

    /**
     * Set only as the last step of init, so an init that throws on an empty app id leaves it false
     * and a later init call runs in full again.
     */
    private var initialized = false

    // 拦截器，拦截每个资源的请求
    private var resInterceptor: OfflinePkgResInterceptor? = null

    /**
     * 测试-删除所有离线包
     */
    fun deleteAllForTest() {
        // Launched on a new IO scope that nothing keeps or cancels; it reads the repository and
        // app id, so init must have run. The toast is posted to the main looper because the IO
        // worker thread has no looper for showing it.
        CoroutineScope(Dispatchers.IO).launch {
            val delete = offlinePkgRepository.deleteAll(mAppId)
            if (debugMode && delete) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        ContextUtils.getContext(),
                        "deleted all pkg !",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Returns the offline response for the request, or null when none is available
     *
     * @param request the intercepted resource request
     */
    override fun getOfflineResponse(request: WebResourceRequest): WebResourceResponse? {
        // A null result tells the caller there is no offline answer, so the request goes ahead as
        // normal.
        if (!enabled) {
            return null
        }
        // resInterceptor is null until init runs, so before that this also returns null even when
        // enabled.
        return resInterceptor?.intercept(mAppId, request.url.toString())
    }

    /**
     * Initialize the OfflinePkgManager with the provided configuration.
     *
     * @param context The context used to initiate the OfflinePkgManager.
     * @param config The configuration to be used for the OfflinePkgManager.
     */
    override fun init(
        context: Context,
        config: Config
    ) {
        // A repeated init only logs a warning and keeps the first configuration; the new config is
        // ignored.
        if (initialized) {
            ServerContainer.logger.w(TAG, "init, has already initiated")
            return
        }
        // The context is stored before anything else, because later steps such as toasts and the
        // network check read it through ContextUtils.
        ContextUtils.initContext(context)
        this.offlinePkgRepository = OfflinePkgRepository()
        this.iParamProvider = config.paramProvider
        this.enabled = config.isEnable
        this.debugMode = config.isDebug
        this.mAppId = iParamProvider.appId
        val isEnvProduct = config.isEnvProduct

        // Runs after the provider fields are stored but before ServerContainer is touched, so a
        // failure here leaves services unchanged and initialized false.
        if (mAppId.isEmpty()) {
            throw IllegalArgumentException("mAppId must be not null!")
        }

        // Custom services are applied after ServerContainer.init, so they are set on top of
        // whatever that call prepares.
        ServerContainer.init(debugMode)

        // 设置自定义服务，默认不更换
        config.reporter?.let { ServerContainer.setReporter(it) }
        // The request interceptor is passed only together with a custom engine; an interceptor
        // given without an engine is not applied.
        config.httpEngine?.let {
            ServerContainer.setHttpEngine(it, config.httpRequestInterceptor)
        }
        config.downloader?.let { ServerContainer.setDownloader(it) }
        config.logger?.let { ServerContainer.setLogger(it) }

        // 初始化项目内的封装信息
        resInterceptor = OfflinePkgResInterceptor()
        // A non-empty config.baseUrl wins. Otherwise one of three encoded strings is decrypted:
        // product and China, product and not China, or non-product, where isEnvChina is not looked
        // at. For example, isEnvProduct false with isEnvChina true selects the third string.
        mBaseUrl = if (config.baseUrl.isNullOrEmpty()) {
            XORUtils.decrypt(
                if (isEnvProduct) {
                    if (config.isEnvChina) {
                        "`||x{2''elx%}xozilm%kf&`mq|ixegja&kge"
                    } else {
                        "`||x{2''elx%}xozilm%od&`mq|ixegjadm&kge"
                    }
                } else {
                    "`||x{2''}xozilm%|m{|&\u007fifqgd&kge"
                }
            )
        } else {
            config.baseUrl
        }
        initialized = true
    }

    fun isDebugMode() = debugMode

    fun isEnabled() = enabled

    /**
     * Only flips the runtime flag; it does not start or cancel any request or download already in
     * progress.
     */
    fun setEnabled(enable: Boolean) {
        this.enabled = enable
    }

    /**
     * Request offline package information from the back end
     */
    override fun reqOfflinePkgInfo() {
        if (!enabled) {
            return
        }
        // Without a network the method returns before the local cache is loaded too, so nothing is
        // refreshed on that call.
        if (!NetworkUtil.isNetworkAvailable(ContextUtils.getContext())) {
            ServerContainer.logger.w(
                TAG,
                "reqOfflinePkgInfo, not network, do request config"
            )
            return
        }
        val repository = offlinePkgRepository
        // The local cache is added synchronously on the calling thread, before the remote request
        // is launched.
        repository.addLocalCache(mAppId) // do query local first!

        var baseUrl = mBaseUrl
        // At most one trailing slash is dropped so that joining with the path gives a single
        // slash; for example "host/" plus "/api/v1/offline-packages/active" becomes
        // "host/api/v1/offline-packages/active".
        baseUrl = if (baseUrl.endsWith("/")) {
            baseUrl.dropLast(1)
        } else {
            baseUrl
        }
        var path = "/api/v1/offline-packages/active"
        path = if (!path.startsWith("/")) {
            "/$path"
        } else {
            path
        }
        // Model, duid and appId are percent-encoded with Uri.encode; appVersionCode is appended as
        // its plain number.
        val url = baseUrl + path + "?" +
                "model=" + Uri.encode(iParamProvider.model) +
                "&appVersionCode=" + iParamProvider.appVersionCode.toString() +
                "&duid=" + Uri.encode(iParamProvider.duid) +
                "&appId=" + Uri.encode(iParamProvider.appId)

        ServerContainer.logger.d(
            TAG,
            "reqOfflinePkgInfo, url:$url"
        )
        // Fire-and-forget coroutine; the callbacks below run on whichever thread the repository
        // invokes them from.
        CoroutineScope(Dispatchers.IO).launch {
            repository.getOfflinePkgConfig(
                mAppId,
                url,
                object : OfflinePkgRepository.IOfflinePkgConfigCallback {
                    override fun onOfflinePkgConfigSuccess(list: List<DownloadBean>) {
                        // Download Offline package
                        for (bean in list) {
                            val param = bean.mParam
                            // Entries without download parameters are skipped with a warning, so
                            // one bad entry does not stop the rest of the list.
                            if (param == null) {
                                ServerContainer.logger.w(
                                    TAG,
                                    "onOfflinePkgConfigSuccess, but bean.mParam == null, do not download."
                                )
                                continue
                            }
                            downloadOfflinePkg(bean.mParam)
                        }
                    }

                    override fun onOfflinePkgConfigFailed(errorMsg: String?) {
                        ServerContainer.logger.w(
                            TAG,
                            "onOfflinePkgConfigFailed, errorMsg:$errorMsg"
                        )
                        // toString turns a null message into the text "null" for the report.
                        OfflinePkgReportUtil.reportReqConfigFail(mAppId, errorMsg.toString())
                    }
                }
            )
        }
    }

    /**
     * Download Offline package
     *
     * @param downloadParam download info
     */
    private fun downloadOfflinePkg(downloadParam: DownloadParam?) {
        // Repeats the null check so the method can also be called with a nullable value from
        // elsewhere.
        if (downloadParam == null) {
            ServerContainer.logger.e(
                TAG,
                "downloadOfflinePkg, but downloadParam == null !"
            )
            return
        }
        val downloadCallback: IOfflinePkgDownloadCallback =
            object : IOfflinePkgDownloadCallback {
                override fun onSuccess(downloadFile: File) {
                    ServerContainer.logger.i(
                        TAG, "pkg download and install success! mAppId: "
                                + mAppId
                                + ", downloadParam:" + downloadParam.toString()
                    )

                    if (isDebugMode()) {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(
                                ContextUtils.getContext(),
                                "success! pkgId:${downloadParam.pkgId}, version:${downloadParam.version}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // A result code of 0 with "download_success" marks success in the install
                    // report.
                    OfflinePkgReportUtil.reportInstallResult(
                        downloadParam.pkgId,
                        downloadParam.isPatch, downloadParam.version, 0, "download_success"
                    )
                }

                override fun onFail(errorCode: Int, errorMsg: String, e: java.lang.Exception?) {
                    // The exception message is appended with no separator; an exception whose
                    // message is null adds the text "null".
                    var reportMsg = errorMsg
                    if (e != null) {
                        reportMsg += e.message
                    }
                    ServerContainer.logger.e(
                        TAG, "pkg download and install failed! errorCode: "
                                + errorCode
                                + ", errorMsg:"
                                + errorMsg
                                + ", downloadParam:" + downloadParam.toString()
                    )
                    OfflinePkgReportUtil.reportInstallResult(
                        downloadParam.pkgId,
                        downloadParam.isPatch, downloadParam.version, errorCode, reportMsg
                    )
                }
            }
        // The download is started first and the start report is sent after startDownload returns.
        OfflinePkgDownloader(
            mAppId,
            downloadParam,
            downloadCallback
        ).startDownload()
        OfflinePkgReportUtil.reportInstallStart(downloadParam.pkgId, downloadParam.version)
    }

    /**
     * Holds the settings that init reads. A null service keeps the ServerContainer default, and a
     * null or empty baseUrl selects an encoded default address.
     */
    class Config(
        val isDebug: Boolean,
        val isEnable: Boolean,
        val isEnvProduct: Boolean,
        val isEnvChina: Boolean,
        val paramProvider: IParamProvider,
        val httpEngine: IHttpEngine?,
        val httpRequestInterceptor: IHttpInterceptor?,
        val downloader: IDownloader?,
        val reporter: IReporter?,
        val logger: ILogger?,
        val baseUrl: String?
    )

    /**
     * Defaults are disabled, non-debug, non-product and China; build throws
     * UninitializedPropertyAccessException if setParamProvider was never called.
     */
    class ConfigBuilder {
        private var debug = false
        private var enable = false
        private var envProduct = false
        /**
         * China is the default region, but it only affects the chosen address when envProduct is
         * true and no baseUrl is set.
         */
        private var envChina = true
        private var baseUrl: String? = null
        private lateinit var paramProvider: IParamProvider
        private var httpEngine: IHttpEngine? = null
        private var httpRequestInterceptor: IHttpInterceptor? = null
        private var downloader: IDownloader? = null
        private var reporter: IReporter? = null
        private var logger: ILogger? = null

        /** Enable debug mode. */
        fun setDebug(debug: Boolean) = apply { this.debug = debug }

        fun setEnable(enable: Boolean) = apply { this.enable = enable }

        fun setEnvProduct(envProduct: Boolean) = apply { this.envProduct = envProduct }

        fun setEnvChina(envChina: Boolean) = apply { this.envChina = envChina }

        /** Set base URL. */
        fun setBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun setParamProvider(paramProvider: IParamProvider) =
            apply { this.paramProvider = paramProvider }

        /** Set reporter implementation. */
        fun setReporter(reporter: IReporter?) = apply { this.reporter = reporter }

        /** Set HTTP engine implementation. */
        fun setHttpEngine(httpEngine: IHttpEngine) = apply { this.httpEngine = httpEngine }

        /** Build the config. */
        fun build() = Config(
            debug, enable, envProduct, envChina, paramProvider, httpEngine, httpRequestInterceptor,
            downloader, reporter, logger, baseUrl
        )
    }

}
