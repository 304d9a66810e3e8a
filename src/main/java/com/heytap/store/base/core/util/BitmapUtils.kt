/*
 * Image helpers: a blur that shrinks a bitmap and then runs a two-pass box blur over its pixel
 * array, and a decoder for Base64 images.
 */
package com.heytap.store.base.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object BitmapUtils {

    /**
     * A blurred copy of bitmap: scaled down by scale (which also softens it), then box-blurred
     * with the given radius (capped at 25, as the platform blur is).
     */
    @JvmStatic
    fun blurBitMap(bitmap: Bitmap, context: Context?, scale: Int, radius: Float): Bitmap {
        // A scale of 0 or less counts as 1, and each side keeps at least 1 pixel. For example, a
        // 100x40 bitmap with scale 8 becomes 12x5.
        val factor = scale.coerceAtLeast(1)
        val w = (bitmap.width / factor).coerceAtLeast(1)
        val h = (bitmap.height / factor).coerceAtLeast(1)
        // The mutable ARGB_8888 copy lets setPixels write back, and it gives 32-bit ARGB ints in
        // the layout that boxBlur unpacks.
        val small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val r = radius.coerceIn(0f, 25f).toInt()
        // toInt truncates, so a radius of 0.9 gives 0 and only the scaled copy is returned.
        if (r < 1) return small
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        // A horizontal pass and then a vertical pass, each averaging 2r+1 pixels, together give a
        // square box blur done in place.
        boxBlur(pixels, w, h, r, horizontal = true)
        boxBlur(pixels, w, h, r, horizontal = false)
        small.setPixels(pixels, 0, w, 0, 0, w, h)
        return small
    }

    /**
     * Each row or column is copied into line first, so its averages read unblurred values while
     * pixels is being overwritten.
     */
    private fun boxBlur(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val line = IntArray(len)
        for (l in 0 until lines) {
            for (i in 0 until len) line[i] = pixels[if (horizontal) l * w + i else i * w + l]
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges and n counts only the pixels inside it. With
                // r=2 at i=0 the window is 0..2 and n=3.
                for (k in (i - r).coerceAtLeast(0)..(i + r).coerceAtMost(len - 1)) {
                    val c = line[k]
                    // ushr keeps the alpha byte from being sign-extended.
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                pixels[if (horizontal) l * w + i else i * w + l] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    /** Decodes a Base64 image (a data: URL prefix is allowed); null when it is not an image. */
    @JvmStatic
    fun stringToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        return try {
            // Only the text after the first "base64," is decoded. Without that marker, the whole
            // string is decoded.
            val body = base64.substringAfter("base64,", base64)
            val bytes = Base64.decode(body, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
