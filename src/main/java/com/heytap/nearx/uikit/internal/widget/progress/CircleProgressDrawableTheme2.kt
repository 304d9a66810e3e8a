/*
 * Draws a circular progress ring in one of two modes. Determinate mode draws a background circle
 * and an arc sized by the drawable level. Indeterminate mode runs an endless linear ValueAnimator
 * whose frames reshape and spin a trimmed arc. The private Ring holds the paints and the arc state
 * as fractions of a turn (trimStart, trimEnd, rotation), plus a saved snapshot; each animation
 * cycle interpolates from that snapshot, and onAnimationRepeat writes the cycle's end state back
 * into it. The drawable's own rotation adds a whole-canvas spin on top, and start() snapshots the
 * ring before choosing between a short closing pass and a full cycle.
 */
package com.heytap.nearx.uikit.internal.widget.progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.floor
import kotlin.math.min

class CircleProgressDrawableTheme2(context: Context, mIsIndeterminate: Boolean) : Drawable(), Animatable, CircleProgressDrawable {
    private var animator: Animator? = null
    /**
     * Whole-canvas spin in degrees for indeterminate mode, recomputed each frame; unlike
     * ring.rotation, which is in turns.
     */
    private var rotation = 0f
    /**
     * Count of completed normal cycles since the animator last started, so the canvas spin keeps
     * advancing although the animated value restarts at 0.
     */
    private var cycleOffset = 0f
    /**
     * Determinate sweep in degrees, 0..360, derived from the level.
     */
    private var currentAngle = 0f
    /**
     * True while the shortened pass that closes a leftover arc after start() runs; it is cleared
     * at the next repeat.
     */
    private var fastRun = false
    private val indeterminate: Boolean
    private val ring: Ring = Ring()
    /**
     * Trim and rotation values are fractions of a full turn, and the saved fields are the base
     * that each animation cycle interpolates from.
     */
    private class Ring {

        var trimStart = 0f
        var trimEnd = 0f
        var rotation = 0f
        var savedTrimStart = 0f
        var savedTrimEnd = 0f
        var savedRotation = 0f
        private var ringCenterRadius = 0f
        var alpha = 255
        var circleColor = -65536
        private var bgCircleColor = -3355444
        private var strokeWidth = 3f
        private val oval = RectF()
        private val strokePaint = Paint()
        private val backPaint = Paint()
        private val centerPaint = Paint()
        fun drawIndeterminate(canvas: Canvas, bounds: Rect) {
            // The fallback keeps the stroke inside bounds, e.g. 48x48 bounds with stroke 3 give
            // radius 24 - 1.5 = 22.5.
            val radius = if (ringCenterRadius > 0) ringCenterRadius+strokeWidth else min(bounds.width(), bounds.height()) / 2f - strokeWidth / 2f
            // Operator set on RectF, assigning left, top, right and bottom of a square centred in
            // bounds.
            oval[bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius] = bounds.centerY() + radius
            // Values are in turns, so e.g. trimStart 0, trimEnd 0.8 and rotation 0.21 give a start
            // of 75.6° and a 288° sweep.
            val startDegrees = (trimStart + rotation) * 360f
            val endDegrees = (trimEnd + rotation) * 360f
            val sweepDegrees = endDegrees - startDegrees
            strokePaint.color = circleColor
            // Alpha is applied after the colour because setting the colour also overwrites the
            // paint's alpha.
            strokePaint.alpha = alpha
            // Shrinks the oval by half a stroke so the centre disc stops at the stroke's inner
            // edge, then restores it so the arc uses the full oval.
            oval.inset(strokeWidth / 2f,strokeWidth/2f)
            canvas.drawCircle(oval.centerX(),oval.centerY(),oval.width()/2f,centerPaint)
            oval.inset(-strokeWidth / 2f,-strokeWidth/2f)
            canvas.drawArc(oval, startDegrees, sweepDegrees, false, strokePaint)
        }

        fun drawDeterminate(canvas: Canvas, bounds: Rect, currentAngle: Float) {
            val radius = if (ringCenterRadius > 0) ringCenterRadius+strokeWidth else min(bounds.width(), bounds.height()) / 2f - strokeWidth / 2f
            oval[bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius] = bounds.centerY() + radius
            // The background uses the same radius as the arc, so the arc lies over it.
            canvas.drawCircle(oval.centerX(),oval.centerY(),radius,backPaint)
            strokePaint.color = circleColor
            strokePaint.alpha = alpha
            // Angle 0 has been turned to the top by draw(), so the arc sweeps clockwise from
            // there.
            canvas.drawArc(oval, 0f, currentAngle, false, strokePaint)
        }

