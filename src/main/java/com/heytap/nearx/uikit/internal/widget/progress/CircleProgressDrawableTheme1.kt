package com.heytap.nearx.uikit.internal.widget.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import kotlin.math.min

/**
 * Ring of themes 1, 3 and 4: a background circle and an arc, the arc spinning when indeterminate and
 * following the level (0..10000) otherwise.
 */
class CircleProgressDrawableTheme1(context: Context, private val indeterminate: Boolean) : Drawable(), Animatable,
    CircleProgressDrawable {

    private val density = context.resources.displayMetrics.density
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = -0xe46a01
        strokeWidth = 2.5f * density
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0x1a000000
        strokeWidth = 2.5f * density
    }
    private val oval = RectF()
    private var rotation = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            rotation = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun getDrawable(): Drawable = this

    override fun setCircleColor(color: Int) {
        arcPaint.color = color
        invalidateSelf()
    }

    override fun setBgCircleColor(color: Int) {
        bgPaint.color = color
        invalidateSelf()
    }

    override fun setStrokeWidth(strokeWidth: Float) {
        arcPaint.strokeWidth = strokeWidth
        bgPaint.strokeWidth = strokeWidth
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val radius = min(b.width(), b.height()) / 2f - arcPaint.strokeWidth / 2f
        if (radius <= 0f) return
        oval.set(b.exactCenterX() - radius, b.exactCenterY() - radius, b.exactCenterX() + radius, b.exactCenterY() + radius)
        canvas.drawCircle(oval.centerX(), oval.centerY(), radius, bgPaint)
        if (indeterminate) {
            canvas.drawArc(oval, rotation - 90f, 90f, false, arcPaint)
        } else {
            canvas.drawArc(oval, -90f, 360f * level / 10000f, false, arcPaint)
        }
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        arcPaint.alpha = alpha
        bgPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        arcPaint.colorFilter = colorFilter
        bgPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        if (indeterminate && !animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning
}
