/*
 * Clips an image view to a rounded rectangle whose four corners are turned on one by one. Each
 * setter stores a flag and redraws. onDraw builds the clip path from the flags on every draw, so
 * the clip follows size changes without extra code.
 */
package com.heytap.nearx.uikit.internal.widget.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image of an image dialog: the corners turned on are drawn rounded (radius 12dp), the others
 * square.
 */
class AutoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * 12 dp turned into pixels once, when the view is built. For example, at density 3 it is 36
     * px.
     */
    private val radius = 12 * context.resources.displayMetrics.density
    /**
     * Flags are indexed clockwise from top-left: 0 top-left, 1 top-right, 2 bottom-right and 3
     * bottom-left. This is the order Path.addRoundRect reads its radii.
     */
    private val corners = BooleanArray(4)
    private val path = Path()
    private val rect = RectF()

    fun setTopLeftRadius(round: Boolean) = setCorner(0, round)

    fun setTopRightRadius(round: Boolean) = setCorner(1, round)

    fun setBottomRightRadius(round: Boolean) = setCorner(2, round)

    fun setBottomLeftRadius(round: Boolean) = setCorner(3, round)

    private fun setCorner(index: Int, round: Boolean) {
        corners[index] = round
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With no corner turned on, the clip and the save/restore are skipped.
        if (corners.any { it }) {
            // Each corner takes two radii (x, then y), so it/2 maps eight entries onto four flags.
            // With only top-left on, the radii are [r, r, 0, 0, 0, 0, 0, 0].
            val radii = FloatArray(8) { if (corners[it / 2]) radius else 0f }
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            path.reset()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(path)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
