/*
 * Names the transport of the active network from its ConnectivityManager capabilities.
 */
package com.heytap.store.web.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    /** "wifi", "mobile", "ethernet", "other" or "none". */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        // A missing connectivity service, or no capabilities for the active network, gives "none".
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "none"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
        return when {
            // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular transports
            // is "wifi".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
