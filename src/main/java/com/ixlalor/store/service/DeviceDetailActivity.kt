/*
 * Offers companion-object helpers for building an Intent aimed at the DeviceDetailActivity class.
 */
package com.ixlalor.store.service

import android.content.Context
import android.content.Intent
import kotlin.jvm.JvmStatic

class DeviceDetailActivity {
    companion object {
        /**
         * JvmStatic lets Java callers invoke this without going through the Companion reference.
         */
        @JvmStatic
        fun createIntent(context: Context, deviceId: Int?) = Intent(context, DeviceDetailActivity::class.java)

        @JvmStatic
        fun launch(context: Context, deviceId: Int?, name: String?, model: String?, serial: String?) {
        }
    }
}
