package com.oplus.nearx.net

/** Tells the config SDK whether the network can be used. */
interface INetworkCallback {
    fun isNetworkAvailable(): Boolean

    companion object {
        private val DEFAULT = object : INetworkCallback {
            override fun isNetworkAvailable() = true
        }

        /** Used when the app gives none: the network is taken as available and a failed request reports it. */
        fun defaultCallback(): INetworkCallback = DEFAULT
    }
}
