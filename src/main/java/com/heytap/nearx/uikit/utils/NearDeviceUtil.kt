package com.heytap.nearx.uikit.utils

/**
 * Device facts the widgets check before using vendor-only effects.
 */
object NearDeviceUtil {
    /**
     * Major version of the vendor OS from the "ro.build.version.opporom" property (e.g. "V11.1" gives 11); 0 on other
     * systems or when the property cannot be read.
     */
    @JvmStatic
    fun getOsVersion(): Int {
        val value = try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java).invoke(null, "ro.build.version.opporom") as? String
        } catch (e: Exception) {
            null
        }
        return value?.trimStart('V', 'v')?.substringBefore('.')?.toIntOrNull() ?: 0
    }
}
