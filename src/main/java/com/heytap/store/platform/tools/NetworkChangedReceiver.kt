/*
 * Shares one receiver that passes connectivity broadcasts on to registered listeners. Adding and
 * removing listeners is posted through UtilsBridge.runOnUiThread. The first listener registers
 * this instance for CONNECTIVITY_ACTION on the context from ContextGetterUtils, and removing the
 * last one unregisters it. Each broadcast schedules a notification one second later, which reads
 * the current network type and calls either onDisconnected or onConnected on every listener.
 */
package com.heytap.store.platform.tools

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

@SuppressLint("MissingPermission")
class NetworkChangedReceiver : BroadcastReceiver() {

    private var networkType: NetworkType? = null

    /**
     * This set is changed only inside the callbacks passed to UtilsBridge.runOnUiThread, and it is
     * read in the delayed notification.
     */
    private val listeners: MutableSet<OnNetworkStatusChangedListener> = HashSet()

    companion object {
         // SYNCHRONIZED creates a single instance even when several threads call getInstance at
         // once. Registering and unregistering both use that same object.
         private val lazyInstance: Lazy<NetworkChangedReceiver> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkChangedReceiver() }

        fun getInstance(): NetworkChangedReceiver {
            return lazyInstance.value
        }
    }

    fun registerListener(listener: OnNetworkStatusChangedListener?) {
        listener ?: return
        UtilsBridge.runOnUiThread {
            addListenerInternal(listener)
        }

    }

    fun unregisterListener(listener: OnNetworkStatusChangedListener?) {
        listener ?: return
        UtilsBridge.runOnUiThread {
            removeListenerInternal(listener)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            // The notification is delayed by 1000 ms. It reads the network type at the moment it
            // runs, not at the moment the broadcast arrived.
            UtilsBridge.runOnUiThreadDelayed({ notifyNetworkChanged(context) }, 1000)
        }
    }

    private fun notifyNetworkChanged(context: Context) {
        val networkType = NetworkUtils.getNetworkType()
        // Only NETWORK_NO leads to onDisconnected. Every other type, including NETWORK_UNKNOWN,
        // leads to onConnected with a summary built from the current active network.
        if (networkType === NetworkType.NETWORK_NO) {
            for (listener in listeners) {
                listener.onDisconnected()
            }
            return
        }
        for (listener in listeners) {
            listener.onConnected(NetworkUtils.toSimpleNetworkInfo(context, NetworkUtils.activeNetwork))
        }
    }

    private fun addListenerInternal(listener: OnNetworkStatusChangedListener) {
        val isEmpty = listeners.size == 0
        listeners.add(listener)
        // The receiver is registered only when the set goes from 0 to 1. Adding a listener that is
        // already present leaves the size unchanged and does not register again.
        if (isEmpty && listeners.size == 1) {
            networkType = NetworkUtils.getNetworkType()
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            ContextGetterUtils.getContext().registerReceiver(getInstance(), intentFilter)

        }
    }

    private fun removeListenerInternal(listener: OnNetworkStatusChangedListener) {
        val isNotEmpty = listeners.size > 0
        listeners.remove(listener)
        // The receiver is unregistered only when the set goes from non-empty to 0. Removing a
        // listener that is not in the set does nothing.
        if (isNotEmpty && listeners.size == 0) {
            ContextGetterUtils.getContext().unregisterReceiver(getInstance())
        }
    }
}
