package com.oplus.nearx.cloudconfig.api

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.bean.MethodParams
import java.lang.reflect.Type

/** Runs the query of a config service method call and adapts the result to its return type. */
interface EntityAdapter<T, R> {
    fun adapt(configId: String?, methodParams: MethodParams, args: Array<Any?>): Any?
    fun entityType(): Type

    /** Makes the adapter of a return type, or null when it cannot. */
    interface Factory {
        fun get(returnType: Type, annotations: Array<out Annotation>, cloudConfig: CloudConfigCtrl): EntityAdapter<*, *>?
    }
}
