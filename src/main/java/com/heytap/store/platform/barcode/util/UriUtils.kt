/*
 * Resolves a picked image's Intent to a file path: file URIs give their path directly, and others
 * are looked up through MediaStore's DATA column.
 */
package com.heytap.store.platform.barcode.util

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.provider.MediaStore

object UriUtils {

    /**
     * 相册返回的图片路径；取不到时为空字符串
     */
    @JvmStatic
    fun getImagePath(context: Context?, data: Intent): String {
        val uri = data.data ?: return ""
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path ?: ""
        }
        // The context is needed only for the query, so a null context still resolves file URIs.
        context ?: return ""
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(0) ?: ""
            }
        }
        return ""
    }
}
