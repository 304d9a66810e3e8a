/*
 * Listens for connectivity broadcasts on behalf of one controller. On each broadcast it first lets
 * the registered retry policy, if there is one, react to the change. It then asks the controller
 * for an update check, but only while the network is available.
 */
package com.oplus.nearx.cloudconfig.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.datasource.DirConfig
import com.oplus.nearx.cloudconfig.retry.IRetryPolicy

/** On a network change, tells the retry policy and checks for config updates (throttled by the controller). */
internal class NetStateReceiver private constructor(
    private val cloudConfig: CloudConfigCtrl,
    private val dirConfig: DirConfig
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Any other action returns at once, and so does a null intent.
        if (intent?.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        cloudConfig.getComponent(IRetryPolicy::class.java)?.onNetChanged()
        if (cloudConfig.isNetworkAvailable()) cloudConfig.checkUpdate()
    }

    companion object {
        /**
         * CONNECTIVITY_ACTION is deprecated, which is why the warning is suppressed.
         */
        @Suppress("DEPRECATION")
        fun register(context: Context, cloudConfig: CloudConfigCtrl, dirConfig: DirConfig) {
            // Registered on the application context, so the receiver is not bound to the lifetime
            // of the caller's context; each call registers another receiver.
            context.applicationContext.registerReceiver(
                NetStateReceiver(cloudConfig, dirConfig), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }
}
