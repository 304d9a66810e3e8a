/*
 * Routes trace maps through one shared singleton on a background executor. Record queues a
 * delivery; deliver merges interceptor output into a copy, then uploads it or buffers it. Builder
 * configures that same singleton, and build flushes any buffered traces on the executor.
 */
package com.platform.usercenter.sdk.verifysystembasic.trace.rumtime

import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Collects trace maps, runs them through the interceptors and hands them to the upload factory;
 * traces recorded before a factory is set are kept and uploaded later.
 */
class VerifySysAutoTrace private constructor() {

    /**
     * The single-thread executor is created only on first need, so default deliveries run one at a
     * time in submission order.
     */
    private val executorLazy: Lazy<Executor> = lazy { Executors.newSingleThreadExecutor() }
    private var executor: Executor? = null
    private var uploadFactory: IUploadFactory? = null
    /**
     * Copy-on-write lets forEach iterate a snapshot while other threads add traces.
     */
    private val pendingTraces = CopyOnWriteArrayList<Map<String, String>>()
    private var interceptors: List<ITraceInterceptor>? = null

    fun record(trace: Map<String, String>) {

        // Falls back to the default executor when none has been configured yet.
        if (executor == null) {
            executor = executorLazy.value
        }

        executor!!.execute { deliver(this, trace) }
    }

    companion object {
        @Volatile
        private var INSTANCE: VerifySysAutoTrace? = null

        fun getInstance(): VerifySysAutoTrace =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: VerifySysAutoTrace().also { INSTANCE = it }
            }

        private fun deliver(config: VerifySysAutoTrace, trace: Map<String, String>) {

            val tempTrace = mutableMapOf<String, String>()
            tempTrace.putAll(trace)
            // Each interceptor sees the map as changed by earlier ones, and its returned entries
            // overwrite keys: {a=1} with an interceptor returning {a=2,b=3} becomes {a=2,b=3}.
            config.interceptors?.forEach {
                tempTrace.putAll(it.intercept(tempTrace))
            }

            val uploadFactory = config.uploadFactory
            if (uploadFactory == null) {
                config.pendingTraces.add(tempTrace)
            } else {
                // Buffered traces go out before the current one, keeping recording order.
                config.pendingTraces.forEach { uploadFactory.upload(it) }
                config.pendingTraces.clear()
                uploadFactory.upload(tempTrace)
            }
        }
    }

    class Builder {
        private val interceptors: MutableList<ITraceInterceptor> = mutableListOf()
        private var executor: Executor? = null
        private var uploadFactory: IUploadFactory? = null

        fun addInterceptor(interceptor: ITraceInterceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun build(): VerifySysAutoTrace {

            // Throws NullPointerException with this message if setUploadFactory was never called.
            Objects.requireNonNull(uploadFactory, "please set uploadFactory")

            val config = getInstance()

            executor?.also { config.executor = executor!! }
            config.uploadFactory = uploadFactory!!
            // A snapshot copy, so later addInterceptor calls do not change the running config.
            config.interceptors = interceptors.toList()


            // 聚合上传历史trace
            if (config.executor == null) {
                config.executor = config.executorLazy.value
            }
            // Flushing on the same executor orders it with deliveries already queued by record.
            config.executor!!.execute {
                // The factory is read when the task runs; if it is null, the task returns early.
                val factory = config.uploadFactory ?: return@execute
                config.pendingTraces.forEach { factory.upload(it) }
                config.pendingTraces.clear()
            }

            return config
        }

        fun setUploadFactory(uploadFactory: IUploadFactory): Builder {
            this.uploadFactory = uploadFactory
            return this
        }

    }
}
