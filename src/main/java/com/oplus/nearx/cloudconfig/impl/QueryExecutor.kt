/*
 * Runs an entity query for one config code against the provider the controller creates for it,
 * then shapes the result through an IDataWrapper. queryEntitiesNow picks a path by provider kind.
 * Database rows pass through an optional entity converter, file providers return their own
 * results, and any other provider yields an empty list. Any exception is logged and wrapped as an
 * empty result, so callers get the wrapper's fallback value. create chooses the observable
 * subclass for async queries.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.EntityConverter
import com.oplus.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.api.QueryConverter
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import com.oplus.nearx.cloudconfig.bean.EntityQueryParams
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Query
 */
internal open class QueryExecutor<T> protected constructor(
        private val cloudConfig: CloudConfigCtrl,
        val configCode: String)
{

    open fun queryEntities(queryParams :EntityQueryParams, adapter: IDataWrapper): Any? {
        return queryEntitiesNow(queryParams, adapter)
    }

    protected val logTag = "Observable[$configCode]"
    /**
     * Keeps query maps from being converted twice by this executor, since getEntityConverter runs
     * on every database query.
     */
    private val convertersApplied = AtomicBoolean(false)
    @Suppress("UNCHECKED_CAST")
    private val entityProvider = cloudConfig.newEntityProvider(configCode, 0) as EntityProvider<Any>

    private fun applyQueryConverter(queryConverter: Any?, queryMap: MutableMap<String, String>?) {
        // The converter's output replaces the map's contents in place, so the caller's queryParams
        // hold the converted entries. A null conversion leaves the map unchanged.
        if (!queryMap.isNullOrEmpty() && queryConverter is QueryConverter<*, *>) {
            (queryConverter as? QueryConverter<Map<String, String>, Map<String, String>>)?.convertQuery(queryMap)?.let {
                queryMap.clear()
                queryMap.putAll(it)
            }
        }
    }
    private fun getEntityConverter(queryParams :EntityQueryParams, entityClass: Class<*>): EntityConverter<Any, Any>? {
        @Suppress("UNCHECKED_CAST") val entityConverter =
                (cloudConfig.getEntityConverter(entityClass, queryParams.valueType) as? EntityConverter<Any, Any>)
        when {
            // With no query filters the converter is returned without touching the maps or the
            // flag. Otherwise the maps are converted only on the first such query.
            queryParams.queryMap.isNullOrEmpty() && queryParams.queryLike.isNullOrEmpty() -> return entityConverter
            !convertersApplied.get() -> {
                // 不需要重复拼装
                applyQueryConverter(entityConverter, queryParams.queryMap)
                applyQueryConverter(entityConverter, queryParams.queryLike)
                convertersApplied.set(true)
            }
        }
        return entityConverter
    }

    @Suppress("UNCHECKED_CAST")
    protected fun queryEntitiesNow(queryParams :EntityQueryParams, adapter: IDataWrapper): Any? {
        return try {
            val list = when (entityProvider) {
                is EntityDBProvider -> {
                    val entityConverter = getEntityConverter(queryParams, CoreEntity::class.java)
                    // Null rows are dropped. Each remaining row is converted when a converter
                    // exists and is kept as the raw entity otherwise.
                    entityProvider.queryEntities(queryParams).filterNotNull().map {
                        (entityConverter?.convert(it) ?: it) as Any
                    }
                }
                is EntityPluginFileProvider -> {
                    entityProvider.queryEntities(queryParams)
                }
                is EntityFileProvider -> {
                    entityProvider.queryEntities(queryParams)
                }
                else ->{
                    emptyList<Any>()
                }
            }
            cloudConfig.logger.info(
                "Query[$configCode]",
                "\n$queryParams, \nEntityProvider：${entityProvider::class.java.simpleName}, \nQueryResult：${list}"
            )
            adapter.wrap<T, Any>(queryParams, list as List<T>) as Any?
        }catch (e: Exception){
            cloudConfig.logger.error(
                "Query[$configCode]",
                "query entities failed , reason is $e"
            )
           // On any exception the wrapper gets an empty list, so the default wrapper falls back to
           // the query's default value.
           adapter.wrap<Any, Any>(queryParams,emptyList<Any>()) as Any?
        }
    }
    companion object {
        fun create(cloudConfig: CloudConfigCtrl, configCode: String, async: Boolean): QueryExecutor<*> {
            return if (async) {
                ObservableQueryExecutor<Any>(cloudConfig, configCode)
            } else {
                QueryExecutor<Any>(cloudConfig, configCode)
            }
        }
    }
}
