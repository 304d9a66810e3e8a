/*
 * Draws a circular progress ring: a stroked background circle plus a coloured arc. In determinate
 * mode the arc sweeps by the level's angle; in indeterminate mode it is placed by the rotation
 * field that an update listener steps. The setters forward colours, alpha, filter and stroke width
 * to the private Ring and then invalidate the drawable. draw reads only the bounds and progress or
 * rotation, and Ring recomputes the radius from the half width on every call.
 */
package com.heytap.nearx.uikit.internal.widget.progress

import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * Uikit普通进度
 * 进度条
 */
@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
class ColorProgressDrawable : Drawable(), Animatable, CircleProgressDrawable {

    private var ring: Ring = Ring()
    private var animator: ValueAnimator? = null
    internal var rotation: Float = 0.toFloat()
    private var progress: Float = 0.toFloat()
    private var indeterminate: Boolean = false

    override fun draw(canvas: Canvas) {
        val mHalfWidth = bounds.width() / 2
        val mHalfHeight = bounds.height() / 2
        if (indeterminate) {
            // rotation is in degrees within 0..359, which the Ring's sweep formula expects.
            ring.drawIndeterminate(canvas, mHalfWidth, mHalfHeight, rotation)
        } else {
            ring.drawDeterminate(canvas, mHalfWidth, mHalfHeight, progress)
        }
    }

    override fun isRunning(): Boolean {
        return animator?.isRunning ?: false
    }

    override fun onLevelChange(level: Int): Boolean {
        if (indeterminate) {
            return super.onLevelChange(level)
        } else {
            // Level 0..10000 maps to 0..360 degrees; for example, 7500 gives 270. Returning true
            // reports a visual change.
            progress = 360.0f * level / 10000.0f
            invalidateSelf()
            return true
        }

    }

    override fun setAlpha(alpha: Int) {
        ring.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setBgCircleColor(color: Int) {
        ring.setBackgroundColor(color)
        invalidateSelf()
    }

    override fun setCircleColor(color: Int) {
        ring.setCircleColor(color)
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        ring.setColorFilter(cf)
        invalidateSelf()
    }

    override fun setStrokeWidth(strokeWidth: Float) {
        ring.setStrokeWidth(strokeWidth)
        invalidateSelf()
    }

    override fun start() {
        if (null != animator) {
            // The animator is cancelled and then started, so the run always begins from its first
            // frame.
            animator?.cancel()
            animator?.start()
        }
    }

    override fun stop() {
        animator?.cancel()
    }

    companion object {
        /**
         * Degrees the update listener adds per frame. It is internal so the listener can read it,
         * and the init block sets it to 6 again.
         */
        internal var angleStep: Int = 6
        private val duration: Int
        /**
         * A rotation of -90 degrees about the centre puts drawArc's zero angle at 12 o'clock.
         */
        private  var startAngle: Int = -90
        private  var sweepAngle: Int = 60
        private  var offsetAngle: Int = 30

        init {
            angleStep = 6
            // The duration is angleStep * 80, which is 480.
            duration = angleStep * 80
            startAngle = -90
            sweepAngle = 60
            offsetAngle = 30
        }
    }

    override fun getDrawable(): Drawable {
        return this
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }


    /**
     * Owns the background and arc paints and draws both modes around the centre it is given.
     */
    private class Ring {
        private var backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }//大圆背景圈画笔
        private var arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }//进度弧画笔（其实是个大圆弧）
        private var circleColor: Int = 0//进度圆弧颜色
        private var backgroundColor: Int = 0//大圆颜色
        private var strokeWidth: Float = 0.toFloat()//画笔圆弧线宽

        fun drawIndeterminate(canvas: Canvas, mHalfWidth: Int, mHalfHeight: Int, mCurrentStepProgress: Float) {
            /** 绘制大圆背景圈  */
            val mThreeHalfWidth = mHalfWidth.toFloat() - strokeWidth
            val rect = RectF(mHalfWidth.toFloat() - mThreeHalfWidth,
                    mHalfHeight.toFloat() - mThreeHalfWidth,
                    mHalfWidth.toFloat() + mThreeHalfWidth,
                    mHalfHeight.toFloat() + mThreeHalfWidth)

            canvas.drawCircle(mHalfWidth.toFloat(), mHalfHeight.toFloat(), mThreeHalfWidth, backgroundPaint)

            /** 绘制进度弧  */
            canvas.save()
            canvas.rotate(startAngle.toFloat(), mHalfWidth.toFloat(), mHalfHeight.toFloat())
            // The arc starts 30 degrees behind p and sweeps 60 * (2 - |180 - p| / 180). For p = 90
            // that is 90 degrees from 60; at p = 180 it peaks at 120.
            canvas.drawArc(rect, mCurrentStepProgress - offsetAngle, sweepAngle * (2 - Math.abs((180 - mCurrentStepProgress) / 180)), false, arcPaint)
            canvas.restore()
        }

        fun drawDeterminate(canvas: Canvas, mHalfWidth: Int, mHalfHeight: Int, mCurrentAngle: Float) {
            /** 绘制大圆背景圈  */
            val mThreeHalfWidth = mHalfWidth.toFloat() - strokeWidth
            val rect = RectF(mHalfWidth.toFloat() - mThreeHalfWidth,
                    mHalfHeight.toFloat() - mThreeHalfWidth,
                    mHalfWidth.toFloat() + mThreeHalfWidth,
                    mHalfHeight.toFloat() + mThreeHalfWidth)
            canvas.drawCircle(mHalfWidth.toFloat(), mHalfHeight.toFloat(), mThreeHalfWidth, backgroundPaint)

            canvas.save()
            //画大圆弧
            canvas.rotate(startAngle.toFloat(), mHalfWidth.toFloat(), mHalfHeight.toFloat())
            // The arc runs clockwise from the top through mCurrentAngle degrees.
            canvas.drawArc(rect, 0f, mCurrentAngle, false, arcPaint)
            canvas.restore()
        }

        fun setAlpha(alpha: Int) {
            // Alpha changes only the arc; the background circle keeps its colour's own alpha.
            arcPaint.alpha = alpha
        }

        fun setBackgroundColor(backgroundColor: Int) {
            this.backgroundColor = backgroundColor
            backgroundPaint.color = this.backgroundColor
        }

        fun setCircleColor(circleColor: Int) {
            this.circleColor = circleColor
            arcPaint.color = this.circleColor
        }

        fun setColorFilter(cf: ColorFilter?) {
            arcPaint.colorFilter = cf
        }

        fun setStrokeWidth(strokeWidth: Float) {
            // The stroke width also shrinks the radius used by both draw methods.
            this.strokeWidth = strokeWidth
            arcPaint.strokeWidth = this.strokeWidth
            backgroundPaint.strokeWidth = this.strokeWidth
        }
    }
}
