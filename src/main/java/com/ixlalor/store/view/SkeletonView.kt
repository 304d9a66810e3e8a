/*
 * Shows a loading placeholder: the children it holds are drawn as usual, and while loading a soft
 * light band sweeps across them from left to right, over and over. show() and hide() switch
 * visibility and start or stop the animation. The animator sets a horizontal offset and asks for a
 * redraw on each frame. dispatchDraw turns that offset into a shift of a gradient that
 * onSizeChanged built from the view's width.
 */
package com.ixlalor.store.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * Placeholder shown while a page loads: its children (grey blocks shaped like the page) with a
 * light band sweeping across them while loading.
 */
class SkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * SRC_ATOP paints only where the layer already has pixels, so the band shows on the drawn
     * blocks and not on empty space.
     */
    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private val shaderMatrix = Matrix()
    private var shader: LinearGradient? = null
    private var offset = 0f
    private var animator: ValueAnimator? = null

    /**
     * ViewGroups skip their own drawing by default, and clearing that flag lets this view's
     * drawing pass run.
     */
    init {
        setWillNotDraw(false)
    }

    fun startLoading() {
        // Stops a second call from starting a second infinite animator on top of the first.
        if (animator?.isRunning == true) return
        // The offset is a multiple of the width, so the band travels from one width off the left
        // edge to two widths right. With w=300, the band is 100 px wide and visible while the
        // offset is between -1/3 and 1, which is about 533 ms of each 1200 ms cycle.
        animator = ValueAnimator.ofFloat(-1f, 2f).apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopLoading() {
        animator?.cancel()
        // A null animator is what dispatchDraw checks, so the next frame is drawn without the
        // band.
        animator = null
        invalidate()
    }

    fun show() {
        visibility = View.VISIBLE
        startLoading()
    }

    fun hide() {
        stopLoading()
        visibility = View.GONE
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero width leaves no shader, and drawing then falls back to plain children.
        shader = if (w > 0) {
            LinearGradient(
                0f, 0f, w / 3f, 0f,
                intArrayOf(Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT),
                null, Shader.TileMode.CLAMP
            )
        } else null
        shimmerPaint.shader = shader
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (animator == null || shader == null) {
            super.dispatchDraw(canvas)
            return
        }
        // An offscreen layer holds just the children, so SRC_ATOP has their pixels to paint onto
        // before the layer is put back.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        shaderMatrix.setTranslate(offset * width, 0f)
        shader?.setLocalMatrix(shaderMatrix)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shimmerPaint)
        canvas.restoreToCount(layer)
    }

    override fun onDetachedFromWindow() {
        // Ends the infinite animation so it does not keep running and invalidating a view that is
        // no longer attached.
        stopLoading()
        super.onDetachedFromWindow()
    }
}
