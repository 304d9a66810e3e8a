/*
 * Clips its children to a rounded rectangle inset by the view's padding. The corner radius comes
 * from the NXrfRadius attribute (0 if absent) or from setRadius. onSizeChanged stores the
 * rectangle, and each dispatchDraw builds a path from the rectangle and radius and clips the child
 * drawing to it.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.heytap.nearx.uikit.R

class RoundFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var radius = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val path = Path()

    init {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)


        val ta = context.obtainStyledAttributes(attrs, R.styleable.NXRoundFrameLayout)
        radius = ta.getDimension(R.styleable.NXRoundFrameLayout_NXrfRadius, 0f)

        ta.recycle()

    }

    /**
     * Only the children are clipped. The view's own background is drawn before dispatchDraw and
     * keeps square corners.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawClipped(canvas)
    }

    private fun drawClipped(canvas: Canvas) {
        // save and restore stop the clip from affecting anything drawn after the children.
        canvas.save()
        val clipPath = buildClipPath()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    private fun buildClipPath(): Path {
        path.reset()
        path.addRoundRect(
                rect,
                radius,
                radius,
                Path.Direction.CW
        )
        return path
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, a 200×100 view with 10px padding on every side clips to (10, 10, 190, 90).
        rect.set(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (w - paddingRight).toFloat(),
                (h - paddingBottom).toFloat()
        )
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        // postInvalidate can be called from any thread, and the new radius takes effect on the
        // next draw.
        postInvalidate()
    }
}
