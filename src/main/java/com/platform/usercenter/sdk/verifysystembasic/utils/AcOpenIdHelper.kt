package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context

/**
 * Device open ids (DUID) of the vendor's id service. That service is not on this device kind, so
 * the DUID is "" (none), as on a device without it.
 */
class AcOpenIdHelper private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    fun getDuid(): String = ""

    companion object {
        @Volatile
        private var instance: AcOpenIdHelper? = null

        @JvmStatic
        fun getInstance(context: Context): AcOpenIdHelper =
            instance ?: synchronized(this) { instance ?: AcOpenIdHelper(context).also { instance = it } }
    }
}
