package com.heytap.nearx.cloudconfig.util

import android.util.Log

/** Log of the cloud config base kit. */
object LogUtils {
    private const val TAG = "CloudConfig"

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(TAG, "$tag: $msg")
    }
}
