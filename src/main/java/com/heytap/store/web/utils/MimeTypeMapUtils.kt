/*
 * Converts between URLs, file extensions and MIME types. getMimeTypeFromUrl reduces a URL to its
 * extension and asks the platform MimeTypeMap for the matching type. getExtensionFromMimeType goes
 * the other way through a fixed substring table. Both extension helpers return an empty string,
 * rather than throwing, when nothing can be found.
 */
package com.heytap.store.web.utils

import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.util.Locale

object MimeTypeMapUtils {
    @JvmStatic
    fun getMimeTypeFromUrl(url: String): String? {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtensionFromUrl(url))
    }

    fun getExtensionFromUrl(url: String): String {
        var filename = url.lowercase(Locale.getDefault())
        if (!TextUtils.isEmpty(filename)) {
            // The fragment is removed first, so a '?' that sits inside the fragment cannot cut the
            // path.
            var dotPos = filename.lastIndexOf('#')
            if (dotPos > 0) {
                filename = filename.substring(0, dotPos)
            }
            dotPos = filename.lastIndexOf('?')
            if (dotPos > 0) {
                filename = filename.substring(0, dotPos)
            }
            dotPos = filename.lastIndexOf('/')
            if (dotPos >= 0) {
                filename = filename.substring(dotPos + 1)
            }
            if (filename.isNotEmpty()) {
                dotPos = filename.lastIndexOf('.')
                if (dotPos >= 0) {
                    return filename.substring(dotPos + 1)
                }
            }
        }
        return ""
    }

    /**
     * 根据mimeType获取文件扩展名
     */
    fun getExtensionFromMimeType(mimeType: String): String {
        if (TextUtils.isEmpty(mimeType)) {
            return ""
        }
        // Branches are tried in order and the first substring hit wins, so "gzip" has to stay
        // ahead of "zip"; e.g. "application/x-gzip" contains both and gives ".gz". Any type
        // containing an earlier key takes that earlier branch.
        return when {
            mimeType.contains("audio/mpeg") -> {//mp3格式
                ".mp3"
            }
            mimeType.contains("pdf") -> {
                ".pdf"
            }
            mimeType.contains("gif") -> {
                ".gif"
            }
            mimeType.contains("png") -> {
                ".png"
            }
            mimeType.contains("jpeg") -> {
                ".jpg"
            }
            mimeType.contains("word") -> {
                ".doc"
            }
            mimeType.contains("excel") -> {
                ".xls"
            }
            mimeType.contains("powerpoint") -> {
                ".ppt"
            }
            mimeType.contains("gzip") -> {
                ".gz"
            }
            mimeType.contains("zip") -> {
                ".zip"
            }
            mimeType.contains("bin") -> {
                ".bin"
            }
            mimeType.contains("rar") -> {
                ".rar"
            }
            mimeType.contains("x-7z-compressed") -> {
                ".7z"
            }
            mimeType.contains("txt") || mimeType.contains("text/plain") -> {
                ".txt"
            }
            mimeType.contains("dxf") -> {
                ".dxf"
            }
            mimeType.contains("webp") -> {
                ".webp"
            }
            mimeType.contains("bmp") -> {
                ".bmp"
            }
            mimeType.contains("mp4") -> {
                ".mp4"
            }
            mimeType.contains("csv") -> {
                ".csv"
            }
            else -> {
                ""
            }
        }
    }
}
