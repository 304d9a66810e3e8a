/*
 * File helpers for the offline package code: recursive delete, directory recreation, move with a
 * copy fallback, MD5 hex digest and text reading. They report failure through the return value,
 * false or null.
 */
package com.braratra.offlinepkg.utils

import java.io.File
import java.security.MessageDigest

object FileUtils {
    /** Deletes a file or a directory tree; true when nothing is left at the path. */
    @JvmStatic
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        // A missing path already counts as deleted; deleteRecursively may remove part of a tree
        // and still return false.
        return !file.exists() || file.deleteRecursively()
    }

    /**
     * Like delete but takes a File; null or a missing file counts as success.
     */
    @JvmStatic
    fun deleteFile(file: File?): Boolean = file == null || !file.exists() || file.deleteRecursively()

    @JvmStatic
    fun deleteDir(path: String?): Boolean = delete(path)

    @JvmStatic
    fun recreateDir(dir: File): Boolean {
        // The delete result is ignored. If the old directory survives, mkdirs returns false, so
        // false means the directory was not freshly created.
        deleteFile(dir)
        return dir.mkdirs()
    }

    @JvmStatic
    fun moveFile(src: File, dest: File): Boolean {
        if (!src.exists()) return false
        dest.parentFile?.mkdirs()
        // renameTo fails across file systems, and the copy-then-delete fallback covers that case;
        // the result of deleting the source is not checked.
        if (src.renameTo(dest)) return true
        return try {
            src.copyTo(dest, overwrite = true)
            src.delete()
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Lower-case hex MD5 of a file, or null when it can't be read. */
    @JvmStatic
    fun md5(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var n = input.read(buffer)
            // read returns -1 at the end of the stream, which ends the loop.
            while (n > 0) {
                digest.update(buffer, 0, n)
                n = input.read(buffer)
            }
        }
        // Each byte becomes two lower-case hex digits, with negative bytes wrapping (-1 gives ff,
        // 10 gives 0a), so the digest is 32 characters.
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun readText(path: String): String? = try {
        // Null for a missing path or a directory; the text is decoded as UTF-8.
        File(path).takeIf { it.isFile }?.readText()
    } catch (e: Exception) {
        null
    }
}
