/*
 * Works out which vendor ROM the device runs and a version string for it, then keeps the result.
 * romInfo lowercases Build.BRAND and Build.MANUFACTURER and tests them against keyword arrays in a
 * fixed order; the first hit picks the name and the version source. The version comes either from
 * a named property through displayVersion, which falls back to Build.DISPLAY and then "unknown",
 * or from readRomVersion. After the first read of romInfo, the stored object is returned without
 * repeating any lookup.
 */
package com.heytap.store.platform.tools

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.util.Properties

object RomUtils {

    /**
     * 当前rom的版本
     */
    private var currentRomVersion: String? = null
    /**
     * Filled on the first read of romInfo and never cleared, so device changes during the process
     * are not seen.
     */
    private var cachedRomInfo: RomInfo? = null

    private val oppo = arrayOf("oppo")
    private val oneplus = arrayOf("oneplus")
    private val realme = arrayOf("realme")
    private val xiaomi = arrayOf("xiaomi")
    private val vivo = arrayOf("vivo")

    private val lg = arrayOf("lg", "lge")
    private val google = arrayOf("google")
    private val samsung = arrayOf("samsung")
    private val meizu = arrayOf("meizu")
    val romInfo: RomInfo?
        get() {
            if (cachedRomInfo != null) return cachedRomInfo
            cachedRomInfo = RomInfo()

            val brand = brand()
            val manufacturer = manufacturer()
            // Checks run by substring and the first match wins, so order matters: brand "oneplus"
            // with manufacturer "oppo" hits the oppo branch first and is named "oppo".
            if (matches(brand, manufacturer, *vivo)) {
                cachedRomInfo?.name = vivo[0]
                cachedRomInfo?.version = displayVersion("ro.vivo.os.build.display.id")
                return cachedRomInfo
            } else if (matches(brand, manufacturer, *xiaomi)) {
                cachedRomInfo?.name = xiaomi[0]
                cachedRomInfo?.version = displayVersion("ro.build.version.incremental")
                return cachedRomInfo
            } else if (matches(brand, manufacturer, *oppo)) {
                cachedRomInfo?.name = oppo[0]
                // This uses readRomVersion directly, so there is no Build.DISPLAY fallback; if
                // neither property is set the version is "".
                cachedRomInfo?.version = readRomVersion()
                return cachedRomInfo
            } else if (matches(brand, manufacturer, *oneplus)) {
                cachedRomInfo?.name = oneplus[0]
                cachedRomInfo?.version = displayVersion("ro.rom.version")
                return cachedRomInfo
            } else if (matches(brand, manufacturer, *realme)) {
                cachedRomInfo?.name = realme[0]
                // The prefix is added even when readRomVersion returns "", giving "ColorOS ".
                cachedRomInfo?.version = "ColorOS " + readRomVersion()
                return cachedRomInfo
            } else if (matches(brand, manufacturer, *lg)) {
                // This branch and the three after it only set the name; the version is filled at
                // the end of the getter.
                cachedRomInfo?.name = lg[0]
            } else if (matches(brand, manufacturer, *google)) {
                cachedRomInfo?.name = google[0]
            } else if (matches(brand, manufacturer, *samsung)) {
                cachedRomInfo?.name = samsung[0]
            } else if (matches(brand, manufacturer, *meizu)) {
                cachedRomInfo?.name = meizu[0]
            } else {
                // For an unmatched device the lowercased manufacturer is used, or "unknown" if
                // Build.MANUFACTURER was empty.
                cachedRomInfo?.name = manufacturer
            }

            // An empty property name skips the property lookup, so the version is the lowercased
            // Build.DISPLAY or "unknown".
            cachedRomInfo?.version = displayVersion("")

            return cachedRomInfo
        }

    /**
     * Calls SystemProperties.get(key, "") through reflection, trying the oplusrom key first and
     * the opporom key only when that is empty. The value is kept in currentRomVersion. On an
     * exception, whatever that field already holds is returned, and null becomes "".
     */
    private fun readRomVersion(): String {
        try {
            val cls = Class.forName("android.os.SystemProperties")
            val method =
                cls.getMethod("get", String::class.java, String::class.java)
            currentRomVersion = method.invoke(cls, "ro.build.version.oplusrom", "") as? String
            if (TextUtils.isEmpty(currentRomVersion)) {
                currentRomVersion = method.invoke(cls, "ro.build.version.opporom", "") as? String
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return if (currentRomVersion != null) currentRomVersion!! else ""
    }


    /**
     * Lowercased so the substring test in matches lines up with the lowercase keyword arrays;
     * "unknown" if the value is empty or reading it throws.
     */
    private fun brand(): String {
        try {
            val brand = Build.BRAND
            if (!TextUtils.isEmpty(brand)) {
                return brand.lowercase()
            }
        } catch (e: Throwable) {
            // ignore
        }
        return "unknown"
    }

    private fun manufacturer(): String {
        try {
            val manufacturer = Build.MANUFACTURER
            if (!TextUtils.isEmpty(manufacturer)) {
                return manufacturer.lowercase()
            }
        } catch (e: Throwable) {
            // ignore
        }
        return "unknown"
    }

    /**
     * Example: the property is missing, so getProp gives ""; Build.DISPLAY "ABC.1" becomes
     * "abc.1". If both are empty, the result is "unknown". A property value of "unknown" also
     * triggers the Build.DISPLAY fallback.
     */
    private fun displayVersion(propertyName: String): String {
        var displayVersion = if (!TextUtils.isEmpty(propertyName)) {
            getProp(propertyName)
        } else {
            ""
        }
        if (TextUtils.isEmpty(displayVersion) || "unknown" == displayVersion) {
            try {
                val display = Build.DISPLAY
                if (!TextUtils.isEmpty(display)) {
                    displayVersion = display.lowercase()
                }
            } catch (e: Throwable) {
                // ignore
            }
        }
        displayVersion = if (!TextUtils.isEmpty(displayVersion)) displayVersion else "unknown"
        return displayVersion!!
    }

    /**
     * build.prop is tried first. On API levels below 28 (P), an empty result falls back to
     * SystemProperties; on 28 and later it stays "".
     */
    private fun getProp(name: String): String {
        val line = getBuildProp(name)
        if (!TextUtils.isEmpty(line)) {
            return line
        }
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) getSystemProperty(name) else line
    }

    private fun getSystemProperty(key: String): String {
        try {
            val clz = Class.forName("android.os.SystemProperties")
            return clz.getMethod("get", *arrayOf<Class<*>>(String::class.java, String::class.java))
                .invoke(clz, key, "") as String
        } catch (ignore: Exception) {
            //ignore
        }
        return ""
    }

    /**
     * Parses the whole build.prop under the system root directory on every call. Any failure to
     * open or parse it yields "".
     */
    private fun getBuildProp(key: String): String {
        try {
            FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { inputStream ->
                val properties = Properties()
                properties.load(inputStream)
                return properties.getProperty(key, "")
            }
        } catch (e: Exception) {
        }
        return ""
    }


    /**
     * Returns true if any name is a substring of either the brand or the manufacturer; with no
     * names it returns false.
     */
    private fun matches(brand: String, manufacturer: String, vararg names: String): Boolean {
        for (name in names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true
            }
        }
        return false
    }

    /**
     * Mutable holder that romInfo fills in place; both fields stay null until the getter sets
     * them.
     */
    class RomInfo {
        var name: String? = null
        var version: String? = null
        override fun toString(): String {
            return "RomInfo{" +
                    "name=" + name +
                    ", version=" + version +
                    '}'
        }
    }
}
