package com.oplus.nearx.cloudconfig.crash

import android.content.Context

/** Registers the crash collector of the config SDK. */
interface CrashTrackException {
    fun registerExceptionCollector(context: Context, version: String)
}
