/*
 * Draws a circular progress ring: a full background circle under a coloured arc. In determinate
 * mode the arc's sweep follows the drawable level; in indeterminate mode its position follows the
 * rotation field. The setters forward colour, alpha, filter and stroke width to the private Ring,
 * which owns both paints, and then call invalidateSelf so the next draw uses the new values. draw
 * reads only the bounds and either progress or rotation, so those two fields are the state shared
 * by the level, animation and drawing paths. rotation is internal so that an update listener in
 * the same module can step it.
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

@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
class CircleProgressDrawableTheme4 : Drawable(), Animatable, CircleProgressDrawable {

    private var ring: Ring = Ring()
    private var animator: ValueAnimator? = null
    internal var rotation: Float = 0.toFloat()
    private var progress: Float = 0.toFloat()
    private var indeterminate: Boolean = false

    override fun draw(canvas: Canvas) {
        // Both rings are centred at (mHalfWidth, mHalfHeight), which is also the rotation
        // pivot.
        val mHalfWidth = bounds.width() / 2
        val mHalfHeight = bounds.height() / 2
        // The mode flag picks which angle drives the arc: rotation, in degrees and stepped per
        // frame, or progress, in degrees and taken from the level.
        if (indeterminate) {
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
            // In indeterminate mode the level does not move the arc, so the base Drawable result
            // is returned.
            return super.onLevelChange(level)
        } else {
            // Level runs from 0 to 10000 and maps linearly to 0..360 degrees; for example, level
            // 2500 gives 90, a quarter ring. Returning true reports that the appearance changed.
            progress = 360.0f * level / 10000.0f
            invalidateSelf()
            return true
        }

    }

    override fun setAlpha(alpha: Int) {
        // Only the arc paint takes the alpha; the background circle keeps its own.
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
        // The animator is cancelled before it is started, so each call begins a fresh run from its
        // first frame.
        if (null != animator) {
            animator!!.cancel()
        }
        if (null != animator) {
            animator!!.start()
        }
    }

    override fun stop() {
        if (null != animator) {
            animator!!.cancel()
        }
    }

    companion object {
        /**
         * Degrees added to rotation on each animation frame; it is internal so the update listener
         * can read it.
         */
        internal const val ANGLE_STEP = 6
        /**
         * The arc starts this many degrees behind the current rotation angle.
         */
        private const val DEFAULT_OFFSET_ANGLE = 30
        /**
         * Base sweep of the indeterminate arc. drawIndeterminate scales it from 1x to 2x depending
         * on the rotation.
         */
        private const val DEFAULT_SWEEP_ANGLE = 60
    }

    override fun getDrawable(): Drawable {
        return this
    }

    override fun getOpacity(): Int {
        // Only a stroked ring is drawn, and the pixels inside and around it stay uncovered.
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Holds the two stroke paints and draws the background circle and the arc for both modes.
     * Callers pass the centre and the angle on every draw.
     */
    private class Ring {

        private var backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }//大圆背景圈画笔
        private var arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }//进度弧画笔（其实是个大圆弧）
        private var circleColor: Int = 0//进度圆弧颜色
        private var backgroundColor: Int = 0//大圆颜色
        private var strokeWidth: Float = 0.toFloat()//画笔圆弧线宽

        fun drawIndeterminate(canvas: Canvas, mHalfWidth: Int, mHalfHeight: Int, mCurrentStepProgress: Float) {
            //绘制大圆背景圈
            val mThreeHalfWidth = mHalfWidth.toFloat() - strokeWidth

            val rect = RectF(
                    mHalfWidth.toFloat() - mThreeHalfWidth,
                    mHalfHeight.toFloat() - mThreeHalfWidth,
                    mHalfWidth.toFloat() + mThreeHalfWidth,
                    mHalfHeight.toFloat() + mThreeHalfWidth
            )

            /** 绘制大圆背景圈 */
            canvas.drawCircle(mHalfWidth.toFloat(), mHalfHeight.toFloat(), mThreeHalfWidth, backgroundPaint)

            /** 绘制进度弧 */
            canvas.save()
            // The -90 degree rotation about the centre moves drawArc's zero angle from 3 o'clock
            // to 12 o'clock. save and restore keep this rotation from leaking into later drawing.
            canvas.rotate((0 - 90).toFloat(), mHalfWidth.toFloat(), mHalfHeight.toFloat())
            // The sweep is 60 * (2 - |180 - p| / 180). At p = 0 or 360 it is 60 degrees, at p =
            // 180 it is 120, and at p = 90 it is 90, starting at 60. So the arc grows over the
            // first half turn and shrinks back over the second.
            canvas.drawArc(rect, mCurrentStepProgress - DEFAULT_OFFSET_ANGLE, DEFAULT_SWEEP_ANGLE * (2 - Math.abs((180 - mCurrentStepProgress) / 180)), false, arcPaint)
            canvas.restore()
        }

        fun drawDeterminate(canvas: Canvas, mHalfWidth: Int, mHalfHeight: Int, mCurrentAngle: Float) {
            //绘制大圆背景圈
            val mThreeHalfWidth = mHalfWidth.toFloat() - strokeWidth
            val rect = RectF(
                    mHalfWidth.toFloat() - mThreeHalfWidth,
                    mHalfHeight.toFloat() - mThreeHalfWidth,
                    mHalfWidth.toFloat() + mThreeHalfWidth,
                    mHalfHeight.toFloat() + mThreeHalfWidth
            )
            canvas.drawCircle(mHalfWidth.toFloat(), mHalfHeight.toFloat(), mThreeHalfWidth, backgroundPaint)

            canvas.save()
            //画大圆弧
            canvas.rotate((0 - 90).toFloat(), mHalfWidth.toFloat(), mHalfHeight.toFloat())
            // The determinate arc runs clockwise from the top through mCurrentAngle degrees, where
            // 360 is a closed ring.
            canvas.drawArc(rect, 0f, mCurrentAngle, false, arcPaint)
            canvas.restore()
        }


        fun setAlpha(alpha: Int) {
            arcPaint.alpha = alpha
        }

        fun setBackgroundColor(backgroundColor: Int) {
            this.backgroundColor = backgroundColor
            backgroundPaint.color = backgroundColor
        }

        fun setCircleColor(circleColor: Int) {
            this.circleColor = circleColor
            arcPaint.color = circleColor
        }

        fun setColorFilter(cf: ColorFilter?) {
            // The colour filter reaches only the arc and never the background circle.
            arcPaint.colorFilter = cf
        }

        fun setStrokeWidth(strokeWidth: Float) {
            // The stroke width also sets the radius in both draw methods, so changing it shrinks
            // or grows the ring.
            this.strokeWidth = strokeWidth
            arcPaint.strokeWidth = this.strokeWidth
            backgroundPaint.strokeWidth = this.strokeWidth
        }
    }
}
