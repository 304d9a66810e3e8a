package com.heytap.store.platform.tools

import android.content.Intent
import android.net.Uri
import java.io.File
import java.util.Locale

/** File copy/delete/size helpers. */
object FileUtils {

    @JvmStatic
    fun copyFile(src: File?, dest: File?): Boolean {
        if (src == null || dest == null || !src.exists()) return false
        return try {
            dest.parentFile?.mkdirs()
            src.inputStream().use { input -> dest.outputStream().use { input.copyTo(it) } }
            true
        } catch (e: Exception) {
            LogUtils.e("FileUtils", "copyFile: ${e.message}")
            false
        }
    }

    @JvmStatic
    fun deleteFile(file: File?): Boolean = file == null || !file.exists() || file.deleteRecursively()

    /** Deletes the file if present and creates it (and its parent folders) empty. */
    @JvmStatic
    fun recreateFile(file: File?): Boolean {
        if (file == null) return false
        if (file.exists() && !file.delete()) return false
        file.parentFile?.let { if (!it.exists() && !it.mkdirs()) return false }
        return try { file.createNewFile() } catch (e: Exception) { false }
    }

    @JvmStatic
    fun getDirSize(dir: File?): Long {
        if (dir == null || !dir.exists()) return 0L
        if (dir.isFile) return dir.length()
        return dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    @JvmStatic
    fun getSize(path: String?): String? {
        if (path == null) return null
        val file = File(path)
        if (!file.exists()) return null
        return formatSize(getDirSize(file))
    }

    @JvmStatic
    @JvmOverloads
    fun formatSize(size: Long, precision: Int = 2): String {
        if (size <= 0) return "0B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var i = 0
        while (value >= 1024 && i < units.size - 1) { value /= 1024; i++ }
        return if (i == 0) "${size}B" else String.format(Locale.US, "%." + precision + "f%s", value, units[i])
    }

    /** Tells the media scanner about a new file so it shows in the gallery. */
    @JvmStatic
    fun scanFile(file: File?) {
        if (file == null) return
        @Suppress("DEPRECATION")
        ContextGetterUtils.getContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }
}
