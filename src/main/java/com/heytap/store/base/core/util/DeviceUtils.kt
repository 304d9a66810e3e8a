/*
 * Collects device and app identifiers, mostly as thin reads of Build fields and utilcode helpers.
 * getDeviceUUID chooses its source with isOnePlusMobile. Other devices get the utilcode unique id.
 * Matched devices ask a system content provider through getOPSafeUUID and fall back to
 * getAndroidId when that yields nothing. Lookups that catch a failure return "" instead of
 * throwing.
 */
package com.heytap.store.base.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils

object DeviceUtils {

    private const val ONE_PLUS_BRAND = "ONEPLUS"
    private const val FEATURE_ONE_PLUS_DEVICE = "com.ixlalor.software.oos"
    private const val ONE_PLUS_SECURITY_URI = "content://com.ixlalor.security.database.SafeProvider"
    private const val METHOD_QUERY_ONE_PLUS_SECURITY_UUID = "query_oneplus_security_uuid"
    private const val KEY_ONE_PLUS_SECURITY_UUID = "op_security_uuid"

    /**
     * Uppercases the first letter at the start and the first letter after any whitespace, and
     * keeps every other character as it is. Non-letters do not clear the flag, so "4g modem"
     * becomes "4G Modem". Empty input is returned unchanged.
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        var result = ""
        val strArr = str.toCharArray()
        var flag = true
        for (c in strArr) {
            if (flag && Character.isLetter(c)) {
                result += Character.toUpperCase(c)
                flag = false
            } else {
                if (Character.isWhitespace(c)) {
                    flag = true
                }
                result += c
            }
        }
        return result
    }

    /**
     * Calls the provider at ONE_PLUS_SECURITY_URI for its id. A null bundle or a missing key falls
     * back to the utilcode unique id, while any thrown exception is logged and yields "".
     */
    private fun getOPSafeUUID(context: Context): String {
        return try {
            val bundle = context.contentResolver.call(Uri.parse(ONE_PLUS_SECURITY_URI), METHOD_QUERY_ONE_PLUS_SECURITY_UUID, null, null)
            bundle?.getString(KEY_ONE_PLUS_SECURITY_UUID) ?: com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ""
        }
    }

    /**
     * With a context, the package manager's system feature list decides. With none, which is the
     * default, an uppercase prefix match on Build.BRAND decides.
     */
    fun isOnePlusMobile(context: Context? = null): Boolean {
        val packageManager = context?.packageManager
        return if (packageManager != null) {
            packageManager.hasSystemFeature(FEATURE_ONE_PLUS_DEVICE)
        } else {
            Build.BRAND.uppercase().startsWith(ONE_PLUS_BRAND)
        }
    }

    /**
     * Returns "" instead of null when the setting is absent, so in practice the nullable result is
     * never null.
     */
    fun getAndroidId(context: Context): String? {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Treat the well-known shared invalid ID as missing
        return if (androidId == null || "9774d56d682e549c" == androidId) {
            ""
        } else {
            androidId
        }
    }

    fun getAppPackageName(): String {
        return AppUtils.getAppPackageName()
    }

    fun getAppVersionName(): String {
        return AppUtils.getAppVersionName()
    }

    fun getDevice(): String {
        return Build.DEVICE
    }

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    fun getDeviceName(): String {
        return Build.PRODUCT
    }

    /**
     * On matched devices an empty provider result, including the "" from a caught failure, is
     * replaced by the Android ID, which may itself be "".
     */
    fun getDeviceUUID(context: Context): String {
        return if (!isOnePlusMobile(context)) {
            com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId()
        } else {
            var deviceId: String? = getOPSafeUUID(context)
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getAndroidId(context)
            }
            deviceId ?: ""
        }
    }

    fun getIMEI(context: Context): String? {
        return ""
    }

    fun getOSVersion(): String {
        return RomUtils.getRomInfo().version ?: ""
    }

    fun getPhoneModel(): String {
        return com.blankj.utilcode.util.DeviceUtils.getModel()
    }

    /**
     * The prefix check is case-sensitive. Manufacturer "acme" with model "acme x1" gives "Acme
     * X1", while model "X1 pro" gives "Acme X1 pro", where the model is left as it is.
     */
    fun getPhoneName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Up to API 25 this reads the Build.SERIAL field. Later versions call the static
     * Build.getSerial by reflection, where the receiver passed to invoke is ignored. Any failure,
     * such as a refused permission, is logged and yields "".
     */
    @SuppressLint("HardwareIds")
    fun getSerialNumber(): String {
        return try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                Build.SERIAL.toString()
            } else {
                val c = Class.forName("android.os.Build")
                c.getMethod("getSerial").invoke(c) as String
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    fun getSignedIMEI(context: Context): String {
        return ""
    }

    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getAppTheme() = "0"
}