        // Clears both the current and saved state, so the next cycle grows from an empty arc at
        // angle 0.
        fun reset() {
            savedTrimStart = 0f
            savedTrimEnd = 0f
            savedRotation = 0f
            trimStart = 0f
            trimEnd = 0f
            rotation = 0f
        }

        fun setBgCircleColor(color: Int) {
            bgCircleColor = color
            backPaint.color = bgCircleColor
        }

        fun setColorFilter(colorFilter: ColorFilter?) {
            strokePaint.colorFilter = colorFilter
        }

        fun setStrokeWidth(strokeWidth: Float) {
            this.strokeWidth = strokeWidth
            strokePaint.strokeWidth = strokeWidth
            backPaint.strokeWidth = strokeWidth
        }

        // Snapshots the current arc as the base for the next interpolation; called from start()
        // and at each cycle boundary.
        fun saveState() {
            savedTrimStart = trimStart
            savedTrimEnd = trimEnd
            savedRotation = rotation
        }

        init {
            strokePaint.strokeCap = Paint.Cap.SQUARE
            strokePaint.isAntiAlias = true
            strokePaint.style = Paint.Style.STROKE
            backPaint.style = Paint.Style.STROKE
            backPaint.isAntiAlias = true
            centerPaint.color=0
        }
    }

