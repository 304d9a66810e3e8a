/*
 * Keeps a registry of methods, found by name through reflection, that subclasses expose to script
 * calls. getMethod registers a method of the given class once per name. hasMethod reports whether
 * a name is registered. invoke calls the registered Method on the given receiver and throws
 * NotFoundMethod for an unknown name.
 */
package com.ixlalor.accountsdk.base.bridge

import android.util.ArrayMap
import com.ixlalor.accountsdk.base.NoProguard
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

abstract class BaseBridgeHandler<C> : NoProguard {
    private val registerMethods = ArrayMap<String, String>()
    private val reflectMethods = ArrayMap<String, Method?>()

    fun getMethod(method: String, clazz: Class<*>, vararg parameterTypes: Class<*>) {
        // A second registration under the same name is ignored, even if the class or parameter
        // types differ.
        if (registerMethods.containsKey(method)) return
        registerMethods[method] = method
        // Class.getMethod finds only public methods, including inherited ones.
        reflectMethods[method] = clazz.getMethod(method, *parameterTypes)
    }

    fun hasMethod(method: String?): Boolean {
        return registerMethods.containsValue(method)
    }

    @Throws(
        NotFoundMethod::class,
        IllegalAccessException::class,
        InvocationTargetException::class
    )
    operator fun <T> invoke(method: String?, obj: Any?, vararg parameter: Any?): T? {
        if (!reflectMethods.containsKey(method)) throw NotFoundMethod()
        val reflectMethod = reflectMethods[method]
        // The result is cast unchecked to T, so a wrong T fails only where the caller later uses
        // the value.
        return reflectMethod?.invoke(obj, *parameter) as T?
    }
}
