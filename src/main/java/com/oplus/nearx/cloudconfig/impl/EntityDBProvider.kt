/*
 * Serves CoreEntity rows from a TapDatabase whose file name is the last path segment of
 * configTrace.configPath. queryEntities runs only once the trace state passes isSuccess. It counts
 * in-flight queries and opens the database lazily. It turns EntityQueryParams into a bound WHERE
 * clause, copies each ContentValues row into a CoreEntity, and closes the database when the last
 * concurrent query leaves. onConfigChanged may switch dbName and writes the new version and path
 * onto the shared ConfigTrace, which ensureDatabase later reads to pick the file.
 */
package com.oplus.nearx.cloudconfig.impl

import android.content.ContentValues
import android.content.Context
import com.oplus.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import com.oplus.nearx.cloudconfig.bean.EntityQueryParams
import com.oplus.nearx.cloudconfig.bean.isSuccess
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.cloudconfig.util.LogUtils
import com.oplus.nearx.database.DbConfig
import com.oplus.nearx.database.TapDatabase
import com.oplus.nearx.database.param.QueryParam
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

/**
 * @Description: 基于数据库的实体(CoreEntity)提供类
 */
class EntityDBProvider(
    private val context: Context,
    private val configTrace: ConfigTrace
) : EntityProvider<CoreEntity> {

    /**
     * Empty when configPath is empty; ensureDatabase recomputes it from configPath before each
     * open.
     */
    private var dbName: String = extractFileName(configTrace.configPath)
    /**
     * Volatile so the unlocked null check in openDatabase and the read in queryEntities see an
     * instance assigned inside synchronized.
     */
    @Volatile
    private var database: TapDatabase? = null
    /**
     * Counts queryEntities calls between their increment and the decrement in finally; reaching
     * zero closes the database.
     */
    private val queryCount = AtomicInteger()
    /**
     * Set by buildQueryParam and never cleared here, so after one filtered query, later empty
     * results also reset the trace counters.
     */
    private var hasQueryParams = false

    /**
     * queryMap wins over queryLike: with queryMap {a=1} and queryLike {b=x}, only "a = ?" is
     * built; with both empty the QueryParam has no selection.
     */
    private fun buildQueryParam(queryParams: EntityQueryParams): QueryParam {
        val equals = queryParams.queryMap
        val operator: String
        val selectorValue: MutableMap<String, String>
        if (equals.isNullOrEmpty()) {
            val sims = queryParams.queryLike
            if (sims.isNullOrEmpty()) {
                return QueryParam()
            }
            operator = "LIKE"
            selectorValue = sims
        } else {
            operator = "="
            selectorValue = equals
        }
        hasQueryParams = true
        return buildSelection(operator, selectorValue)
    }

    private fun closeDatabase() {
        database?.close()
        database = null
    }

    /**
     * For example, "/data/cfg/app.db" gives "app.db".
     */
    private fun extractFileName(path: String): String {
        return if (path.isEmpty()) "" else File(path).name
    }

    /**
     * Opens only with no open instance, a successful trace, a non-empty name and an existing
     * database file; a null getDatabasePath result also passes the != false test.
     */
    private fun ensureDatabase() {
        if (database == null && isSuccess(configTrace.state)) {
            dbName = extractFileName(configTrace.configPath)
            if (dbName.isNotEmpty() && (context.getDatabasePath(dbName)?.exists() != false)) {
                openDatabase()
            }
        }
    }

    /**
     * Double-checked locking: the outer check skips the monitor once open. The schema is version
     * 1, with CoreEntity as its only table.
     */
    private fun openDatabase() {
        if (database == null) {
            synchronized(this) {
                if (database == null) {
                    database = TapDatabase(context, DbConfig(dbName, 1, arrayOf(CoreEntity::class.java)))
                }
            }
        }
    }

    override fun hasInit(): Boolean {
        return isSuccess(configTrace.state)
    }

    override fun onConfigChanged(configId: String, version: Int, path: String) {
        val newDbName = extractFileName(path)
        // Example: path "/x/new.db" while dbName is "old.db" switches dbName only if new.db
        // already exists in the app database directory.
        if (newDbName.isNotEmpty() && newDbName != dbName && context.getDatabasePath(newDbName)?.exists() == true) {
            dbName = newDbName
        } else if (version == -1) {
            // State update runs asynchronously through Scheduler, not before this method returns.
            Scheduler.executeTask(Callable {
                configTrace.updateState(1)
            })
        }
        if (configTrace.configVersion != version || configTrace.configPath != path) {
            configTrace.configVersion = version
            configTrace.configPath = path
        }
    }

    private fun buildSelection(operator: String, paramMap: MutableMap<String, String>): QueryParam {
        // Keys go into the SQL text and values are bound in the same map order. For example,
        // {k1=v1, k2=v2} with "=" gives "k1 = ? and k2 = ?" and args [v1, v2]; LIKE wraps each
        // value, giving "%v1%".
        val selectionBuilder = paramMap.keys.joinToString(" $operator ? and ") + " $operator ?"
        return if (operator == "LIKE") {
            val args = paramMap.values.mapTo(mutableListOf()) { "%$it%" }.toTypedArray()
            QueryParam(select = selectionBuilder, selectArgs = args)
        } else {
            val args = paramMap.values.toTypedArray()
            QueryParam(select = selectionBuilder, selectArgs = args)
        }
    }

    override fun queryEntities(queryParams: EntityQueryParams): List<CoreEntity> {
        var result: List<CoreEntity> = emptyList()
        if (!isSuccess(configTrace.state)) {
            return result
        }
        try {
            // Counting and opening share the monitor used by the decrement-and-close in finally.
            synchronized(this) {
                queryCount.incrementAndGet()
                ensureDatabase()
            }
            // With no open database this is null and falls into the empty branch.
            val entityList: List<ContentValues>? = database?.queryContent(
                buildQueryParam(queryParams),
                CoreEntity::class.java
            ) as List<ContentValues>?
            if (entityList.isNullOrEmpty()) {
                // Resets trace fields only when a filtered query matched nothing and the trace is
                // not yet reported.
                if (!configTrace.isReported && hasQueryParams) {
                    resetTraceCounters()
                }
                return emptyList()
            }
            // key is set to 0L, not read from the row; data1 to data20 are copied as strings.
            result = entityList.map { value ->
                CoreEntity(
                    key = 0L,
                    data1 = value.getAsString("data1"),
                    data2 = value.getAsString("data2"),
                    data3 = value.getAsString("data3"),
                    data4 = value.getAsString("data4"),
                    data5 = value.getAsString("data5"),
                    data6 = value.getAsString("data6"),
                    data7 = value.getAsString("data7"),
                    data8 = value.getAsString("data8"),
                    data9 = value.getAsString("data9"),
                    data10 = value.getAsString("data10"),
                    data11 = value.getAsString("data11"),
                    data12 = value.getAsString("data12"),
                    data13 = value.getAsString("data13"),
                    data14 = value.getAsString("data14"),
                    data15 = value.getAsString("data15"),
                    data16 = value.getAsString("data16"),
                    data17 = value.getAsString("data17"),
                    data18 = value.getAsString("data18"),
                    data19 = value.getAsString("data19"),
                    data20 = value.getAsString("data20")
                )
            }
            return result
        } catch (e: Exception) {
            // Any exception also resets the trace counters, and the method returns the empty
            // result.
            resetTraceCounters()
            LogUtils.logError(logTag, "queryEntities error ,message : ${e.message}")
        } finally {
            // Runs on every exit after the increment, early returns included.
            synchronized(this) {
                if (queryCount.decrementAndGet() <= 0) {
                    closeDatabase()
                }
            }
        }
        return result
    }

    /**
     * Writes fixed traceCode and traceState values onto the shared ConfigTrace.
     */
    private fun resetTraceCounters() {
        configTrace.traceCode = 200
        configTrace.traceState = 4
    }

    companion object {
        private const val logTag = "EntityDBProvider"
    }
}
