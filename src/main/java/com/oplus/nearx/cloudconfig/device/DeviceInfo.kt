package com.oplus.nearx.cloudconfig.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The device's current network, as the config SDK reports it: WIFI, MOBILE, OTHER or UNKNOWN (none). */
object DeviceInfo {
    fun getNetworkType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "UNKNOWN"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return "UNKNOWN") ?: return "UNKNOWN"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            else -> "OTHER"
        }
    }

    fun getNetType(context: Context): String = getNetworkType(context)
}
