/*
 * Every path helper derives from getBasePath, so ContextUtils.getContext() must return a context
 * before any of them is called. hasEnoughSpace checks free space, and unzip extracts a package
 * archive entry by entry.
 */
package com.braratra.offlinepkg.utils

import android.content.Context
import android.os.StatFs
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/** Where packages live: <files>/offline_pkg/<pkgId>/ installed, <files>/offline_pkg/download/<appId>/<pkgId>/ downloads. */
object OfflinePkgResUtils {
    private const val DIR = "offline_pkg"

    @JvmStatic
    fun getBasePath(): String = File(ContextUtils.getContext().filesDir, DIR).absolutePath + File.separator

    @JvmStatic
    fun getResRootPath(): String = getBasePath()

    @JvmStatic
    fun getPkgDir(appId: String, pkgId: Int): File = File(getBasePath() + "download" + File.separator + appId, pkgId.toString())

    @JvmStatic
    fun getResFile(appId: String, pkgId: Int, version: Int): File = File(getPkgDir(appId, pkgId), "$version.zip")

    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    @JvmStatic
    fun hasEnoughSpace(context: Context, size: Long): Boolean = try {
        // Needs strictly more free bytes than size; a failing StatFs counts as not enough space.
        StatFs(context.filesDir.absolutePath).availableBytes > size
    } catch (e: Exception) {
        false
    }

    /** Unzips into destPath; entries that would land outside it are refused. */
    @JvmStatic
    @Throws(IOException::class)
    fun unzip(zipPath: String, destPath: String): Boolean {
        val dest = File(destPath)
        dest.mkdirs()
        // The trailing separator stops a sibling such as dest2 from passing the prefix check.
        val base = dest.canonicalPath + File.separator
        ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(dest, entry.name)
                // An entry like ../x resolves outside dest and stops extraction with false; files
                // already written stay on disk.
                if (!out.canonicalPath.startsWith(base)) return false
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    // copyTo reads only up to the end of the current entry.
                    out.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
        return true
    }
}
