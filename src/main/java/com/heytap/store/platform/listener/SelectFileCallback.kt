/*
 * Callback contract reporting a selected file's Uri and nullable path, or failure.
 */
package com.heytap.store.platform.listener

import android.net.Uri

interface SelectFileCallback {
    fun success(uri: Uri, filePath: String?)
    fun fail(code: Any, message: String)
}
