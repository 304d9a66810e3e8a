package com.heytap.common.manager

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.heytap.common.Logger
import com.heytap.common.iinterface.IDevice
import java.util.UUID

/**
 * The device facts the DNS servers get: model, brand, carrier ("wifi" on wifi) and an id kept in the preferences.
 * adg is the request-hints key when hints are on, else empty.
 */
class DeviceInfo(
    private val applicationContext: Context,
    private val logger: Logger?,
    private val requestHintsKey: String?,
    private val requestHintsEnable: Boolean,
    private val sharedPreferences: SharedPreferences
) : IDevice {

    override fun adg(): String = if (requestHintsEnable) requestHintsKey.orEmpty() else ""

    override fun model(): String = Build.MODEL ?: ""

    override fun brand(): String = Build.BRAND ?: ""

    override fun getDeviceId(): String {
        sharedPreferences.getString(DEVICE_ID_KEY, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        sharedPreferences.edit().putString(DEVICE_ID_KEY, id).apply()
        return id
    }

    override fun getCarrierName(): String {
        val connectivity = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val caps = try {
            connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        } catch (e: SecurityException) {
            logger?.warn(TAG, "no network state: $e")
            null
        }
        if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) return "wifi"
        val telephony = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephony?.networkOperatorName?.lowercase().orEmpty().ifEmpty { "none" }
    }

    override fun isConnectNet(): Boolean {
        val connectivity = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return try {
            connectivity?.activeNetworkInfo?.isConnected == true
        } catch (e: SecurityException) {
            logger?.warn(TAG, "no network state: $e")
            false
        }
    }

    companion object {
        private const val TAG = "DeviceInfo"
        private const val DEVICE_ID_KEY = "httpdns_device_id"
    }
}
