/*
 * Converts between File and Uri. A file becomes a FileProvider content Uri, or a file Uri when the
 * provider rejects it. A Uri becomes a File from its path, from the MediaStore DATA column, or by
 * copying its stream into the cache directory.
 */
package com.heytap.store.platform.tools

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/** File <-> content Uri conversion through the app's FileProvider ("<package>.fileprovider"). */
object UriUtils {

    @JvmStatic
    fun getUriForFile(file: File?): Uri? {
        if (file == null) return null
        val context = ContextGetterUtils.getContext()
        return try {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: IllegalArgumentException) {
            // FileProvider throws IllegalArgumentException for a file outside its configured
            // paths, and a plain file Uri is returned then.
            Uri.fromFile(file)
        }
    }

    @JvmStatic
    fun fileToUri(file: File?): Uri? = getUriForFile(file)

    @JvmStatic
    fun uriToFile(uri: Uri?): File? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path?.let { File(it) }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val resolver = ContextGetterUtils.getContext().contentResolver
            resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val index = c.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // A missing column (index -1) or a null value falls through to the stream copy
                    // below.
                    if (index >= 0) c.getString(index)?.let { return File(it) }
                }
            }
            // no file path: copy the stream into the cache
            val out = File(ContextGetterUtils.getContext().cacheDir, "uri_" + System.currentTimeMillis())
            return try {
                resolver.openInputStream(uri)?.use { input -> out.outputStream().use { input.copyTo(it) } }
                // When openInputStream gives null, nothing is copied, out is never created and
                // null is returned.
                if (out.exists()) out else null
            } catch (e: Exception) {
                LogUtils.e("UriUtils", "uriToFile: ${e.message}")
                null
            }
        }
        return null
    }

    @JvmStatic
    fun getFileFromUri(uri: Uri?): File? = uriToFile(uri)
}
