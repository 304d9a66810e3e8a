/*
 * Decodes one code from an image file with ZXing. The image is downsampled, converted to
 * luminance, binarized, and passed to MultiFormatReader with try-harder and UTF-8 hints.
 */
package com.heytap.store.platform.barcode.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.io.File

object CodeUtils {
    private const val MAX_SIZE = 800

    /**
     * 解析图片文件中的码，识别不到时返回 null
     */
    @JvmStatic
    fun parseCode(bitmapPath: String): String? {
        // A missing file or an undecodable image returns null before any ZXing work.
        val bitmap = decodeSampled(bitmapPath) ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val hints = mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8")
        return try {
            // Only ReaderException becomes null; any other exception from reading or decoding
            // reaches the caller.
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: ReaderException) {
            null
        }
    }

    // 大图按比例缩小后再识别
    private fun decodeSampled(path: String): Bitmap? {
        val file = File(path)
        if (!file.isFile) return null
        val bytes = file.readBytes()
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; if the
        // bytes are not an image, both stay -1 and the loop below exits at once.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        var sampleSize = 1
        // Doubles until both sides fit: 3000x2000 goes 1, 2, 4, giving 750x500.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }
}
