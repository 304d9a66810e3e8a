/*
 * Reads the device's region code from system properties, trying three keys in descending priority
 * and returning "" when none is set. Each key is read first from build.prop under the system root
 * directory, and then, only below Android P, through reflection on android.os.SystemProperties.
 * Every read failure collapses to "", so callers never see an exception. isUsRegion is the only
 * public entry and compares the result with "US" exactly, case included.
 */
package com.ixlalor.mall.util

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.util.Properties

/**
 * <p>获取手机默认地区</p>
 */
object SysRegionUtils {
    /**
     * 获取国家编码
     * ro.oplus.pipeline.region->ro.vendor.oplus.regionmark->ro.oppo.regionmark 优先级从高到低
     * @return 获取国家编码
     */
    private fun getRegion(): String {
        var region = getSystemProperty("ro.oplus.pipeline.region")
        if (!TextUtils.isEmpty(region)) {
            return region
        }
        region = getSystemProperty("ro.vendor.oplus.regionmark")
        if (!TextUtils.isEmpty(region)) {
            return region
        }
        region = getSystemProperty("ro.oppo.regionmark")
        return if (TextUtils.isEmpty(region)) {
            ""
        } else {
            region
        }
    }

    private fun getSystemProperty(key: String): String {
        var value = getBuildPropValue(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        // On P and later the reflective lookup is skipped, so an empty build.prop value stays
        // empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            value = getPropertyViaReflection(key)
        }
        return value
    }

    private fun getPropertyViaReflection(key: String): String {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod =
                systemProperties.getMethod("get", String::class.java, String::class.java)
            // get is static, so the receiver passed to invoke is ignored, and the "" argument is
            // what comes back for an unset key.
            getMethod.invoke(systemProperties, key, "") as String
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    private fun getBuildPropValue(key: String): String {
        return try {
            val properties = Properties()
            FileInputStream(
                File(
                    Environment.getRootDirectory(),
                    "build.prop"
                )
            ).use { properties.load(it) }
            // build.prop is reopened for each key, so one getRegion call can read the file up to
            // three times.
            properties.getProperty(key, "")
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    fun isUsRegion(): Boolean {
        return "US" == getRegion()
    }
}
