package com.oplus.nearx.cloudconfig.api

import android.content.Context

/** What the update logic reports back to its controller. */
interface ICloudConfigCtrl : ExceptionHandler {
    fun onConfigItemChecked(configType: Int, configId: String, version: Int)
    fun recordCustomEvent(context: Context, categoryId: String, eventId: String, map: MutableMap<String, String>)
}
