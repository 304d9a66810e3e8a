/*
 * Reads and writes Android system properties through reflection on android.os.SystemProperties.
 * Each accessor resolves its Method once under a lock on the class, caches it and then invokes it
 * statically. Errors are printed and swallowed: get returns the default and set does nothing.
 */
package com.heytap.store.base.core.util

import java.lang.reflect.Method

object SystemPropertyUtils {
    /**
     * Volatile, so threads on the unlocked fast path see a Method set inside the lock.
     */
    @Volatile
    private var getMethod: Method? = null

    @Volatile
    private var setMethod: Method? = null

    operator fun get(prop: String?, defaultvalue: String?): String? {
        var value = defaultvalue
        try {
            if (getMethod == null) {
                synchronized(
                    SystemPropertyUtils::class.java
                ) {
                    // This second check stops two threads that both saw null from each resolving
                    // the method.
                    if (getMethod == null) {
                        val cls = Class.forName("android.os.SystemProperties")
                        getMethod = cls.getDeclaredMethod(
                            "get",
                            String::class.java,
                            String::class.java
                        )
                    }
                }
            }
            // If invoke returns null, the cast throws, and value stays the default.
            value = getMethod!!.invoke(
                null,
                prop,
                defaultvalue
            ) as String
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return value
    }

    operator fun set(prop: String, value: String) {
        try {
            if (setMethod == null) {
                synchronized(
                    SystemPropertyUtils::class.java
                ) {
                    if (setMethod == null) {
                        val cls = Class.forName("android.os.SystemProperties")
                        setMethod =
                            cls.getDeclaredMethod(
                                "set",
                                String::class.java,
                                String::class.java
                            )
                    }
                }
            }
            // The receiver is null because the method is static.
            setMethod!!.invoke(null, prop, value)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
