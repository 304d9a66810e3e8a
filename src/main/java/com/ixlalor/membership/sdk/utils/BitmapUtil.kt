package com.ixlalor.membership.sdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {

    private const val SHARED_IMAGE_DIR = "shared"

    /**
     * saveBitmap
     * @param context context whose cache dir is used
     * @param bitmap bitmap
     * @param fileName name of the file in the shared cache dir
     * @param imageFormat exp:Bitmap.CompressFormat.PNG
     */
    fun saveBitmap2Disk(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        imageFormat: Bitmap.CompressFormat
    ): File? {
        return try {
            // Files go under the cache dir's "shared" folder, and a file with the same name is
            // overwritten.
            val dstDir = File("${context.cacheDir}", SHARED_IMAGE_DIR)
            if (!dstDir.exists()) {
                dstDir.mkdirs()
            }
            val imgFile = File(dstDir, fileName)
            if (!imgFile.exists()) {
                imgFile.createNewFile()
            }
            val fos = FileOutputStream(imgFile)
            // Quality 100 is the maximum for lossy formats and is ignored for PNG, which is
            // lossless.
            bitmap.compress(imageFormat, 100, fos)
            fos.flush()
            fos.close()
            imgFile
        } catch (e: Exception) {
            LogUtils.e(e.message)
            null
        }
    }

    /**
     * convert string to bitmap
     * @param imageStr image string
     */
    fun stringToBitmap(imageStr: String?): Bitmap? {
        return try {
            // Null or malformed Base64 throws and gives null; bytes that aren't an image make
            // decodeByteArray return null.
            val imageArr = Base64.decode(imageStr, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(imageArr, 0, imageArr.size)
        } catch (e: Exception) {
            LogUtils.e(e.message)
            null
        }
    }
}
