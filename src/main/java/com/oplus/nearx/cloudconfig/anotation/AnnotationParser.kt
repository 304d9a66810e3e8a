package com.oplus.nearx.cloudconfig.anotation

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.proxy.ParameterHandler
import java.lang.reflect.Method
import java.lang.reflect.Type

/** Turns a parameter annotation of another kind (A) into a ParameterHandler. */
interface AnnotationParser<A : Annotation, I, O> {
    fun isSupport(annotation: Annotation): Boolean
    fun parseParamAnnotationHandler(
        cloudConfig: CloudConfigCtrl, method: Method, index: Int, type: Type,
        annotations: Array<out Annotation>, annotation: Annotation
    ): ParameterHandler?
}
