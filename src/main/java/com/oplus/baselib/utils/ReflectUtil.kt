package com.oplus.baselib.utils

/** Reflection helpers for database entities: create one, read and write a declared field (null / false when it fails). */
object ReflectUtil {
    fun newInstance(clazz: Class<*>): Any? = try {
        clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    } catch (e: Exception) {
        null
    }

    fun setFieldValue(clazz: Class<*>, fieldName: String, target: Any, value: Any?): Boolean = try {
        clazz.getDeclaredField(fieldName).apply { isAccessible = true }.set(target, value)
        true
    } catch (e: Exception) {
        false
    }

    fun getFieldValue(clazz: Class<*>, fieldName: String, target: Any): Any? = try {
        clazz.getDeclaredField(fieldName).apply { isAccessible = true }.get(target)
    } catch (e: Exception) {
        null
    }
}
