/*
 * Builds a JDK dynamic proxy around target and sends every call on it back to the target through
 * invoke. target must be set before createProxy is called, or lateinit access throws. The proxy
 * implements only the interfaces declared directly by the target's class, so callers must use it
 * through one of those interfaces.
 */
package io.http.use.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * desc: 动态代理工厂
 */
open class ProxyDynamicCreator<T : Any> : IProxyCreator<T>, InvocationHandler {

    override lateinit var target: T

    override fun createProxy(): T {
        val command = this.target as T
        val aClass = command!!.javaClass
        //2、调用Proxy.newProxyInstance()动态创建自定义代理类的对象
        return Proxy.newProxyInstance(aClass.classLoader, aClass.interfaces, this) as T
    }

    override fun invoke(proxy: Any?, method: Method?, args: Array<Any>?): Any? {
        /**
         * 将方法调用转发给目标对象
         */
        return try {
            // A null args array, as for methods with no parameters, becomes an empty array for the
            // reflective call.
            method?.invoke(target, *(args ?: arrayOf()))
        } catch (e: IllegalAccessException) {
            // Access and argument failures are printed, and the call returns null.
            e.printStackTrace()
            null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        } catch (e: InvocationTargetException) {
            // Unwraps the exception the target method itself threw, so callers see it instead of
            // the reflection wrapper.
            throw e.cause!!
        }
    }

}