    /**
     * Indeterminate mode spins the canvas by rotation before the ring adds its own trim rotation;
     * determinate mode turns it -90° so progress starts at the top. save/restore keeps the
     * rotation out of later drawing.
     */
    override fun draw(canvas: Canvas) {
        val bounds = bounds
        canvas.save()
        if (indeterminate) {
            canvas.rotate(rotation,bounds.exactCenterX(),bounds.exactCenterY())
            ring.drawIndeterminate(canvas,bounds)
        } else {
            canvas.rotate(-90f,bounds.exactCenterX(),bounds.exactCenterY())
            ring.drawDeterminate(canvas,bounds,currentAngle)
        }
        canvas.restore()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getAlpha(): Int {
        return ring.alpha
    }

    /**
     * Only indeterminate drawables create an animator, so determinate ones always report false.
     */
    override fun isRunning(): Boolean {
        return if (animator == null) false else animator!!.isRunning
    }

    /**
     * Level 0..10000 maps linearly to 0..360 degrees, e.g. 2500 gives 90°; indeterminate mode
     * leaves the level to the base class.
     */
    public override fun onLevelChange(level: Int): Boolean {
        if (indeterminate) {
            return super.onLevelChange(level)
        }
        currentAngle = level * 360f / 10000f
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        ring.alpha = alpha
        invalidateSelf()
    }

    override fun setBgCircleColor(color: Int) {
        ring.setBgCircleColor(color)
        invalidateSelf()
    }

    override fun setCircleColor(color: Int) {
        ring.circleColor = color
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
     * In determinate mode animator is null, so this only snapshots the ring.
     */
    override fun start() {
        animator?.cancel()
        ring.saveState()
        // A visible arc is first closed by a pass of half the duration, 666 ms; onAnimationRepeat
        // then switches to normal cycles.
        if (ring.trimEnd != ring.trimStart) {
            fastRun = true
            animator?.duration = (ANIMATION_DURATION / 2).toLong()
            animator?.start()
        } else {
            // An empty arc restarts from zero with the full 1332 ms cycle.
            ring.reset()
            animator?.duration = ANIMATION_DURATION.toLong()
            animator?.start()
        }
    }

    /**
     * Zeroing both spins and the trims means a later start() takes the empty-arc path.
     */
    override fun stop() {
        animator?.cancel()
        rotation = 0f
        ring.reset()
        invalidateSelf()
    }

    // 快速收尾：起点追向终点，旋转推进到下一个 0.8 的整数倍
    private fun updateRing(interpolatedTime: Float, ring: Ring) {
        // One more than the number of whole 0.8 steps in savedRotation, e.g. savedRotation 0.21
        // gives 1.0, so the rotation eases from 0.21 to 1.0 turns.
        val ringRotationStep = (floor((ring.savedRotation / 0.8f).toDouble()) + 1.0).toFloat()
        // At t=1 the start reaches savedTrimEnd minus 0.01, e.g. 0.79 for a saved arc from 0 to
        // 0.8.
        ring.trimStart = ring.savedTrimStart + (ring.savedTrimEnd - STROKE_GAP_DEGREE - ring.savedTrimStart) * interpolatedTime
        ring.trimEnd = ring.savedTrimEnd
        ring.rotation = ring.savedRotation + (ringRotationStep - ring.savedRotation) * interpolatedTime
    }

    /**
     * Frames where t is exactly 1 are skipped unless lastFrame is set, so the cycle's end state is
     * applied once, from onAnimationRepeat, just before it is saved.
     */
    private fun updateFrame(interpolatedTime: Float, ring: Ring, lastFrame: Boolean) {
        if (fastRun) {
            updateRing(interpolatedTime, ring)
        } else if (interpolatedTime != 1.0f || lastFrame) {
            val startedRotation = ring.savedRotation
            val startTrim: Float
            val endTrim: Float
            if (interpolatedTime < 0.5f) {
                // 前半段：起点不动，终点从起点+0.01 伸展到起点+0.8
                startTrim = ring.savedTrimStart
                val scale = fastOutSlowInInterpolator.getInterpolation(interpolatedTime / 0.5f)
                // scale eases from 0 to 1 across the first half, so the end moves from 0.01 to
                // 0.80 turns past the saved start.
                endTrim = scale * 0.79f + STROKE_GAP_DEGREE + startTrim
            } else {
                // 后半段：终点停在起点+0.79，起点追赶到终点-0.01
                endTrim = ring.savedTrimStart + 0.79f
                val scale = fastOutSlowInInterpolator.getInterpolation((interpolatedTime - 0.5f) / 0.5f)
                // scale 0 at t=0.5 puts the start at savedTrimStart - 0.01; at t=1 it reaches
                // savedTrimStart + 0.78, which becomes the next cycle's saved start.
                startTrim = endTrim - ((1f - scale) * 0.79f + STROKE_GAP_DEGREE)
            }
            // Each cycle adds about 0.21 turns to the ring's saved rotation.
            val rotation = startedRotation + 0.20999998f * interpolatedTime
            // The canvas spin grows 216° per cycle, e.g. t=0.5 with cycleOffset 2 gives 2.5 * 216
            // = 540°.
            val rotationAngle =  (interpolatedTime + this.cycleOffset) * 216f
            ring.trimStart = startTrim
            ring.trimEnd = endTrim
            ring.rotation = rotation
            this.rotation= rotationAngle
        }
    }

    private fun setupAnimator() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // With the linear interpolator animatedValue is the plain elapsed fraction; easing happens
        // inside updateFrame.
        animator.addUpdateListener { animation ->
            val interpolatedTime = animation.animatedValue as Float
            updateFrame(interpolatedTime, ring, false)
            invalidateSelf()
        }
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = linearInterpolator
        animator.addListener(object : Animator.AnimatorListener {
            // Finishes the cycle at t=1 and saves it as the next base. A fast pass ends by
            // restarting at full duration, which fires onAnimationStart and resets cycleOffset; a
            // normal cycle just counts cycleOffset up.
            override fun onAnimationRepeat(animation: Animator) {
                updateFrame(1f, ring, true)
                ring.saveState()
                if (fastRun) {
                    fastRun = false
                    animation.cancel()
                    animation.duration = ANIMATION_DURATION.toLong()
                    animation.start()
                } else {
                    cycleOffset += 1f
                }
            }

            override fun onAnimationStart(animation: Animator) {
                this@CircleProgressDrawableTheme2.cycleOffset = 0f
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
        })
        this.animator = animator
    }

    override fun getDrawable(): Drawable {
        return this
    }

    companion object {
        /**
         * Used as a fraction of a turn like the trim values, so 0.01 is 3.6°.
         */
        private const val STROKE_GAP_DEGREE = 0.01f
        private val linearInterpolator = LinearInterpolator()
        private val fastOutSlowInInterpolator = FastOutSlowInInterpolator()
        private const val ANIMATION_DURATION = 1332
    }

    /**
     * The mode is fixed at construction, and only indeterminate drawables build an animator.
     */
    init {
        indeterminate = mIsIndeterminate
        if (mIsIndeterminate) {
            setupAnimator()
        }
    }
}
