/*
 * Reads and writes a named field by reflection, walking from the object's class up through its
 * superclasses, so the nearest declaration wins.
 */
package com.heytap.store.platform.tools

/** Field access by reflection. */
object ReflectUtil {

    /** Sets the first field named [fieldName] (searching up the class chain) whose type is [fieldType]. */
    @JvmStatic
    fun setFieldValue(target: Any, fieldName: String, fieldType: Class<*>?, value: Any?): Boolean {
        var cls: Class<*>? = target.javaClass
        while (cls != null) {
            // A null fieldType accepts any type; otherwise the declared type must equal it
            // exactly, so a supertype does not match.
            val field = cls.declaredFields.firstOrNull { it.name == fieldName && (fieldType == null || it.type == fieldType) }
            if (field != null) {
                field.isAccessible = true
                field.set(target, value)
                return true
            }
            cls = cls.superclass
        }
        return false
    }

    @JvmStatic
    fun getFieldValue(target: Any, fieldName: String): Any? {
        var cls: Class<*>? = target.javaClass
        while (cls != null) {
            val field = cls.declaredFields.firstOrNull { it.name == fieldName }
            if (field != null) {
                field.isAccessible = true
                return field.get(target)
            }
            cls = cls.superclass
        }
        // Null also results when no class declares the field, so it cannot be told from a field
        // whose value is null.
        return null
    }
}
