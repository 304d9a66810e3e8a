package com.heytap.nearx.uikit.internal.utils.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

/**
 * Draws a blurred copy of the blur view behind its owner: the view is drawn into a bitmap shrunk by the config's
 * down scale and stretched back with filtering, then tinted with the overlay color.
 */
class NearBlurUtil(private val owner: View) {
    private var blurView: View? = null
    private var config = NearBlurConfig()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val overlay = Paint()

    fun setBlurView(view: View?) {
        blurView = view
    }

    fun setBlurConfig(config: NearBlurConfig) {
        this.config = config
        owner.invalidate()
    }

    fun drawBlur(canvas: Canvas, height: Int) {
        val source = blurView ?: return
        val width = owner.width
        if (width <= 0 || height <= 0 || source.width <= 0 || source.height <= 0) return
        val scale = config.downScale.coerceAtLeast(1)
        val small = Bitmap.createBitmap((width / scale).coerceAtLeast(1), (height / scale).coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        val smallCanvas = Canvas(small)
        smallCanvas.scale(1f / scale, 1f / scale)
        smallCanvas.translate((source.left - owner.left).toFloat(), (source.top - owner.top).toFloat())
        source.draw(smallCanvas)
        canvas.drawBitmap(small, null, Rect(0, 0, width, height), paint)
        overlay.color = config.overlayColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlay)
        small.recycle()
    }
}
