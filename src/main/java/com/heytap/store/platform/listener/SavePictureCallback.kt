/*
 * Callback contract reporting a saved picture's Uri and bitmap, or failure.
 */
package com.heytap.store.platform.listener

import android.graphics.Bitmap
import android.net.Uri

interface SavePictureCallback {
    fun success(uri: Uri, bitmap: Bitmap)
    fun fail(code: Any, message: String)
}
