/*
 * Reflection helpers that reduce a service method's generic Java types to concrete classes, check
 * they can be resolved, and build the IllegalArgumentException reported for a bad method,
 * parameter or service interface. getParameterUpperBound is the way type arguments are read, and
 * getTypeArgument simply forwards to it.
 */
package com.oplus.nearx.cloudconfig.util

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

// Reflection helpers for config service interfaces (as in Retrofit's Utils).

fun getRawType(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as Class<*>
    is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
    is TypeVariable<*> -> Any::class.java
    is WildcardType -> getRawType(type.upperBounds[0])
    else -> throw IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type ${type.javaClass.name}")
}

/**
 * False only for a plain Class, or for parameterized and array types whose arguments all resolve
 * down to plain classes; a type variable, wildcard, null or any other Type counts as unresolvable,
 * e.g. List<String> gives false and List<T> gives true.
 */
fun hasUnresolvableType(type: Type?): Boolean = when (type) {
    is Class<*> -> false
    is ParameterizedType -> type.actualTypeArguments.any { hasUnresolvableType(it) }
    is GenericArrayType -> hasUnresolvableType(type.genericComponentType)
    is TypeVariable<*>, is WildcardType -> true
    else -> true
}

fun getParameterUpperBound(index: Int, type: ParameterizedType): Type {
    val types = type.actualTypeArguments
    require(index in types.indices) { "Index $index not in range [0,${types.size}) for $type" }
    val paramType = types[index]
    // A wildcard yields its first upper bound, so ? extends Foo gives Foo and ? super Foo gives
    // Object; any other argument is returned as it is.
    return if (paramType is WildcardType) paramType.upperBounds[0] else paramType
}

fun getTypeArgument(index: Int, type: ParameterizedType): Type = getParameterUpperBound(index, type)

/**
 * The message is a String.format pattern filled with args, followed by a new line naming the
 * declaring class's simple name and the method, e.g. "Foo.bar".
 */
fun methodError(method: Method, message: String, vararg args: Any?): IllegalArgumentException =
    IllegalArgumentException(String.format(message, *args) + "\n    for method " + method.declaringClass.simpleName + "." + method.name)

/**
 * The index is zero-based but shown one-based, so index 0 reads "(parameter #1)"; the suffix joins
 * the pattern before args are formatted into it.
 */
fun parameterError(method: Method, index: Int, message: String, vararg args: Any?): IllegalArgumentException =
    methodError(method, "$message (parameter #${index + 1})", *args)

/**
 * Passes only an interface that declares no super-interfaces; anything else throws
 * IllegalArgumentException from require.
 */
fun <T> validateServiceInterface(service: Class<T>) {
    require(service.isInterface) { "API declarations must be interfaces." }
    require(service.interfaces.isEmpty()) { "API interfaces must not extend other interfaces." }
}
