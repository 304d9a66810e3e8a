/*
 * Answers a service call by passing the bound config id, the method's parsed parameters and the
 * raw arguments to an EntityAdapter that is chosen once per method.
 */
package com.oplus.nearx.cloudconfig.proxy

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.EntityAdapter
import com.oplus.nearx.cloudconfig.bean.MethodParams
import java.lang.reflect.Method

class ServiceMethodInvoker<ResultT, ReturnT> private constructor(
    private val adapter: EntityAdapter<ResultT, ReturnT>,
    private val methodParams: MethodParams
) : ServiceMethod<ReturnT>() {

    override fun invoke(configId: String?, args: Array<Any>): Any? {
        // The cast only widens the element type to match the adapter's signature, and the same
        // array instance is passed on.
        return adapter.adapt(configId, methodParams, args as Array<Any?>)
    }


    companion object {

        /** Looks up the entity adapter for the method's generic return type and annotations. */
        private fun createAdapter(cloudConfig: CloudConfigCtrl, method: Method): EntityAdapter<Any, Any> {
            val returnType = method.genericReturnType
            val annotations = method.annotations
            // The cast to Any to Any is unchecked, so a mismatch between the adapter and the
            // declared return type is not caught here.
            return cloudConfig.getEntityAdapter(returnType, annotations) as EntityAdapter<Any, Any>
        }

        fun create(ccfit: CloudConfigCtrl, method: Method, params: MethodParams): ServiceMethodInvoker<Any, Any> {
            val adapter = createAdapter(ccfit, method)
            return ServiceMethodInvoker(adapter, params)
        }

    }
}
