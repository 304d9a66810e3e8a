package com.oplus.nearx.cloudconfig.proxy

import com.oplus.nearx.cloudconfig.bean.EntityQueryParams
import java.lang.reflect.Method

/** Puts the value of one annotated parameter of a config service method into the query. */
abstract class ParameterHandler {
    abstract fun apply(params: EntityQueryParams, value: Any?)

    /** @Default: the value returned when the query finds nothing. */
    class DefaultValue(private val method: Method, private val index: Int) : ParameterHandler() {
        override fun apply(params: EntityQueryParams, value: Any?) {
            params.defaultValue = value
        }
    }

    /** @QueryName: the entity field of the name equals the value (a null value adds nothing). */
    class QueryName(private val method: Method, private val index: Int, private val name: String) : ParameterHandler() {
        override fun apply(params: EntityQueryParams, value: Any?) {
            if (value != null) params.putQueryMap(name, value.toString())
        }
    }

    /** @QueryMap: each entry is an equality match. */
    class QueryMap(private val method: Method, private val index: Int) : ParameterHandler() {
        override fun apply(params: EntityQueryParams, value: Any?) {
            (value as? Map<*, *>)?.forEach { (k, v) -> if (k != null && v != null) params.putQueryMap(k.toString(), v.toString()) }
        }
    }

    /** @QueryLike: each entry is a LIKE match. */
    class QueryLike(private val method: Method, private val index: Int) : ParameterHandler() {
        override fun apply(params: EntityQueryParams, value: Any?) {
            (value as? Map<*, *>)?.forEach { (k, v) -> if (k != null && v != null) params.putQueryLike(k.toString(), v.toString()) }
        }
    }
}
