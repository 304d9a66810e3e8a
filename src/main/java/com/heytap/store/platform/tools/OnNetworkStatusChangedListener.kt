package com.heytap.store.platform.tools

/** Told by NetworkChangedReceiver when the connection goes or comes. */
interface OnNetworkStatusChangedListener {
    fun onDisconnected()
    fun onConnected(networkInfo: SimpleNetworkInfo?)
}
