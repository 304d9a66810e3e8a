/*
 * String checks, plus a clipboard copy that needs no Context because it uses the application
 * recorded in Apps.
 */
package com.heytap.store.base.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object Strings {
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** Puts text on the clipboard. */
    @JvmStatic
    fun copyText(text: String) {
        // Returns silently when no application has been recorded or no clipboard service is
        // returned.
        val app = Apps.application ?: return
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
