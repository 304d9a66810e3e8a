/*
 * Resolves where offline web packages are stored, builds per-package web, work and package-file
 * paths under that folder, and does the file I/O around them: reading streams, extracting ZIP
 * archives and deleting files or directory trees. Paths are built in a chain: getBaseDirectory,
 * then getOfflinePackageDir, then getOfflinePackageDirPath, then getWebDirPath or getWorkDirPath,
 * then getPackageFilePath. The public path builders return an empty string for a null context.
 * Most failures are caught and come back as false, null or an empty string rather than as
 * exceptions.
 */
package com.heytap.store.web.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.heytap.store.web.entity.PackageInfo
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object FileUtils {
    /**
     * Deletes only a regular file that exists; an empty path, a directory or any exception gives
     * false.
     */
    private fun deleteFile(path: String): Boolean = if (path.isEmpty()) {
        false
    } else try {
        val file: File = File(path)
        if (file.isFile && file.exists()) file.delete() else false
    } catch (_: Exception) {
        false
    }

    /**
     * Copies in 1 KB chunks until read returns -1. use closes the output stream, but the input
     * stream is left for the caller to close. I/O errors propagate, so true only means the copy
     * ran to the end.
     */
    private fun writeStreamToFile(inputStream: InputStream, file: File): Boolean {
        FileOutputStream(file).use { output ->
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                output.write(buffer, 0, length)
            }
        }
        return true
    }

    /**
     * Uses the context's external cache dir when it is available; otherwise it builds <external
     * storage>/Android/data/<package>/cache by hand.
     */
    private fun getExternalCacheDirectory(context: Context?): File {
        val file = context?.externalCacheDir
        return if (file != null) file else {
            val sb = StringBuilder()
            sb.append("/Android/data/")
            sb.append(context?.packageName)
            sb.append("/cache")
            val cacheDirName = sb.toString()
            File(Environment.getExternalStorageDirectory().path + cacheDirName)
        }
    }

    /**
     * A NullPointerException from the platform becomes an empty string, which
     * isExternalStorageMounted then treats as not mounted.
     */
    private fun getExternalStorageState(): String = try {
        Environment.getExternalStorageState()
    } catch (_: NullPointerException) {
        ""
    }

    /**
     * Case-insensitive, so any casing of mounted counts.
     */
    private fun isExternalStorageMounted(): Boolean = "mounted".equals(getExternalStorageState(), true)

    /**
     * With preferExternal set, the external cache dir is tried only while storage is mounted. An
     * exception there returns null at once, without trying internal storage. Otherwise filesDir is
     * used, and the hard-coded /data/data path is only a last resort.
     */
    private fun getBaseDirectory(context: Context?, preferExternal: Boolean): File? {
        var file: File? = null
        if (preferExternal) {
            try {
                if (isExternalStorageMounted()) {
                    file = getExternalCacheDirectory(context)
                }
            } catch (e: Exception) {
                OfflinePkgLogUtils.logError(e.message ?: "")
                return file
            }
        }
        try {
            if (file == null) {
                if (context != null) {
                    file = context.filesDir
                }
            }
            if (file != null) {
                return file
            }
            // Reached only when there is no context or filesDir gave null.
            return File("/data/data/${context?.packageName}/file/")
        } catch (e: Exception) {
            OfflinePkgLogUtils.logError(e.message ?: "")
            return file
        }
    }

    private fun getOfflinePackageDir(context: Context?): String? {
        // Always passes preferExternal false, so with a context the folder sits under filesDir.
        val directory = getBaseDirectory(context, false) ?: return null
        val path: String
        try {
            val sb = StringBuilder()
            sb.append(directory.toString())
            sb.append(File.separator)
            // The web and work paths below both build on this folder name.
            sb.append("offlinepacakge")
            path = sb.toString()
            val dir = File(path)
            if (!dir.exists()) {
                // The result of mkdirs is ignored, so the path is returned even if the folder
                // could not be created.
                dir.mkdirs()
            }
        } catch (e: Exception) {
            // An empty result makes getWebDirPath and getWorkDirPath fall back to the public
            // Downloads folder.
            return ""
        }
        return path
    }

    /**
     * Returns null for an empty name, a missing file, a directory or a failed open. The caller
     * owns the returned stream and must close it.
     */
    fun openInputStream(fileName: String): InputStream? {
        var inputStream: InputStream? = null
        if (fileName.isEmpty()) {
            return null
        }
        try {
            val file = File(fileName)
            if (file.exists() && !file.isDirectory) {
                inputStream = FileInputStream(file)
            }
        } catch (_: Exception) {
        }
        return inputStream
    }

    fun getOfflinePackageDirPath(context: Context?): String = if (context == null) {
        ""
    } else {
        getOfflinePackageDir(context).orEmpty()
    }

    /**
     * Example: offline folder /x/offlinepacakge with pkgId a and version 3 gives
     * /x/offlinepacakge/web/a/3. A null info puts the text null into both segments.
     */
    fun getWebDirPath(
        context: Context?,
        info: PackageInfo?,
    ): String = if (context == null) {
        ""
    } else {
        var extenalPackage = getOfflinePackageDirPath(context)
        // Used only when the offline folder could not be resolved.
        if (TextUtils.isEmpty(extenalPackage)) {
            extenalPackage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        }
        val sb = StringBuilder()
        sb.append(extenalPackage)
        sb.append(File.separator)
        sb.append("web/${info?.pkgId}/${info?.version}")
        sb.toString()
    }

    /**
     * Uses the same resolution and Downloads fallback as getWebDirPath, but under a work segment
     * instead of web.
     */
    fun getWorkDirPath(context: Context?, info: PackageInfo?): String {
        if (context == null) {
            return ""
        } else {
            var extenalPackage = getOfflinePackageDirPath(context)
            if (TextUtils.isEmpty(extenalPackage)) {
                extenalPackage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
            }
            val sb = StringBuilder()
            sb.append(extenalPackage)
            sb.append(File.separator)
            sb.append("work/${info?.pkgId}/${info?.version}")
            return sb.toString()
        }
    }

    /**
     * Appends info.filename to the web dir; for example, filename p.zip with the values above
     * gives /x/offlinepacakge/web/a/3/p.zip.
     */
    fun getPackageFilePath(context: Context?, info: PackageInfo?): String {
        if (context == null) {
            return ""
        }
        // 获取文件路径
        val path = getWebDirPath(context, info)

        // 拼接文件路径
        return "$path${File.separator}${info?.filename}"
    }

    /**
     * Sends existing files to deleteFile and directories to the recursive deleteDirectory. A
     * missing path or any exception gives false.
     */
    fun deleteFileOrDirectory(filePath: String): Boolean = try {
        if (filePath.isEmpty()) {
            false
        } else {
            val file = File(filePath)
            if (file.exists()) {
                if (file.isFile) {
                    deleteFile(filePath)
                } else {
                    deleteDirectory(filePath)
                }
            } else {
                false
            }
        }
    } catch (_: Exception) {
        false
    }

    fun fileExists(path: String): Boolean = if (path.isEmpty()) {
        false
    } else {
        try {
            File(path).exists()
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Reads to the end in 1 KB chunks and returns null on any exception; the input stream is not
     * closed here.
     */
    fun readStreamToBytes(inputStream: InputStream): ByteArray? = try {
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len = inputStream.read(buffer)
        while (len != -1) {
            outputStream.write(buffer, 0, len)
            len = inputStream.read(buffer)
        }
        outputStream.toByteArray()
    } catch (_: Exception) {
        null
    }

    /**
     * Extracts every entry into destDirectory, creating it first. Returns true only when at least
     * one file entry was written and no exception occurred, so an archive holding only directories
     * or skipped entries reports false.
     */
    fun unzip(zipFilePath: String, destDirectory: String): Boolean {
        var zipFile: ZipFile? = null
        return try {
            val file = File(destDirectory)
            // 如果目录不存在，则创建目录
            if (!file.exists()) {
                file.mkdirs()
            }
            var isSuccess = false
            // 创建 ZipFile 对象
            val zip = ZipFile(zipFilePath)
            zipFile = zip
            val entries: Enumeration<out ZipEntry> = zip.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement() as ZipEntry
                val entryName = entry.name
                val zipInputStream = zip.getInputStream(entry)
                val outputFile = File(destDirectory, entryName)
                // 跳过会解压到目标目录之外的条目
                if (!outputFile.canonicalPath.startsWith(file.canonicalPath + File.separator)) {
                    zipInputStream.close()
                    continue
                }
                if (entry.isDirectory) {
                    // 如果是目录，则创建目录
                    outputFile.mkdirs()
                } else {
                    // 如果是文件，则写入文件内容
                    outputFile.parentFile?.mkdirs()
                    isSuccess = writeStreamToFile(zipInputStream, outputFile)
                }
                zipInputStream.close()
            }

            isSuccess
        } catch (e: Exception) {
            // Any failure returns false, and entries extracted before the failure stay on disk.
            e.printStackTrace()
            // 如果遇到异常，则解压不成功
            false
        } finally {
            // 关闭 ZipFile 对象
            try {
                // Runs on both success and failure, so the archive handle is always released.
                zipFile?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletes children depth-first, then the directory itself, and returns false at the first
     * failed deletion. An empty directory returns false and is left in place, so an empty
     * subfolder also makes its parent's deletion fail.
     */
    fun deleteDirectory(filePath: String): Boolean {
        var isSuccess = false
        val file = File(filePath)
        if (file.exists() && file.isDirectory) {
            val array = file.listFiles()
            if (array == null || array.isEmpty()) {
                return false
            }
            for (subFile in file.listFiles()) {
                if (subFile.isFile) {
                    isSuccess = deleteFile(subFile.absolutePath)
                    if (!isSuccess) {
                        return false
                    }
                } else {
                    isSuccess = deleteDirectory(subFile.absolutePath)
                    if (!isSuccess) {
                        return false
                    }
                }
            }
            return file.delete()
        }
        return false
    }

}
