/*
 * Writes bitmaps to a file or to the device photo album and reports whether that worked.
 * saveBitmap checks the bitmap and the target file, recreates the file, compresses the image into
 * a buffered stream and can recycle the bitmap. saveToAlbum calls saveToAlbumInDir with an empty
 * folder name, which falls back to the package name. Below Android 10 the album path writes under
 * public DCIM through saveBitmap and then scans the file. From Android 10 on it inserts a pending
 * MediaStore row, streams the image to its Uri and then clears the pending flag.
 */
package com.heytap.store.platform.tools

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.heytap.store.platform.permission.PermissionsGather
import com.heytap.store.platform.permission.hasPermissions
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ImageUtils {

    /**
     * 判断bitmap对象是否为空
     */
    private fun isBitmapEmpty(src: Bitmap?): Boolean {
        // A bitmap with zero width or height is treated as empty, just like null.
        return src == null || src.width == 0 || src.height == 0
    }

    /**
     * 保存bitmap
     * @param src 原始图像
     * @param file
     * @param format 压缩范式
     * @param quality 图像质量
     * @param recycle 是否回收bitmap
     * @return 是否保存成功
     */
    fun saveBitmap(
        src: Bitmap,
        file: File?,
        format: Bitmap.CompressFormat?,
        quality: Int,
        recycle: Boolean
    ): Boolean {
        if (isBitmapEmpty(src)) {
            Log.e("ImageUtils", "bitmap is empty.")
            return false
        }
        if (file == null) {
            Log.e("ImageUtils", "file is null.")
            return false
        }

        // A recycled bitmap cannot be compressed, so the method stops here. Because all the input
        // checks run before recreateFile, an existing file at the path is left untouched when the
        // input is rejected.
        if (src.isRecycled) {
            Log.e("ImageUtils", "bitmap is recycled.")
            return false
        }

        // The file is recreated only after every check has passed, and a false result from
        // recreateFile ends the call before any stream is opened.
        if (!FileUtils.recreateFile(file)) {
            Log.e("ImageUtils", "create or delete file <" + file + "> failed.")
            return false
        }

        var os: OutputStream? = null
        var ret = false
        try {
            os = BufferedOutputStream(FileOutputStream(file))
            // A null format falls back to PNG. ret takes the result of compress and becomes the
            // method's return value. If an IOException is thrown while opening the stream, ret
            // stays false.
            ret = src.compress(format ?: Bitmap.CompressFormat.PNG, quality, os)
            // Recycling happens whether compress returned true or false. It is skipped only when
            // an exception is thrown before this line.
            if (recycle && !src.isRecycled) src.recycle()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing in finally flushes the buffered bytes to the file. A failure to close is
            // only printed.
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ret
    }

    /**
     * 保存图片到相册，Android 10之前保存到DCIM下/当前包名/，Android 10及以后会使用[MediaStore]<br></br>
     * 保存的图片路径为：/sdcard/DCIM/当前包名/时间戳_图片质量.格式后缀<br></br>
     * @param bitmap
     * @param format 图片范式（PNG、JPEG、WEBP）
     * @param quality 图片质量
     * @return 如果不成功返回NULL
     */
    fun saveToAlbum(
        bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int
    ): File? {
        // The empty folder name makes saveToAlbumInDir use the package name, and the bitmap is
        // never recycled on this path.
        return saveToAlbumInDir(bitmap, "", format, quality, false)
    }

    /**
     * 保存图片到相册，Android 10之前保存到DCIM下/[dirName]/，Android 10及以后会使用[MediaStore]<br></br>
     * 保存的图片路径为：/sdcard/DCIM/[dirName]/时间戳_图片质量.格式后缀<br></br>
     * @param bitmap
     * @param dirName 指定的文件夹名称，为空时默认为当前的包名
     * @param format 图片范式（PNG、JPEG、WEBP）
     * @param quality 图片质量
     * @param recycle 是否回收
     * @return 文件
     */
    fun saveToAlbumInDir(
        bitmap: Bitmap, dirName: String?, format: Bitmap.CompressFormat, quality: Int, recycle: Boolean
    ): File? {
        var file: File? = null
        // TextUtils.isEmpty treats null and "" the same way, so both end up as the package name.
        val dir = if (TextUtils.isEmpty(dirName)) ContextGetterUtils.getContext().packageName else dirName
        // JPEG becomes "JPG", and every other format uses its enum name. For example, JPEG at
        // quality 80 gives a name like <millis>_80.JPG, and WEBP gives <millis>_80.WEBP.
        val suffix = if (Bitmap.CompressFormat.JPEG == format) "JPG" else format.name
        val fileName = System.currentTimeMillis().toString() + "_" + quality + "." + suffix
        var outputStream: OutputStream? = null

        // Below Android 10 the method needs the storage permission and returns null without it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!hasPermissions(ContextGetterUtils.getContext(), PermissionsGather.STORAGE)) {
                Log.e("ImageUtils", "save to album need storage permission")
                return null
            }
            val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

            file = File(baseDir, dir + "/" + fileName)
            if (!saveBitmap(bitmap, file, format, quality, recycle)) {
                return null
            }
            // This line is reached only after saveBitmap reported success.
            FileUtils.scanFile(file)
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*")
            // 根据公共存储空间是否挂载选择外部或内部的Uri
            val external = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.INTERNAL_CONTENT_URI
            }
            // RELATIVE_PATH places the image under DCIM/<dir> inside the chosen collection.
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dir)
            // IS_PENDING 1 marks the row as still being written. It is set back to 0 only after
            // compress succeeds.
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
            // If insert returns null, the method returns null before opening any stream.
            val uri = ContextGetterUtils.getContext().contentResolver.insert(external, values) ?: return null
            try {
                outputStream = ContextGetterUtils.getContext().contentResolver.openOutputStream(uri)
                    ?: throw IOException("open output stream failed.")
                // A false result from compress is turned into an exception so that the catch block
                // deletes the half-written row.
                if (!bitmap.compress(format, quality, outputStream)) {
                    throw IOException("compress bitmap failed.")
                }
                if (recycle && !bitmap.isRecycled) bitmap.recycle()
                // The values are cleared so that the update sends only IS_PENDING and does not
                // resend the name and path.
                values.clear()
                values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                ContextGetterUtils.getContext().contentResolver.update(uri, values, null, null)
                // file is assigned only at the end of the try block, so any earlier failure leaves
                // it null.
                file = UtilsBridge.uriToFile(uri)
            } catch (e: Exception) {
                ContextGetterUtils.getContext().contentResolver.delete(uri, null, null)
                e.printStackTrace()
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // The result is null on every failure path. On Android 10 and later it is whatever
        // UtilsBridge.uriToFile returned.
        return file
    }

    /**
     * 图片类型
     */
    enum class ImageType(var value: String) {
        /**
         * value is a var, so assigning it changes the string for every user of that shared enum
         * constant.
         */
        TYPE_JPG("jpg"), TYPE_PNG("png"), TYPE_GIF("gif"), TYPE_TIFF("tiff"), TYPE_BMP("bmp"), TYPE_WEBP(
            "webp"
        ),
        TYPE_ICO("ico"), TYPE_UNKNOWN("unknown")
    }


}
