/*
 * Draws a circular progress arc in one of two modes. Determinate mode sweeps from the top by an
 * angle taken from the level. Indeterminate mode shows a spinner whose arc grows and shrinks while
 * the whole ring turns. In indeterminate mode a linear 0..1 ValueAnimator repeats endlessly: each
 * frame, updateRing derives the Ring's trims and rotation from values stored at the start of the
 * cycle, and draw rotates the canvas by the group angle before the Ring paints. On each repeat the
 * final frame is applied and storeValues snapshots the Ring, so the next cycle continues from
 * where the last one ended.
 */
package com.heytap.nearx.uikit.internal.widget.progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.animation.LinearInterpolator

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.floor
import kotlin.math.min

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class CircleProgressDrawableTheme5(context: Context,private val indeterminate:Boolean) : Drawable(), Animatable,
    CircleProgressDrawable {

    /**
     * The animator stays null unless the drawable is indeterminate, so start and stop then only
     * affect the ring.
     */
    private var animator: Animator? = null
    private var rotation = 0f
    /**
     * Number of completed cycles. It feeds the group rotation so that each cycle begins at the
     * angle where the previous one ended.
     */
    private var cycleCount = 0f
    private val ring = Ring()
    private var progress = 0f
    /**
     * Set while a shortened run eases an already visible arc back toward its minimum length.
     */
    private var restoring = false

    init {
        if (indeterminate) {
            setupAnimator()
        }
    }

    /**
     * Over t from 0 to 1, the start trim moves to the stored end minus MIN_PROGRESS_ARC, shrinking
     * the arc, and the end trim stays put. The rotation moves to floor(storedRotation / 0.8) + 1;
     * for example, stored 0.42 targets 1 and reaches 0.71 at t = 0.5.
     */
    private fun restoreRing(t:Float, ring: Ring) {
        val floorProp = floor(ring.storedRotation / MAX_PROGRESS_ARC)

        val startTo = ring.storedStartTrim + (ring.storedEndTrim - MIN_PROGRESS_ARC - ring.storedStartTrim) * t
        val endTo = ring.storedEndTrim
        val rotationTo = ring.storedRotation + (floorProp + 1 - ring.storedRotation) * t

        ring.startTrim = startTo
        ring.endTrim = endTo
        ring.rotation = rotationTo
    }

    private fun updateRing(t: Float, ring:Ring, lastFrame:Boolean) {
        if (restoring) {
            restoreRing(t,ring)
        } else if (t != 1f || lastFrame) {
            val storedRotation = ring.storedRotation
            val startTrim: Float
            val endTo: Float
            // In the first half the end trim eases from start + 0.01 to start + 0.8. In the second
            // half the end holds near start + 0.79 and the start chases it until the arc is 0.01
            // long again.
            if (t < 0.5f) {
                startTrim = ring.storedStartTrim
                endTo = startTrim + MIN_PROGRESS_ARC + (MAX_PROGRESS_ARC -
                        MIN_PROGRESS_ARC) * fastOutSlowInInterpolator.getInterpolation(t / 0.5f)
            } else {
                endTo = ring.storedStartTrim + (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC)
                startTrim = endTo - (MIN_PROGRESS_ARC + (MAX_PROGRESS_ARC -
                        MIN_PROGRESS_ARC) * (1.0f -
                        fastOutSlowInInterpolator.getInterpolation((t - 0.5f) / 0.5f)))
            }
            // The ring advances 0.21 of a turn per cycle, which is 75.6 degrees.
            val rotation = storedRotation + 0.20999998f * t
            // The group angle in degrees is (t + cycleCount) * 216; for example, cycle 2 at t =
            // 0.5 gives 540.
            val transRt = (t + cycleCount) * GROUP_FULL_ROTATION
            ring.startTrim = startTrim
            ring.endTrim = endTo
            ring.rotation = rotation
            this.rotation = transRt
        }
    }

    private fun setupAnimator() {
        // A linear interpolator makes animatedValue equal the elapsed fraction, and all easing
        // happens inside updateRing.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
                updateRing(it.animatedValue as Float,ring,false)
                invalidateSelf()
        }
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = linearInterpolator
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // This fires on every start, including the restart after a restore, so the group
                // angle begins again from 0.
                cycleCount = 0f
            }

            override fun onAnimationRepeat(animation: Animator) {
                // The cycle's end state must be applied before storeValues, because the next cycle
                // builds on the stored values.
                updateRing(1f, ring, true)
                ring.storeValues()
                // A restore lasts one shortened cycle. The animator is then restarted at the full
                // duration as a normal spin.
                if (restoring) {
                    restoring = false
                    animation.cancel()
                    animation.duration = ANIMATION_DURATION.toLong()
                    animation.start()
                } else {
                    cycleCount += 1
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }
        })
        this.animator = animator
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        canvas.save()
        if (indeterminate) {
            // In indeterminate mode the canvas turns by the group angle; in determinate mode it
            // turns by -90 so the arc starts at the top.
            canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY())
            ring.drawIndeterminate(canvas, bounds)
        } else {
            canvas.rotate(MIN_ROTATION, bounds.exactCenterX(), bounds.exactCenterY())
            ring.drawDeterminate(canvas, bounds,progress)
        }
        canvas.restore()
    }

    override fun getAlpha(): Int {
        return ring.alpha
    }

    override fun isRunning(): Boolean {
        return animator?.isRunning ?: false
    }

    public override fun onLevelChange(level: Int): Boolean {
        if (indeterminate) {
            return super.onLevelChange(level)
        } else {
            // Level 0..10000 maps to 0..360 degrees; for example, 5000 gives 180.
            progress = 360.0f * level / 10000.0f
            invalidateSelf()
            return true
        }
    }

    override fun setAlpha(alpha: Int) {
        ring.alpha = alpha
        invalidateSelf()
    }

    override fun setBgCircleColor(color: Int) {
        ring.setBackgroundColor(color)
        invalidateSelf()
    }

    override fun setCircleColor(color: Int) {
        ring.color = color
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        ring.setColorFilter(cf)
        invalidateSelf()
    }

    override fun setStrokeWidth(strokeWidth: Float) {
        ring.applyStrokeWidth(strokeWidth)
        invalidateSelf()
    }

    override fun start() {
        animator?.cancel()
        // Already showing a spinner, let it spin
        ring.storeValues()
        // If an arc is still visible, it is eased back over half the duration, 0.5 * 1332 = 666
        // ms. Otherwise the ring is reset and spins at the full 1332 ms.
        if (ring.endTrim != ring.startTrim) {
            restoring = true
            animator?.duration=(RESTORE_ANIM_RATE_1 * ANIMATION_DURATION).toLong()
            animator?.start()
        } else {
            ring.reset()
            animator?.duration=ANIMATION_DURATION.toLong()
            animator?.start()
        }
    }

    override fun stop() {
        animator?.cancel()
        // Clearing the rotation and the ring makes the next start take the reset branch from an
        // empty arc.
        rotation = 0f
        ring.reset()
        invalidateSelf()
    }

    companion object {
        private val linearInterpolator = LinearInterpolator()
        private val fastOutSlowInInterpolator = FastOutSlowInInterpolator()

        //进度圆整个圆绘制时长
        private val ANIMATION_DURATION = 1332
        private val RESTORE_ANIM_RATE_1 = 0.5f

        /**
         * Group rotation per cycle, 216 degrees.
         */
        private val GROUP_FULL_ROTATION = 4 * 54f

        /**
         * Trims and ring rotation are fractions of a turn, so arc length ranges from 0.01 to 0.8
         * of a turn, which is 3.6 to 288 degrees.
         */
        private val MIN_PROGRESS_ARC = 0.01f

        private val MAX_PROGRESS_ARC = 0.8f
        private val MIN_ROTATION = -90f
    }

    override fun getDrawable(): Drawable {
        return this
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Holds the spinner's live trims and rotation and their stored snapshot, plus the paints and
     * geometry used to draw both modes.
     */
    private class Ring {
        val arcRect = RectF()
        val arcPaint = Paint()
        val backgroundPaint = Paint()
        val fillPaint = Paint()
        /**
         * startTrim equal to endTrim means no visible arc; start relies on this test.
         */
        var startTrim: Float = 0.toFloat()
        var endTrim: Float = 0.toFloat()
        var rotation: Float = 0.toFloat()
        var storedStartTrim: Float = 0.toFloat()
        var storedEndTrim: Float = 0.toFloat()
        var storedRotation: Float = 0.toFloat()
        /**
         * The default stroke is 3 with a red arc on a light grey background until the setters
         * change them.
         */
        var strokeWidth: Float = 3f//圆弧宽
        var color: Int = Color.RED//圆弧颜色
        private var backgroundColor: Int = Color.LTGRAY//背景圆
        var alpha: Int = 0xFF//arcPaint可透明度

        var ringCenterRadius: Float = 0f
        init {
            arcPaint.strokeCap = Paint.Cap.SQUARE
            arcPaint.isAntiAlias = true
            arcPaint.style = Paint.Style.STROKE

            backgroundPaint.style = Paint.Style.STROKE
            backgroundPaint.isAntiAlias = true
            fillPaint.color = Color.TRANSPARENT
        }

        fun reset() {
            storedStartTrim = 0f
            storedEndTrim = 0f
            storedRotation = 0f
            startTrim = 0f
            endTrim = 0f
            rotation = 0f
        }

        fun storeValues() {
            storedStartTrim = startTrim
            storedEndTrim = endTrim
            storedRotation = rotation
        }


        fun setBackgroundColor(backgroundColor: Int) {
            this.backgroundColor = backgroundColor
            backgroundPaint.color = this.backgroundColor
        }

        fun setColorFilter(cf: ColorFilter?) {
            arcPaint.colorFilter = cf
        }

        fun applyStrokeWidth(strokeWidth: Float) {
            this.strokeWidth = strokeWidth
            arcPaint.strokeWidth = this.strokeWidth
            backgroundPaint.strokeWidth = this.strokeWidth
        }

        /**
         * When ringCenterRadius is not positive, the radius is min(width, height) / 2 - stroke /
         * 2, so the stroke stays inside the bounds; for example, 48x48 with stroke 4 gives 22.
         */
        fun drawIndeterminate(c: Canvas, bounds: Rect) {

            val width: Float
            // When ringCenterRadius is positive it sets the radius directly; otherwise the radius is
            // derived from the bounds.
            width = if (ringCenterRadius > 0) {
                strokeWidth + ringCenterRadius
            } else {
                min(bounds.width(), bounds.height()) / 2.0f - strokeWidth / 2
            }

            arcRect.set(bounds.centerX() - width, bounds.centerY() - width,
                bounds.centerX() + width, bounds.centerY() + width)
            // Trims plus rotation are in turns, so they are scaled by 360. The sweep reduces to
            // (endTrim - startTrim) * 360; for example, 0.1 and 0.5 give 144 degrees.
            val startAngle = (rotation + startTrim) * 360f
            val sweepAngle = (rotation + endTrim) * 360f - startAngle
            arcPaint.color = color
            arcPaint.alpha = alpha
            // The rectangle is inset by half a stroke to fill the inner circle with the
            // transparent paint, then grown back so the arc keeps the full radius.
            arcRect.inset(strokeWidth / 2,strokeWidth /2)
            c.drawCircle(arcRect.centerX(),arcRect.centerY(), arcRect.width() / 2,fillPaint)

            arcRect.inset(-strokeWidth / 2,-strokeWidth /2)
            c.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint)
        }

        /**
         * Draws a full background circle, then the arc from angle 0 through mCurrentAngle; the
         * caller has already rotated the canvas so 0 is at the top.
         */
        fun drawDeterminate(c: Canvas, bounds: Rect, mCurrentAngle: Float) {
            val width: Float
            width = if (ringCenterRadius > 0) {
                strokeWidth + ringCenterRadius
            } else {
                min(bounds.width(), bounds.height()) / 2.0f - strokeWidth / 2
            }
            arcRect.set(bounds.centerX() - width, bounds.centerY() - width,
                bounds.centerX() + width, bounds.centerY() + width)
            // 画矩形匹配背景圆弧
            c.drawCircle(arcRect.centerX(),arcRect.centerY(), width,backgroundPaint)

            // 画大圆弧
            arcPaint.color = color
            arcPaint.alpha = alpha
            c.drawArc(arcRect, 0f, mCurrentAngle, false, arcPaint)

        }
    }
}
