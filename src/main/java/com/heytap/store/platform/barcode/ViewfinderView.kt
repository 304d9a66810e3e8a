/*
 * Custom view that darkens everything except a centered square by painting four rectangles around
 * it.
 */
package com.heytap.store.platform.barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 扫码取景框：中间的正方形区域透明，四周半透明遮罩
 */
class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * One paint is built once, so onDraw allocates nothing per frame.
     */
    private val maskPaint = Paint().apply { color = Color.parseColor("#60000000") }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The square's side is 5/8 of the shorter edge, in integer math: 1080x1920 gives 1080*5/8
        // = 675, left 202.5 and top 622.5.
        val size = width.coerceAtMost(height) * 5 / 8
        val left = (width - size) / 2f
        val top = (height - size) / 2f
        canvas.drawRect(0f, 0f, width.toFloat(), top, maskPaint)
        canvas.drawRect(0f, top, left, top + size, maskPaint)
        canvas.drawRect(left + size, top, width.toFloat(), top + size, maskPaint)
        canvas.drawRect(0f, top + size, width.toFloat(), height.toFloat(), maskPaint)
    }
}
