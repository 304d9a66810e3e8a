package com.heytap.store.platform.tools

/** Kinds of active network that NetworkUtils.getNetworkType() reports. */
enum class NetworkType {
    NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
}
