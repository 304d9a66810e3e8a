/*
 * Draws a circular progress ring made of a background circle and a progress arc, both measured
 * from the top because Ring turns the canvas by -90°. draw() moves the origin to the bounds corner
 * and passes half the width and height, so Ring works in local coordinates. Determinate mode
 * sweeps currentAngle, derived from the level. Indeterminate mode draws an arc whose start and
 * length follow rotationAngle, which is internal so a frame listener can advance it. start() and
 * stop() act only through animator, and every setter forwards to Ring and invalidates.
 */
package com.heytap.nearx.uikit.internal.widget.progress

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * Indeterminate mode draws a moving arc from rotationAngle, and determinate mode draws from the
 * level. ring is created with the drawable, so drawing and setters can be used at once.
 */
class CircleProgressDrawableTheme3 : Drawable(), Animatable, CircleProgressDrawable {
    private var ring: Ring = Ring()
    private var animator: ValueAnimator? = null
    /**
     * Degrees in 0..360, read only by indeterminate drawing.
     */
    internal var rotationAngle = 0f
    private var currentAngle = 0f
    private var indeterminate = false

    override fun draw(canvas: Canvas) {

        // Integer halves: a 49-pixel width gives 24, so the centre can sit half a pixel off the
        // exact middle.
        val mHalfWidth = bounds.width() / 2
        val mHalfHeight = bounds.height() / 2
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        if (indeterminate) {
            ring.drawIndeterminate(canvas, mHalfWidth, mHalfHeight, rotationAngle)
        } else {
            ring.drawDeterminate(canvas, mHalfWidth, mHalfHeight, currentAngle)
        }
        canvas.restore()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * False whenever no animator has been set.
     */
    override fun isRunning(): Boolean {
        return if (animator == null) false else animator!!.isRunning
    }

    /**
     * Level 0..10000 maps to 0..360 degrees, e.g. 5000 gives 180°; in indeterminate mode the level
     * is left to the base class.
     */
    override fun onLevelChange(level: Int): Boolean {
        if (indeterminate) {
            return super.onLevelChange(level)
        }

        currentAngle = level * 360f / 10000f
        invalidateSelf()

        return true
    }

    /**
     * Alpha reaches only the progress arc; the background keeps its colour's alpha.
     */
    override fun setAlpha(alpha: Int) {
        ring.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setBgCircleColor(color: Int) {
        ring.setBgCircleColor(color)
        invalidateSelf()
    }

    override fun setCircleColor(color: Int) {
        ring.setCircleColor(color)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ring.setColorFilter(colorFilter)
        invalidateSelf()

    }

    override fun setStrokeWidth(strokeWidth: Float) {
        ring.setStrokeWidth(strokeWidth)
        invalidateSelf()
    }

    /**
     * Cancelling first makes start() restart from the beginning even while already running.
     */
    override fun start() {
        animator?.cancel()
        animator?.start()
    }

    override fun stop() {
        animator?.cancel()
    }

    private class Ring {

        /**
         * Both paints stroke rather than fill, so drawCircle gives an outline ring.
         */
        private var progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
        private var backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
        private var bgColor: Int = 0
        private var circleColor: Int = 0
        private var strokeWidth: Float = 0f

        fun drawIndeterminate(canvas: Canvas, mHalfWidth: Int, mHalfHeight: Int, mCurrentStepProgress: Float) {
            // Inset by the full stroke width, so the outer stroke edge sits half a stroke inside.
            // Coordinates start at the bounds origin, and the circle is centred at (mHalfWidth, mHalfHeight).
            val mCircleRadius = Math.min(mHalfWidth, mHalfHeight) - strokeWidth
            val rect = RectF(mHalfWidth - mCircleRadius, mHalfHeight - mCircleRadius, mHalfWidth + mCircleRadius, mHalfHeight + mCircleRadius)

            canvas.drawCircle(mHalfWidth.toFloat(), mHalfHeight.toFloat(), mCircleRadius, backgroundPaint)
            canvas.save()
            canvas.rotate(-90f, mHalfWidth.toFloat(), mHalfHeight.toFloat())
            // The start is 30° before the angle, and the sweep grows from 60° at angle 0 to 120°
            // at 180 and back to 60° at 360, e.g. angle 90 draws from 60° over 90°.
            canvas.drawArc(rect, (mCurrentStepProgress - 30).toFloat(), (60 * (2 - Math.abs((180 - mCurrentStepProgress) / 180f))).toFloat(), false, progressPaint)
            canvas.restore()
        }

        fun drawDeterminate(canvas: Canvas, mHalfWidth: Int, mHalfHeight: Int, mCurrentAngle: Float) {
            val mCircleRadius = Math.min(mHalfWidth, mHalfHeight) - strokeWidth
            val rect = RectF(mHalfWidth - mCircleRadius, mHalfHeight - mCircleRadius, mHalfWidth + mCircleRadius, mHalfHeight + mCircleRadius)

            canvas.drawCircle(mHalfWidth.toFloat(), mHalfHeight.toFloat(), mCircleRadius, backgroundPaint)
            canvas.save()
            canvas.rotate(-90f, mHalfWidth.toFloat(), mHalfHeight.toFloat())
            // Sweeps clockwise from the top, e.g. 180 fills the right half.
            canvas.drawArc(rect, 0f, mCurrentAngle, false, progressPaint)
            canvas.restore()
        }

        fun setAlpha(alpha: Int) {
            progressPaint.alpha = alpha
        }

        fun setBgCircleColor(color: Int) {
            bgColor = color
            backgroundPaint.color = color
        }

        fun setCircleColor(color: Int) {
            circleColor = color
            // Setting the colour also resets the paint's alpha, so a later setCircleColor
            // overrides an earlier setAlpha.
            progressPaint.color = color
        }

        fun setColorFilter(colorFilter: ColorFilter?) {
            progressPaint.colorFilter = colorFilter
        }

        fun setStrokeWidth(width: Float) {
            strokeWidth = width
            progressPaint.strokeWidth = width
            backgroundPaint.strokeWidth = strokeWidth
        }
    }

    override fun getDrawable(): Drawable {
        return this
    }
}
