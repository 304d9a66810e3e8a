/*
 * Turns a reflected interface method into a config id plus one parameter handler per argument. The
 * companion's create runs a Builder, and the Builder's build works in two steps. First it resolves
 * the config id from the method's Key annotation, or else from the declaring class via
 * CloudConfigCtrl, and reconciles the config type with the controller's trace for that id. Then it
 * parses each parameter's annotations into at most one handler and enforces the map, type-variable
 * and Default rules, reporting violations through parameterError, methodError or
 * IllegalArgumentException.
 */
package com.oplus.nearx.cloudconfig.bean

import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.anotation.Default
import com.oplus.nearx.cloudconfig.anotation.Key
import com.oplus.nearx.cloudconfig.anotation.QueryLike
import com.oplus.nearx.cloudconfig.anotation.QueryMap
import com.oplus.nearx.cloudconfig.anotation.QueryName
import com.oplus.nearx.cloudconfig.proxy.ParameterHandler
import com.oplus.nearx.cloudconfig.util.getParameterUpperBound
import com.oplus.nearx.cloudconfig.util.getRawType
import com.oplus.nearx.cloudconfig.util.hasUnresolvableType
import com.oplus.nearx.cloudconfig.util.methodError
import com.oplus.nearx.cloudconfig.util.parameterError
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The constructor is private, so instances come only from create. parameterHandlers is indexed by
 * argument position, and an entry is null for a parameter that no annotation produced a handler
 * for.
 */
