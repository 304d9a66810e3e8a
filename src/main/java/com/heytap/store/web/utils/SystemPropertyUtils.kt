/*
 * Reads an Android system property by reflectively calling SystemProperties.get(String, String),
 * returning defaultvalue if the lookup or call throws.
 */
package com.heytap.store.web.utils

import java.lang.reflect.Method

object SystemPropertyUtils {
    @Volatile
    private var propertyGetMethod: Method? = null
    fun getSystemProperty(prop: String?, defaultvalue: String?): String? {
        var value = defaultvalue
        try {
            // Double-checked locking on the volatile field resolves the Method once and shares it
            // across threads.
            if (propertyGetMethod == null) {
                synchronized(SystemPropertyUtils::class.java) {
                    if (propertyGetMethod == null) {
                        val clazz = Class.forName("android.os.SystemProperties")
                        propertyGetMethod = clazz.getDeclaredMethod(
                            "get",
                            String::class.java,
                            String::class.java
                        )
                    }
                }
            }
            value = propertyGetMethod!!.invoke(null, prop, defaultvalue) as String
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return value
    }
}
