package com.heytap.store.platform.imageloader

import android.graphics.Bitmap

/** One request's outcome: the decoded bitmap, or the failure. */
interface RequestListener {
    fun onReady(resource: Bitmap?)
    fun onFailure(e: Throwable?)
}
