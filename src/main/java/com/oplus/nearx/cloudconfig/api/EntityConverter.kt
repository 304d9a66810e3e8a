package com.oplus.nearx.cloudconfig.api

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import java.lang.reflect.Type

/** Converts a stored entity (F) into the type a config service method returns (T). */
interface EntityConverter<F, T> {
    fun convert(value: F): T?

    /** Builder-level factory of converters (kept for the builder; the controller uses ConverterFactory). */
    abstract class Factory

    /** Makes the converter from inType to outType, or null when it cannot. */
    abstract class ConverterFactory {
        open fun createConverter(retrofit: CloudConfigCtrl, inType: Type, outType: Type): EntityConverter<*, *>? = null

        fun create(retrofit: CloudConfigCtrl, inType: Type, outType: Type): EntityConverter<*, *>? =
            createConverter(retrofit, inType, outType)
    }
}
