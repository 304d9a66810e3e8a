/*
 * Checks a service method's generic return type and then builds the invoker that answers calls to
 * it. The proxy calls invoke with the bound config id and the call's arguments.
 */
package com.oplus.nearx.cloudconfig.proxy

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.bean.MethodParams
import com.oplus.nearx.cloudconfig.util.hasUnresolvableType
import java.lang.reflect.Method

abstract class ServiceMethod<T> {

    companion object {
        fun create(cloudConfigCtrl: CloudConfigCtrl, method: Method): ServiceMethod<*> {
            val returnType = method.genericReturnType
            if (hasUnresolvableType(returnType)) {
                throw IllegalArgumentException(
                    "Method " + method
                            + " return type must not include a type variable or wildcard: " + returnType
                )
            }
            // void is refused because the value of each call is the adapter's result. Both return
            // type checks run before MethodParams.create, so an invalid method fails before its
            // parameters are parsed.
            if (returnType == Void.TYPE) {
                throw IllegalArgumentException(
                    "$method : Service methods cannot return void."
                )
            }
            val methodParams = MethodParams.create(cloudConfigCtrl, method)
            return ServiceMethodInvoker.create(cloudConfigCtrl, method, methodParams)
        }
    }

    abstract operator fun invoke(configId: String?, args: Array<Any>): Any?

}
