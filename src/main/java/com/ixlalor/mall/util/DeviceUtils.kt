/*
 * Collects device identity and environment values (identifiers, serial numbers, build fields,
 * locale, ROM version and a night-mode flag) as strings, mostly by delegating to platform and
 * membership helpers and to android.os.Build. Most members turn a missing value into an empty
 * string; deviceSn is the exception and may return null. getUniqueId chooses its identifier source
 * through isOnePlusDevice, and deviceModelName formats its result through capitalizeWords. The
 * object keeps no state of its own, so every member is worked out again on each call.
 */
package com.ixlalor.mall.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.heytap.store.base.core.datareport.helper.ReportSystemPropertyHelper
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.widget.resources.LanguageHelper
import com.heytap.store.platform.tools.RomUtils
import com.ixlalor.mall.config.BuildConfig
import java.util.Locale
import com.heytap.store.platform.tools.DeviceUtils as PlatformDeviceUtils
import com.ixlalor.membership.sdk.utils.DeviceUtils as MembershipDeviceUtils

object DeviceUtils {

   /**
    * Uppercases the first letter at the start and the first letter after any whitespace, and
    * copies all other characters unchanged. For example, "acme x1" becomes "Acme X1", and empty
    * input is returned as it is.
    */
   private fun capitalizeWords(input: String): String =
        with(input) {
            if (TextUtils.isEmpty(this)) this else {
                val arr = this.toCharArray()
                var capitalizeNext = true
                var phrase = ""
                for (c in arr) {
                    // The flag is cleared only once a letter has been uppercased. Leading digits
                    // or punctuation pass through and the next letter is still raised, so "1st"
                    // becomes "1St".
                    if (capitalizeNext && Character.isLetter(c)) {
                        phrase += Character.toUpperCase(c)
                        capitalizeNext = false
                        continue
                    } else if (Character.isWhitespace(c)) {
                        capitalizeNext = true
                    }
                    phrase += c
                }
                phrase
            }
        }

    fun getAndroidId(context: Context): String {
        var aid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null ID or this one fixed value is reported to ReportSystemPropertyHelper and replaced
        // by the empty string, so callers get a String and never null.
        if (aid == null || "9774d56d682e549c" == aid) {
            ReportSystemPropertyHelper.reportAndroidIdError(aid)
            aid = ""
        }
        return aid
    }

    val heytapDeviceId: String get() = PlatformDeviceUtils.getDeviceId()

    fun getThemeFlag(context: Context): String {
        return if (ThemeUtils.isNightMode(context)) "1" else "0"
    }

    val heytapDeviceSn: String get() = PlatformDeviceUtils.getDeviceSn() ?: ""

    val product: String get() = Build.PRODUCT

    val device: String get() = Build.DEVICE

    val deviceType: String get() = BuildConfig.DEVICE_TYPE.toString()

    fun getUniqueId(context: Context): String {
        // Devices that isOnePlusDevice accepts use the Android ID. All others use the platform
        // unique ID, with null mapped to the empty string.
        return if (!isOnePlusDevice(context)){
            PlatformDeviceUtils.getDeviceUniqueId() ?: ""
        } else{
            getAndroidId(context) ?: ""
        }
    }

    fun getImei(context: Context): String {
        return MembershipDeviceUtils.getImei(context)
    }

    val language : String get() = LanguageHelper.getCurrentLocale().language ?: ""

    val romVersion: String
    get() {
        val rom = RomUtils.romInfo
        return rom?.version ?: ""
    }

    fun isOnePlusDevice(context: Context?): Boolean {
        // With a context and a package manager, the system feature alone decides the answer, even
        // when it returns false. Only a null context or package manager falls back to the
        // brand-prefix check.
        context?.let {
            val pm = it.packageManager
            if (pm != null) {
                return pm.hasSystemFeature("com.ixlalor.software.oos")
            }
        }

        // fallback logic
        val brand = Build.BRAND.uppercase(Locale.getDefault())
        return brand.startsWith("ONEPLUS")
    }

    val heytapDeviceIdAlt: String get() = PlatformDeviceUtils.getAltDeviceId()

    val deviceModelName : String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The prefix check is case-sensitive. It keeps the manufacturer from appearing twice:
            // manufacturer "Acme" with model "Acme x1" gives "Acme X1", and with model "X1" it
            // also gives "Acme X1".
            return if (model.startsWith(manufacturer)) {
                capitalizeWords(model)
            } else {
                capitalizeWords(manufacturer) + " " + model
            }
        }

    val deviceSn : String? get() = MembershipDeviceUtils.getDeviceSN()

    fun getSignedImei(context: Context): String{
       return MembershipDeviceUtils.getSignedImei(context) ?: ""
    }

    /**
     * The membership serial is passed to rsaEncryptData as it is, even when null, and a null
     * result becomes the empty string.
     */
    val rsaEncryptedSn : String
        get() = MembershipDeviceUtils.rsaEncryptData(MembershipDeviceUtils.getDeviceSN()) ?: ""

    val osVersion: String get()  = Build.VERSION.RELEASE

    val isGooglePixel: Boolean
        get() {
            try {
                val manufacturer = Build.MANUFACTURER.lowercase()
                val model = Build.MODEL.lowercase()
                val brand = Build.BRAND.lowercase()

                // Check if it's Google manufacturer and Pixel model
                val isGoogleDevice = manufacturer.contains("google") || brand.contains("google")
                // The model must contain "pixel" and at least one of the digits 6, 7, 8 or 9
                // anywhere in the string. Manufacturer, model and brand are all lowercased first.
                // Any exception is printed and the getter returns false.
                val isPixelModel = model.contains("pixel") &&
                        (model.contains("6") || model.contains("7") || model.contains("8") || model.contains("9"))

                return isGoogleDevice && isPixelModel
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

    val encryptedDeviceSn : String
        get() {
            val sn = deviceSn
            // Encryption happens only when the serial is non-empty and SplitUtils.isPad() is true.
            // In every other case, or when AesHelper.encrypt returns null, the result is the empty
            // string.
            return if (!(sn.isNullOrEmpty()) && SplitUtils.isPad()) AesHelper.encrypt(sn) ?: "" else ""
        }

}
