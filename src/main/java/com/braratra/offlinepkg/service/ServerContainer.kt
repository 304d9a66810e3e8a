/*
 * Holds the process-wide logger, reporter, HTTP engine and downloader, plus an optional request
 * interceptor. Each service has a custom slot filled by a setter and a default slot filled by
 * init. Each getter returns the custom instance first, then the default, and throws
 * IllegalStateException if neither exists. So init, or a setter for each service in use, must run
 * before the first getter call.
 */
package com.braratra.offlinepkg.service

import com.braratra.offlinepkg.service.download.IDownloader
import com.braratra.offlinepkg.service.download.impl.DefaultDownloader
import com.braratra.offlinepkg.service.http.IHttpEngine
import com.braratra.offlinepkg.service.http.IHttpInterceptor
import com.braratra.offlinepkg.service.http.impl.DefaultOkHttpEngine
import com.braratra.offlinepkg.service.log.DefaultLogger
import com.braratra.offlinepkg.service.log.ILogger
import com.braratra.offlinepkg.service.report.DefaultReporter
import com.braratra.offlinepkg.service.report.IReporter

/**
 * 全局服务容器
 * - 集中管理日志、上报等基础能力，供其他模块共享。
 */
object ServerContainer {

    // 可注入的实例（自定义实现）
    private var customLogger: ILogger? = null
    private var customReporter: IReporter? = null
    private var customHttpEngine: IHttpEngine? = null
    private var customDownloader: IDownloader? = null

    // 默认实例（由 init 创建）
    private var defaultLogger: DefaultLogger? = null
    private var defaultReporter: DefaultReporter? = null
    private var defaultHttpEngine: DefaultOkHttpEngine? = null
    private var defaultDownloader: DefaultDownloader? = null

    /**
     * Only setHttpEngine writes this and init leaves it untouched; BaseHttpRepository.send reads
     * it through getInterceptor.
     */
    private var interceptor: IHttpInterceptor? = null

    /**
     * 初始化容器
     *
     * @param isDebug 是否 debug 模式
     */
    fun init( isDebug: Boolean) {
        // Calling init again replaces every default with new instances, but custom instances set
        // earlier still take priority.
        defaultLogger = DefaultLogger().apply { setDebugEnabled(isDebug) }
        defaultReporter = DefaultReporter()
        defaultHttpEngine = DefaultOkHttpEngine()
        defaultDownloader = DefaultDownloader()
    }

    /**
     * 获取日志器
     */
    val logger: ILogger get() {
        // For example, after init(false) with no setLogger call, this returns the DefaultLogger;
        // after setLogger(x), it returns x whether or not init ran.
        return customLogger ?: defaultLogger ?: throw IllegalStateException("Logger not initialized")
    }

    /**
     * 获取上报器
     */
    val reporter: IReporter get() {
        return customReporter ?: defaultReporter ?: throw IllegalStateException("Reporter not initialized")
    }

    /**
     * 获取 HTTP 引擎
     */
    val httpEngine: IHttpEngine get() {
        return customHttpEngine ?: defaultHttpEngine ?: throw IllegalStateException("HttpEngine not initialized")
    }

    fun getInterceptor(): IHttpInterceptor? {
        return interceptor
    }

    /**
     * 获取下载器
     */
    val downloader: IDownloader get() {
        return customDownloader ?: defaultDownloader ?: throw IllegalStateException("Downloader not initialized")
    }

    // ---------------- 外部注入替换能力（可选） ----------------

    /**
     * 替换自定义 Logger
     */
    fun setLogger(logger: ILogger) {
        // No setter accepts null, so once a custom service is set, its default is never returned
        // again.
        this.customLogger = logger
    }

    /**
     * 替换自定义 Reporter
     */
    fun setReporter(provider: IReporter) {
        customReporter = provider
    }

    /**
     * 替换自定义 HTTP 引擎
     */
    fun setHttpEngine(httpEngine: IHttpEngine, interceptor: IHttpInterceptor?) {
        this.customHttpEngine = httpEngine
        // Passing null keeps any earlier interceptor, so this call cannot clear one.
        if (interceptor != null) {
            this.interceptor = interceptor
        }
    }

    /**
     * 替换自定义 Downloader
     */
    fun setDownloader(provider: IDownloader) {
        customDownloader = provider
    }
}
