/*
 * Builds entity adapters for proxy methods from their declared return type, and runs the queries
 * for them. The factory turns an Observable return type into an async adapter whose entity type is
 * the type argument's raw class; any other return type gives a sync adapter built on its raw
 * class. adapt builds EntityQueryParams, applies the method's parameter handlers to the call
 * arguments, and passes the query to QueryExecutor with this adapter as the result wrapper.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.EntityAdapter
import com.oplus.nearx.cloudconfig.bean.EntityQueryParams
import com.oplus.nearx.cloudconfig.bean.MethodParams
import com.oplus.nearx.cloudconfig.observable.Observable
import com.oplus.nearx.cloudconfig.proxy.ParameterHandler
import com.oplus.nearx.cloudconfig.util.getRawType
import com.oplus.nearx.cloudconfig.util.getTypeArgument
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class EntitiesAdapterImpl<T : Any, R : Any> protected constructor(
    private val ccfit: CloudConfigCtrl,
    private val returnType: Type,
    private val entityType: Type,
    private val isAsync: Boolean
) : EntityAdapter<T, R>, IDataWrapper {

    /**
     * A null configId falls back to methodParams.moduleId, both here and when the executor is
     * created.
     */
    override fun adapt(configId: String?, methodParams: MethodParams, args: Array<Any?>): Any? {
        val realConfigId = configId ?: methodParams.moduleId

        // Three types go into the query: the declared return type, the entity type, and the
        // element type resolved by entityType().
        val types = arrayOf(returnType, entityType, entityType())
        val queryParams = EntityQueryParams(realConfigId, entityType = types.toList())
        methodParams.parameterHandlers?.let {
            // The index moves only when a handler casts to ParameterHandler, because the safe call
            // skips evaluating its arguments otherwise.
            var index = 0
            for (handler in it) {
                @Suppress("UNCHECKED_CAST")
                (handler as? ParameterHandler)?.apply(queryParams, args?.get(index++))
            }
        }

        // Read after the handlers have been applied to queryParams.
        queryParams.putExtInfo("config_code", queryParams.configCode)

        return QueryExecutor.create(ccfit, configId ?: methodParams.moduleId, isAsync).queryEntities(queryParams, this)
    }

    /**
     * Unwraps list types to their element class. A sync List<Foo> gives Foo. An async
     * Observable<List<Foo>> gives List<Foo> from the first argument, then Foo. The casts throw if
     * those types are not parameterized.
     */
    override fun entityType(): Type {
        val type = if (entityType == List::class.java) {
            var temp: Type = getTypeArgument(0, returnType as ParameterizedType)
            if (isAsync) {
                temp = getTypeArgument(0, temp as ParameterizedType)
            }
            getRawType(temp)
        } else {
            entityType
        }

        return type
    }

    /**
     * Delegates to IDataWrapper.defaultWrapper with no changes.
     */
    override fun <ResultT, ReturnT> wrap(queryParams: EntityQueryParams, queryList: List<ResultT?>?): ReturnT? {
        return IDataWrapper.defaultWrapper.wrap(queryParams, queryList)
    }

    companion object {
        val factory = object : EntityAdapter.Factory {
            override fun get(
                returnType: Type,
                annotations: Array<out Annotation>,
                cloudConfig: CloudConfigCtrl
            ): EntityAdapter<*, *> {
                return when (val rawType = getRawType(returnType)) {
                    Observable::class.java -> {
                        // A raw Observable has no type argument to read the entity from, so it is
                        // rejected.
                        if (returnType !is ParameterizedType) {
                            throw IllegalStateException(
                                "Observable" +
                                    " return type must be parameterized" +
                                    " as " + "Observable" + "<Foo> or " +
                                    "Observable" + "<? extends Foo>"
                            )
                        }
                        val newRawType = getRawType(getTypeArgument(0, returnType))
                        EntitiesAdapterImpl<Any, Any>(
                            cloudConfig,
                            returnType,
                            newRawType,
                            true
                        )
                    }
                    else -> EntitiesAdapterImpl<Any, Any>(
                        cloudConfig,
                        returnType,
                        rawType,
                        false
                    )
                }
            }
        }
    }
}
