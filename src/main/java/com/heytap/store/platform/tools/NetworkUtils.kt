/*
 * Reads connectivity state from ConnectivityManager.activeNetworkInfo and turns it into
 * NetworkType and SimpleNetworkInfo values. getNetworkType classifies the active network by
 * transport and mobile subtype as none, Wi‑Fi, 2G, 3G, 4G or unknown. toSimpleNetworkInfo builds a
 * flag summary and calls getNetworkType again. registerListener and unregisterListener only
 * forward to the shared NetworkChangedReceiver, which calls those two methods when a broadcast
 * arrives.
 */
package com.heytap.store.platform.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.telephony.TelephonyManager

/**
 * 网络工具类
 */
object NetworkUtils {

    val activeNetwork: NetworkInfo?
        /**
         * 获取当前网络信息
         */
        get() {
            // The as? cast gives null when the service is not a ConnectivityManager, and the
            // getter then returns null. It always uses the context from ContextGetterUtils.
            val cm = ContextGetterUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return cm?.activeNetworkInfo
        }

    /**
     * 判断飞行模式是否打开
     * @param context
     * @return
     */
    fun isAirplaneModeOn(context: Context): Boolean {
        var isOn = false
        try {
            // Airplane mode counts as on only when the setting equals 1. A missing setting is
            // printed and leaves the result false.
            isOn = Settings.Global.getInt(context.contentResolver,
                    Settings.Global.AIRPLANE_MODE_ON) == 1
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }

        return isOn
    }

    fun getNetworkType(): NetworkType? {
        // NETWORK_NO stays the result when there is no active network or it is not available.
        var netType: NetworkType? = NetworkType.NETWORK_NO
        val info = activeNetwork
        if (info != null && info.isAvailable) {
            if (info.type == ConnectivityManager.TYPE_WIFI) {
                netType = NetworkType.NETWORK_WIFI
            } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                when (info.subtype) {

                    TelephonyManager.NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> netType = NetworkType.NETWORK_2G

                    TelephonyManager.NETWORK_TYPE_TD_SCDMA, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> netType = NetworkType.NETWORK_3G

                    // IWLAN is counted as 4G together with LTE.
                    TelephonyManager.NETWORK_TYPE_IWLAN, TelephonyManager.NETWORK_TYPE_LTE -> netType = NetworkType.NETWORK_4G

                    else -> {

                        // A subtype with no constant listed above is classified by its name. For
                        // example, "wcdma" in any case gives 3G, and any other name gives
                        // NETWORK_UNKNOWN.
                        val subtypeName = info.subtypeName
                        netType = if (subtypeName.equals("TD-SCDMA", ignoreCase = true) || subtypeName.equals(
                                    "WCDMA",
                                    ignoreCase = true
                                ) || subtypeName.equals(
                                    "CDMA2000",
                                    ignoreCase = true
                                )) {
                            NetworkType.NETWORK_3G
                        } else {
                            NetworkType.NETWORK_UNKNOWN
                        }
                    }
                }
            } else {
                // An available network that is neither Wi‑Fi nor mobile is reported as
                // NETWORK_UNKNOWN.
                netType = NetworkType.NETWORK_UNKNOWN
            }
        }
        return netType
    }

    /**
     * A null context returns null. The network type is always read again from the active network
     * by getNetworkType, not taken from info.
     */
    fun toSimpleNetworkInfo(context: Context?, info: NetworkInfo?): SimpleNetworkInfo? {
        if (context == null) {
            return null
        }
        if (info != null) {
            if (!info.isAvailable) {
                // Only the unavailable branch and the null-info branch look up airplane mode. The
                // Wi‑Fi and mobile branches pass false in that position.
                return SimpleNetworkInfo(false, false, false, isAirplaneModeOn(context), getNetworkType())
            } else if (info.type == ConnectivityManager.TYPE_WIFI) {
                return SimpleNetworkInfo(true, true, false, false, getNetworkType())
            } else {
                //移动网络
                return SimpleNetworkInfo(true, false, false, false, getNetworkType())
            }
        } else {
            return SimpleNetworkInfo(false, false, false, isAirplaneModeOn(context), getNetworkType())
        }
    }

    /**
     * 注册网络监听事件
     * @param listener
     */
    fun registerListener(listener: OnNetworkStatusChangedListener?) {
        NetworkChangedReceiver.getInstance().registerListener(listener)
    }

    /**
     * 取消注册网络监听事件
     * @param listener
     */
    fun unregisterListener(listener: OnNetworkStatusChangedListener?) {
        NetworkChangedReceiver.getInstance().unregisterListener(listener)
    }

    fun isNetworkConnected(context: Context): Boolean {
        // This is a plain cast, so it throws if the service is not a ConnectivityManager. A null
        // activeNetworkInfo gives false, and a network that is still connecting counts as
        // connected.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        return networkInfo?.isConnectedOrConnecting ?: false
    }

    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = cm?.activeNetworkInfo
        // Only the transport type is checked here, not whether the Wi‑Fi network is connected.
        return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val info = activeNetwork
        // This uses the app-wide activeNetwork, so it is true exactly when getNetworkType returns
        // something other than NETWORK_NO.
        return info != null && info.isAvailable
    }
}
