package com.heytap.store.platform.tools

import android.net.Uri
import java.io.File

/** Internal bridge between the tools: main-thread posting and uri-to-file. */
internal object UtilsBridge {
    fun runOnUiThread(block: () -> Unit) = ThreadUtils.runOnUiThread(block)
    fun runOnUiThreadDelayed(block: () -> Unit, delayMillis: Long) = ThreadUtils.runOnUiThreadDelayed(block, delayMillis)
    fun uriToFile(uri: Uri): File? = UriUtils.uriToFile(uri)
}
