/*
 * Async query executor that returns an Observable in place of a result. It registers with the
 * config's trace, and each state change reaches onConfigStateChanged through invoke. That method
 * decides whether fireEvent pushes the config code into the observable. Each emission is mapped on
 * the io scheduler to a fresh queryEntitiesNow call. An empty result or an error state goes to
 * subscribers through onError.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.EntityQueryParams
import com.oplus.nearx.cloudconfig.bean.isFailed
import com.oplus.nearx.cloudconfig.bean.isLoaded
import com.oplus.nearx.cloudconfig.bean.isReady
import com.oplus.nearx.cloudconfig.observable.Observable
import com.oplus.nearx.cloudconfig.observable.OnErrorSubscriber
import com.oplus.nearx.cloudconfig.observable.OnSubscribe
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.cloudconfig.util.ConfigCodeException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ObservableQuery
 */
internal class ObservableQueryExecutor<T>(cloudConfig: CloudConfigCtrl, configCode: String) : QueryExecutor<T>(cloudConfig, configCode),
    (Any?) -> Unit, OnErrorSubscriber {

    private val cloudConfig: CloudConfigCtrl = cloudConfig
    /**
     * Set by the first fired event. After that, only ready or error states still fire in
     * onConfigStateChanged.
     */
    private val notified = AtomicBoolean(false)
    private val configTrace: ConfigTrace = cloudConfig.findConfigTrace(configCode)
    private val observable =
        Observable.create<String>(object : OnSubscribe<String> {
            override fun call(subscriber: (String) -> Unit) {

                val configTraceState = configTrace.state
                // After init, a loaded or failed trace fires at once with local data. Before init,
                // only ready or failed states fire, and other states wait for a later change.
                when {
                    cloudConfig.isInitialized -> {
                        if (configTraceState.isLoaded() || configTraceState.isFailed()) {
                            fireEvent("onConfigSubscribed, fireEvent user localResult ${configTrace.describe()}")
                        }
                    }
                    configTraceState.isReady() || configTraceState.isFailed() -> {
                        fireEvent("onConfigSubscribed, fireEvent with netResult $configTraceState")
                    }
                    else -> cloudConfig.logger.verbose(
                        logTag,
                        "onConfigSubscribed, wait for Init ..."
                    )
                }
            }
        }, {
            /*取消订阅*/
            configTrace.unregisterObserver(this)
            cloudConfig.logger.verbose(
                logTag,
                "onDisposed, unregister current observable ... "
            )
        })

    private fun fireEvent(message: String) {
        // Only the config code is emitted; the data itself is fetched in the map step of
        // queryEntities.
        observable.onNext(configCode)
        notified.set(true)
        cloudConfig.logger.verbose(logTag, message)
    }

    override fun queryEntities(queryParams: EntityQueryParams, adapter: IDataWrapper): Any? {
        // Registers before the observable is returned, so trace state changes can reach
        // onConfigStateChanged.
        configTrace.registerObserver(this)
        return observable.observeOn(Scheduler.io).map {
            var result: Any? = queryEntitiesNow(queryParams, adapter)
            // A null wrapped result or an error state becomes a ConfigCodeException sent to
            // subscribers, and the mapped value is null.
            if (null == result || configTrace.isErrorState(configTrace.state)) {
                onError(ConfigCodeException(configTrace.describe(), configTrace.configId))
                result = null
            }
            result
        }
    }

    override fun invoke(state: Any?) {
        // The trace passes the state as a Number, which is narrowed to Int; a value that is not a
        // Number throws ClassCastException.
        this.onConfigStateChanged((state as Number).toInt())
    }

    fun onConfigStateChanged(state: Int) {
        when {
            // Ready or error states always fire. Otherwise, after init and before the first event,
            // a loaded state fires unless isFireUntilFetched is set, and a failed state fires.
            // Every other case only logs.
            state.isReady() || (configTrace.isErrorState(state))
            -> {
                fireEvent("onConfigChanged, fireEvent with state: ${configTrace.describe()}...")
            }
            cloudConfig.isInitialized && !notified.get()
            -> {
                when {
                    state.isLoaded() && !cloudConfig.isFireUntilFetched
                    -> {
                        fireEvent("onConfigLoaded, fireEvent for first time, state: ${configTrace.describe()}")
                    }
                    state.isFailed() -> {
                        fireEvent("onConfigFailed, fireEvent for first time, state: ${configTrace.describe(true)}")
                    }
                    else -> cloudConfig.logger.verbose(
                        logTag,
                        "onConfigStateChanged,  need not fireEvent, state: ${configTrace.describe()}"
                    )
                }
            }
            else -> {
                cloudConfig.logger.verbose(
                    logTag,
                    "onConfigStateChanged,  needn't fireEvent, state: ${configTrace.describe()}"
                )
            }
        }
    }

    override fun onError(e: Throwable) {
        observable.notifyError(e)
    }
}