class MethodParams private constructor(
    val moduleId: String,
    private val method: Method,
    val parameterHandlers: Array<ParameterHandler?>
) {

    companion object {
        /**
         * Runs a fresh Builder on every call; nothing here caches the result.
         */
        fun create(ccfit: CloudConfigCtrl, method: Method): MethodParams {
            return Builder(ccfit, method).build()
        }
    }

    class Builder(
        ccfit: CloudConfigCtrl,
        private val method: Method,
    ) {
        private val cloudConfigCtrl: CloudConfigCtrl = ccfit
        private val annotations: Array<Annotation> = method.annotations
        private val parameterAnnotations: Array<Array<Annotation>> = method.parameterAnnotations
        /**
         * Reading generic signatures can throw. The empty fallback makes buildHandlers skip every
         * parameter, so all handler slots stay null.
         */
        private val parameterTypes: Array<Type> =
            try {
                method.genericParameterTypes
            } catch (e: Exception) {
                arrayOf()
            }


        /**
         * Stays null until buildHandlers assigns it, and build casts it, so buildHandlers must run
         * before that cast.
         */
        private var handlers: Array<ParameterHandler?>? = null

        /**
         * Rejects type variables and non-Map raw types. The Map view of the type from
         * Util.getSupertype must also be parameterized with a key bound of exactly String.
         * Example: Map<String, Int> passes, Map<Int, String> fails the key check, and a raw Map
         * fails as not parameterized.
         */
        private fun validateQueryMap(index: Int, type: Type) {
            checkNoTypeVariable(index, type)

            if (Map::class.java.isAssignableFrom(getRawType(type)).not()) {
                throw parameterError(
                    method, index,
                    "@QueryMap or @QueryLike parameter type must be Map."
                )
            }
            val mapType = Util.getSupertype(type, getRawType(type), Map::class.java)
            if (mapType is ParameterizedType) {
                val keyType = getParameterUpperBound(0, mapType)
                if (String::class.java != keyType) {
                    throw parameterError(
                        method, index,
                        "@QueryMap or @QueryLike keys must be of type String: " + keyType
                    )
                }
            } else {
                throw parameterError(
                    method, index,
                    "Map must include generic types (e.g., Map<String, String>)"
                )
            }
        }

        /**
         * Returns the config id and the Key's nonull flag. The type is 0 when a Key annotation is
         * present; otherwise it comes from the declaring class's config info.
         */
        private fun parseConfigKey(): Pair<String, Boolean> {
            var configId = ""
            var nonull = false
            var type = -1

            for (annotation in annotations) {
                if (annotation is Key) {
                    // Only a second Key seen after a non-blank configId triggers the duplicate
                    // error, so an earlier Key with a blank configId is silently overridden.
                    if (configId.isNotBlank()) {
                        methodError(
                            method,
                            "unsupport duplicate Key annotation"
                        )
                    }
                    configId = annotation.configId
                    nonull = annotation.nonull
                    type = 0
                }
            }
            if (configId.isBlank()) {
                configId = cloudConfigCtrl.getConfigInfo(method.declaringClass).first
            }
            if (configId.isBlank()) {
                throw java.lang.IllegalArgumentException("Key method annotation is required.")
            }
            //  注解设置的configType 需要与 trace中记录的一致
            val configTrace = cloudConfigCtrl.findConfigTrace(configId)
            // Because a Key sets type to 0, the class-level type is consulted only when no Key
            // annotation is present.
            if (type == -1) {
                type = cloudConfigCtrl.getConfigInfo(method.declaringClass).second
            }
            // A trace type of 0 means unset, and the first method parsed for this id fixes it.
            // Example: a class type of 2 sets the trace to 2, while a Key (type 0) sets it to 1
            // and logs. Later mismatches are only logged, not rejected.
            if (configTrace.configType == 0) {
                if (type > 0) {
                    configTrace.configType = type
                } else {
                    configTrace.configType = 1
                    Logger.d(
                        cloudConfigCtrl.logger,
                        "MethodParams",
                        "ConfigType类型未设置!....请检查Type类型参数设置! ",
                    )
                }
            } else if (configTrace.configType != type) {
                Logger.d(
                    cloudConfigCtrl.logger,
                    "MethodParams",
                    "@Config注解设置Type与Trace中的type类型不一致." + "ConfigTrace configType：" + configTrace.configType + "  Config configType：" + type
                )
            }
            return Pair(configId, nonull)
        }

        /**
         * Offers every annotation to parseAnnotation and ignores those that yield null. A second
         * non-null handler throws, and no handler returns null after a debug log.
         */
        private fun parseParameter(
            index: Int, parameterType: Type, annotations: Array<Annotation>?
        ): ParameterHandler? {
            var result: ParameterHandler? = null
            if (!annotations.isNullOrEmpty()) {
                for (annotation in annotations) {
                    val annotationAction = parseAnnotation(
                        index, parameterType, annotations, annotation
                    )
                    if (annotationAction == null) {
                        continue
                    }
                    if (result != null) {
                        throw parameterError(method, index, "Multiple annotations found, only one allowed.")
                    }
                    result = annotationAction
                }
            }
            if (result == null) {
                Logger.d(cloudConfigCtrl.logger, "CloudConfig", "No annotation found.")
            }
            return result
        }

        /**
         * Checks the built-in annotations in a fixed order. Any other annotation is delegated to
         * the controller with the parameter's full annotation array, and that call may return null
         * for annotations it does not handle.
         */
        private fun parseAnnotation(
            index: Int,
            type: Type,
            annotations: Array<out Annotation>,
            annotation: Annotation
        ): ParameterHandler? {

            if (annotation is Default) {
                checkNoTypeVariable(index, type)
                return ParameterHandler.DefaultValue(method, index)
            }
            if (annotation is QueryName) {
                checkNoTypeVariable(index, type)
                return ParameterHandler.QueryName(method, index, annotation.fieldName)
            }
            if (annotation is QueryMap) {
                validateQueryMap(index, type)
                return ParameterHandler.QueryMap(method, index)
            }
            if (annotation is QueryLike) {
                validateQueryMap(index, type)
                return ParameterHandler.QueryLike(method, index)
            }
            return cloudConfigCtrl.getParameterHandler(
                method, index, type, annotations, annotation
            )
        }

        private fun buildHandlers(nonull: Boolean) {
            val parameterCount = parameterAnnotations.size
            handlers = arrayOfNulls(parameterCount)
            var defaultHandler: ParameterHandler? = null
            (0 until parameterCount).forEach { p ->
                if (handlers != null && parameterTypes.isNotEmpty()) {
                    handlers!![p] = parseParameter(
                        p, parameterTypes[p], parameterAnnotations[p]
                    )
                    if (handlers!![p] is ParameterHandler.DefaultValue) {
                        if (defaultHandler == null) {
                            defaultHandler = handlers!![p]
                        } else {
                            methodError(method, "unspport duplicate default annotation")
                        }
                    }
                }
            }
            val check = nonull && defaultHandler == null
            if (check) {
                methodError(
                    method,
                    "you must annotate at least one param with @Default if you want a default value"
                )
            }
        }

        /**
         * Reports through parameterError when hasUnresolvableType flags the type, which the error
         * message names as a type variable or wildcard.
         */
        private fun checkNoTypeVariable(index: Int, type: Type) {
            if (hasUnresolvableType(type)) {
                throw parameterError(
                    method,
                    index,
                    "Parameter type must not include a type variable or wildcard: %s",
                    type
                )
            }
        }

        /**
         * parseConfigKey must come first because its nonull result drives the Default check in
         * buildHandlers.
         */
        fun build(): MethodParams {
            val result = parseConfigKey()
            val moduleId = result.first
            buildHandlers(result.second)
            // buildHandlers always assigns an array, even a zero-length one for a parameterless
            // method, so this cast sees a non-null value.
            return MethodParams(moduleId, method, handlers as Array<ParameterHandler?>)
        }

    }
}
