package com.oplus.nearx.cloudconfig.bean

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.impl.IDataWrapper
import com.oplus.nearx.cloudconfig.impl.QueryExecutor
import com.oplus.nearx.cloudconfig.observable.Disposable
import com.oplus.nearx.cloudconfig.observable.Observable
import com.oplus.nearx.cloudconfig.observable.Scheduler
import java.lang.reflect.Type

/**
 * A fluent query of one config code: its default value, the entity class it is read as (a list or a single entity),
 * the scheduler results are observed on, then a subscription that gets the entities each time the config is loaded
 * or updated. The empty companion object lets extension functions be declared on QueryBuilder.Companion.
 */
class QueryBuilder(private val cloudConfig: CloudConfigCtrl, private val configCode: String) {

    private var defaultValue: Any? = null
    private var types: List<Type> = emptyList()
    private var scheduler: Scheduler? = null

    /** The entities delivered when the config holds none (a list query). */
    fun withDefault(defaultValue: List<Any?>): QueryBuilder = apply { this.defaultValue = defaultValue }

    /** The entity delivered when the config holds none (a single-entity query). */
    fun withDefault(defaultValue: Any): QueryBuilder = apply { this.defaultValue = defaultValue }

    /** Reads the config as a single entity of [entityClass] (its first row). */
    fun entity(entityClass: Class<*>): QueryBuilder = apply { types = listOf(entityClass, entityClass) }

    /** Reads the config as the list of its rows, each an entity of [entityClass]. */
    fun entities(entityClass: Class<*>): QueryBuilder = apply { types = listOf(List::class.java, entityClass) }

    /** The scheduler the subscriber is called on. */
    fun observeOn(scheduler: Scheduler): QueryBuilder = apply { this.scheduler = scheduler }

    /** Subscribes: [subscriber] gets the entities each time the config is ready; [onError] a failed config. */
    @Suppress("UNCHECKED_CAST")
    fun <R> subscribe(subscriber: (R) -> Unit, onError: (Throwable) -> Unit): Disposable {
        val params = EntityQueryParams(configCode, defaultValue = defaultValue, entityType = types)
        val observable = QueryExecutor.create(cloudConfig, configCode, true)
            .queryEntities(params, IDataWrapper.defaultWrapper) as Observable<Any?>
        return (scheduler?.let { observable.observeOn(it) } ?: observable)
            .subscribeUnbound({ subscriber(it as R) }, onError)
    }

    companion object
}
