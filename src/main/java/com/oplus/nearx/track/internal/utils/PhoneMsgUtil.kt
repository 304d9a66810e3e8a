package com.oplus.nearx.track.internal.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper

/** What the track SDK sends about the phone: brand, operator, app version and the device id used for sampling. */
object PhoneMsgUtil {

    @JvmStatic
    fun getBrand(): String = Build.BRAND ?: ""

    /** The network operator's name; empty when unknown. */
    @JvmStatic
    fun getOperator(): String = runCatching {
        (GlobalConfigHelper.getContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkOperatorName
    }.getOrNull() ?: ""

    @JvmStatic
    fun getAppVersion(): String = runCatching {
        val context = GlobalConfigHelper.getContext()
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull() ?: ""

    /** The device's id for the sampling bucket (Android id); empty when unknown. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String = runCatching {
        Settings.Secure.getString(GlobalConfigHelper.getContext().contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrNull() ?: ""
}
