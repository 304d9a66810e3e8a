/*
 * Turns a CoreEntity row, whose values sit in string columns data1 to data19, into the target
 * type, and rewrites query maps from field names to those column names. String and the listed
 * primitive types are parsed from data1 alone. Any other class is built by reflection, and each
 * field carrying a FieldIndex is filled from the column it names. The companion's converter
 * factory builds this converter only for CoreEntity input. Reflection failures are logged and
 * rethrown as IllegalArgumentException.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.anotation.FieldIndex
import com.oplus.nearx.cloudconfig.api.EntityConverter
import com.oplus.nearx.cloudconfig.api.QueryConverter
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import com.oplus.nearx.cloudconfig.util.LogUtils
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class EntityConverterImpl<T>(
    private val type: Type,
    private val annotations: Array<Annotation>,
    private val retrofit: CloudConfigCtrl
) : EntityConverter<CoreEntity, T>, QueryConverter<Map<String, String>, Map<String, String>> {

    companion object {

        private val converterFactory: EntityConverter.ConverterFactory =
            object : EntityConverter.ConverterFactory() {
                // When the input is CoreEntity, outType becomes the target type and the
                // annotations are left empty; any other input goes to the base factory's
                // behaviour.
                override fun createConverter(
                    retrofit: CloudConfigCtrl,
                    inType: Type,
                    outType: Type
                ) = if (inType == CoreEntity::class.java) EntityConverterImpl<Any>(
                    outType,
                    arrayOf(),
                    retrofit
                )
                else super.createConverter(retrofit, inType, outType)
            }

        /**
         * This anonymous subclass overrides nothing, so it acts exactly as the base Factory.
         */
        private val defaultFactory = object : EntityConverter.Factory() {}

        fun getConverterFactory(): EntityConverter.ConverterFactory = converterFactory

        fun getFactory(): EntityConverter.Factory = defaultFactory
    }

    /**
     * Int::class.java and the others are primitive classes, so a boxed field type such as
     * java.lang.Integer falls to else and gets null. Unparsable text gives null too: "12a" for an
     * Int field yields null.
     */
    private fun convertString(entity: String?, type: Type): Any? {
        return when (type) {
            String::class.java -> entity
            Short::class.java -> entity?.toShortOrNull()
            Int::class.java -> entity?.toIntOrNull()
            Long::class.java -> entity?.toLongOrNull()
            Float::class.java -> entity?.toFloatOrNull()
            Double::class.java -> entity?.toDoubleOrNull()
            // toBoolean gives true only for "true" in any case, so "1" or "yes" become false
            // rather than null.
            Boolean::class.java -> entity?.toBoolean()

            else -> null
        }
    }

    /**
     * Builds an instance of the target class and fills each field annotated with
     * [FieldIndex] from the matching dataN column of [entity].
     */
    private fun convertToObject(entity: CoreEntity): Any? {
        return try {
            val c = type as Class<*>
            // newInstance needs an accessible no-arg constructor; without one the exception is
            // rethrown below as IllegalArgumentException.
            c.newInstance()?.also { o ->
                c.declaredFields.map { it to it.getAnnotation(FieldIndex::class.java) }
                    .forEach { (field, index) ->
                        if (index == null) return@forEach
                        // An index outside 1 to 19 maps to no column and leaves the field
                        // untouched.
                        val result = when (index.index) {
                            1 -> convertString(entity.data1, field.type)
                            2 -> convertString(entity.data2, field.type)
                            3 -> convertString(entity.data3, field.type)
                            4 -> convertString(entity.data4, field.type)
                            5 -> convertString(entity.data5, field.type)
                            6 -> convertString(entity.data6, field.type)
                            7 -> convertString(entity.data7, field.type)
                            8 -> convertString(entity.data8, field.type)
                            9 -> convertString(entity.data9, field.type)
                            10 -> convertString(entity.data10, field.type)
                            11 -> convertString(entity.data11, field.type)
                            12 -> convertString(entity.data12, field.type)
                            13 -> convertString(entity.data13, field.type)
                            14 -> convertString(entity.data14, field.type)
                            15 -> convertString(entity.data15, field.type)
                            16 -> convertString(entity.data16, field.type)
                            17 -> convertString(entity.data17, field.type)
                            18 -> convertString(entity.data18, field.type)
                            19 -> convertString(entity.data19, field.type)
                            else -> null
                        }
                        // A null result skips the write, so the field keeps its constructor value;
                        // e.g. data3 = "abc" for an Int field leaves it unchanged.
                        result?.let {
                            // This lets private fields be set.
                            field.isAccessible = true
                            field.set(o, it)
                        }
                    }
            }
        } catch (e: Exception) {
            LogUtils.logError("EntityConverterImpl", e.message?: "convertToObjError", e)
            throw IllegalArgumentException(e)
        }
    }

    /**
     * Only data1 is read for String and primitive targets; all other types go through the
     * reflective mapping.
     */
    override fun convert(value: CoreEntity): T? {
        return when (type) {
            String::class.java -> value.data1
            Short::class.java -> value.data1?.toShortOrNull()
            Int::class.java -> value.data1?.toIntOrNull()
            Long::class.java -> value.data1?.toLongOrNull()
            Float::class.java -> value.data1?.toFloatOrNull()
            Double::class.java -> value.data1?.toDoubleOrNull()
            Boolean::class.java -> value.data1?.toBoolean()
            else -> convertToObject(value)
        } as? T
    }

    /**
     * Maps query keys named after the target class's fields to their dataN column names.
     */
    override fun convertQuery(value: Map<String, String>): Map<String, String> {
        return try {
            val c = Any::class.java
            // This cast throws for a parameterized target type, which surfaces as
            // IllegalArgumentException.
            val to = type as Class<*>
            // Object.isAssignableFrom is false for primitive classes, so both primitive and String
            // targets return the query unchanged.
            if (c.isAssignableFrom(to) && to != String::class.java) {
                val m = ConcurrentHashMap<String, String>()
                val fields = to.declaredFields
                    .filter { value.containsKey(it.name) }
                fields
                    .forEach { f ->
                        f.getAnnotation(FieldIndex::class.java)?.let {
                            // Example: {"name":"a","x":"b"} with name annotated FieldIndex(2)
                            // gives {"data2":"a"}. Two fields with the same index overwrite each
                            // other.
                            m["data${it.index}"] = value[f.name].toString()
                        }
                    }
                m
            } else {
                value
            }
        } catch (e: Exception) {
            LogUtils.logError("EntityConverterImpl", e.message ?: "convertQueryError", e)
            throw IllegalArgumentException(e)
        }
    }
}
