package com.heytap.common.util

import android.util.Log

object SystemProperty {

    private var sClassSystemProperties: Class<*>? = null

    init {
        // Looked up once; if the class is absent, every get returns def.
        sClassSystemProperties = findClass("android.os.SystemProperties")
    }

    /**
     * find Class
     *
     * @param className className
     *
     * @return Class
     */
    private fun findClass(className: String): Class<*>? {
        try {
            return Class.forName(className)
        } catch (e: ClassNotFoundException) {
            Log.e("SysteProperty", "findClass")
        }
        return null
    }

    /**
     * get system properties,if get fail,return 'def'
     *
     * @param key key
     * @param def default value
     *
     * @return properties value
     */
    operator fun get(key: String, def: String): String {
        if (sClassSystemProperties == null) {
            return def
        }
        try {
            // Any reflection or invocation failure falls back to def.
            val method = sClassSystemProperties!!.getMethod("get", String::class.java,
                    String::class.java)
            return method.invoke(null, key, def) as String
        } catch (t: Throwable) {
            return def
        }

    }
}
