/*
 * Draws the same track, thumb and optional inner dot as NearSwitchTheme1. A toggle here only
 * slides the thumb and crossfades the bar and thumb colours, with no stretch and no inner-dot
 * fade. Sizes, colours and animated values live in NearSwitchPropertyBean; this class keeps
 * paints, rects, the last layout direction and the running set. onMeasureInit seeds the bean and
 * also stores a 2 dp stroke width in pixels. initAnimator must run before animateWhenStateChanged
 * to fill the lateinit interpolator.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.nearx.uikit.utils.NearViewUtil

open class NearSwitchTheme2 : NearSwitchDelegate {

    /**
     * Set started by the last animateWhenStateChanged, kept so the next toggle or a jump can stop
     * it.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Last direction from onMeasureInit or onDraw; modifyWhenStateChanged uses it to choose the
     * resting translation.
     */
    private var layoutRtl = false
    private lateinit var interpolator: Interpolator

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleRect = RectF()
    private val innerCircleRect = RectF()


    private fun drawTrack(canvas: Canvas, checked: Boolean, enable: Boolean, bean: NearSwitchPropertyBean) {
        canvas.save()
        trackPaint.color = bean.getBarColor()
        if (!enable) trackPaint.color = if (checked) bean.getBarCheckedDisabledColor() else bean.getBarUncheckedDisabledColor()
        val cornerRadius = bean.getBarHeight() / 2f
        canvas.drawRoundRect(bean.getPadding(), bean.getPadding(),
            bean.getBarWidth() + bean.getPadding(), bean.getBarHeight() + bean.getPadding(),
            cornerRadius, cornerRadius, trackPaint)
        canvas.restore()
    }

    private fun drawInnerCircle(canvas: Canvas, checked: Boolean, enable: Boolean, bean: NearSwitchPropertyBean) {
        canvas.save()
        // Uses the same pivot and factor as drawCircle, so the dot stays centred on the thumb.
        canvas.scale(bean.getCircleScale(), bean.getCircleScale(), circleRect.centerX(), circleRect.centerY())
        val cornerRadius = bean.getInnerCircleWidth() / 2f
        innerCirclePaint.color = bean.getInnerCircleColor()
        if (!enable) innerCirclePaint.color = if (checked) bean.getInnerCircleCheckedDisabledColor() else bean.getInnerCircleUncheckedDisabledColor()
        // Assigning color just above also sets alpha, and this line replaces that alpha entirely,
        // discarding the colour's own alpha. For example, innerCircleAlpha 0.5 gives 127.
        innerCirclePaint.alpha = (bean.getInnerCircleAlpha() * 255).toInt()
        canvas.drawRoundRect(innerCircleRect, cornerRadius, cornerRadius, innerCirclePaint)
        canvas.restore()
    }

    private fun drawCircle(canvas: Canvas, checked: Boolean, enable: Boolean, bean: NearSwitchPropertyBean) {
        canvas.save()
        canvas.scale(bean.getCircleScale(), bean.getCircleScale(), circleRect.centerX(), circleRect.centerY())
        circlePaint.color = if (checked) bean.getCircleCheckedColor() else bean.getCircleUncheckedColor()
        if (!enable) circlePaint.color = if (checked) bean.getCircleCheckedDisabledColor() else bean.getCircleUncheckedDisabledColor()
        val cornerRadius = bean.getCircleWidth() / 2f
        canvas.drawRoundRect(circleRect, cornerRadius, cornerRadius, circlePaint)
        canvas.restore()
    }

    /**
     * Ending makes each animator write its final value, so the switch snaps to the last toggle's
     * resting state.
     */
    override fun onJumpDrawablesToCurrentState() {
        if (animatorSet != null && animatorSet!!.isStarted) {
            animatorSet!!.end()
        }
    }

    override fun onMeasureInit(
        checked: Boolean,
        view: View,
        bean: NearSwitchPropertyBean
    ) {
        val isRtl = NearViewUtil.isLayoutRtl(view)
        layoutRtl = isRtl
        // RTL mirrors LTR: the checked thumb rests at 0 and the unchecked one at the maximum
        // translation.
        if (isRtl) {
            bean.setCircleTranslation(if (!checked) bean.getMaxCircleTranslation() else 0)
        } else {
            bean.setCircleTranslation(if (checked) bean.getMaxCircleTranslation() else 0)
        }
        bean.setInnerCircleAlpha(if (!checked) 1f else 0f)
        bean.setBarColor(if (checked) bean.getBarCheckedColor() else bean.getBarUncheckedColor())
        // applyDimension converts 2 dp to pixels for the display density, and toInt drops any
        // fraction; for example, density 2.625 gives 5.25, stored as 5.
        val resources = view.resources
        bean.setStrokeWidth(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                resources.displayMetrics
            ).toInt()
        )
    }

    override fun onDraw(
        canvas: Canvas,
        checked: Boolean,
        isEnabled: Boolean,
        isRtl: Boolean,
        bean: NearSwitchPropertyBean
    ) {
        layoutRtl = isRtl
        // The thumb rect must be rebuilt before the inner rect inset from it. Track, thumb and dot
        // are then painted in that order, so later shapes sit on top.
        updateCircleRect(checked, isRtl, bean)
        if (bean.isShowInnerCircle()) {
            updateInnerCircleRect(bean)
        }
        drawTrack(canvas, checked, isEnabled, bean)
        drawCircle(canvas, checked, isEnabled, bean)
        if (bean.isShowInnerCircle()){
            drawInnerCircle(canvas, checked, isEnabled, bean)
        }
    }

    override fun getCircleRect(): RectF = circleRect

    private fun initInterpolator(view: View) {
        // AnimatorSet passes its interpolator to every child, so this curve shapes the slide and
        // both colour fades.
        interpolator = PathInterpolatorCompat.create(0.4F, 0F, 0.3F, 1F)
    }

    override fun initAnimator(target: View) {
        initInterpolator(target)
    }

    override fun initPaint() {
        trackPaint.style = Paint.Style.FILL
    }

    private fun updateInnerCircleRect(bean: NearSwitchPropertyBean) {
        val left = circleRect.left + bean.getInnerCircleInset()
        val right = circleRect.right - bean.getInnerCircleInset()
        val top = circleRect.top + bean.getInnerCircleInset()
        val bottom = circleRect.bottom - bean.getInnerCircleInset()
        innerCircleRect.set(left, top, right, bottom)
    }

    /**
     * The edge on the side the thumb is heading to follows the translation, and the width is
     * scaled by circleScaleX. For example, checked RTL at translation 0 with circlePadding 4 and
     * padding 2 gives left 6 and right 6 + 36 × scaleX. Unchecked RTL at max 56 with barWidth 100
     * gives right = 100−4−0+2 = 98.
     */
    private fun updateCircleRect(
        checked: Boolean,
        isRtl: Boolean,
        bean: NearSwitchPropertyBean
    ) {
        var left = 0f
        var right = 0f
        if (checked) {
            if (!isRtl) {
                right = bean.getBarWidth() - bean.getCirclePadding() - (bean.getMaxCircleTranslation() - bean.getCircleTranslation()) + bean.getPadding()
                left = right - bean.getCircleWidth()*bean.getCircleScaleX()
            } else {
                left = bean.getCirclePadding() + bean.getCircleTranslation() + bean.getPadding()
                right = left + bean.getCircleWidth()*bean.getCircleScaleX()
            }
        } else {
            if (isRtl) {
                right = bean.getBarWidth() - bean.getCirclePadding() - (bean.getMaxCircleTranslation() - bean.getCircleTranslation()) + bean.getPadding()
                left = right - bean.getCircleWidth()*bean.getCircleScaleX()
            } else {
                left = bean.getCirclePadding() + bean.getCircleTranslation() + bean.getPadding()
                right = left + bean.getCircleWidth()*bean.getCircleScaleX()
            }
        }
        val top = (bean.getBarHeight() - bean.getCircleWidth())/2f + bean.getPadding()
        val bottom = top + bean.getCircleWidth()
        circleRect.set(left, top, right, bottom)
    }

    override fun animateWhenStateChanged(
        target: View,
        checked: Boolean,
        isRtl: Boolean,
        bean: NearSwitchPropertyBean
    ) {
        // The target is the maximum when the thumb ends on the right (checked LTR or unchecked
        // RTL), and 0 otherwise.
        val dx = when (isRtl) {
            true -> if (!checked) bean.getMaxCircleTranslation() else 0
            false -> if (checked) bean.getMaxCircleTranslation() else 0
        }
        // Starts from the current translation, so a reversal mid-slide continues from where the
        // thumb stopped.
        val translationAnimator = ObjectAnimator.ofInt(target, "circleTranslation",
            bean.getCircleTranslation(), dx)
        translationAnimator.duration = 225L

        // The bar colour always starts from the other state's full colour, not the bean's current
        // value. Turning on therefore fades from unchecked to checked over the same 225 ms as the
        // slide.
        val startBarColor = if (checked) bean.getBarUncheckedColor() else bean.getBarCheckedColor()
        val endBarColor = if (checked) bean.getBarCheckedColor() else bean.getBarUncheckedColor()
        val barCircleAnimator = ObjectAnimator.ofInt(target,
            "barColor", startBarColor, endBarColor)
        barCircleAnimator.setEvaluator(ArgbEvaluator())
        barCircleAnimator.duration = 225L

        val startCircleColor = if (checked) bean.getCircleUncheckedColor() else bean.getCircleCheckedColor()
        // The thumb colour is handled the same way, pushed to the target through its "circleColor"
        // setter.
        val outerCircleAnimator = ObjectAnimator.ofInt(target,
            "circleColor", startCircleColor, if (checked) bean.getCircleCheckedColor() else bean.getCircleUncheckedColor())
        outerCircleAnimator.setEvaluator(ArgbEvaluator())
        outerCircleAnimator.duration = 225L

        // Cancelling leaves the previous animators' values where they stopped, and the new
        // translation animator has already read its start from there.
        animatorSet?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }

        animatorSet = AnimatorSet().apply {
            interpolator = this@NearSwitchTheme2.interpolator
            play(translationAnimator)
                .with(barCircleAnimator)
                .with(outerCircleAnimator)
        }.also { it.start() }
    }

    override fun modifyWhenStateChanged(checked: Boolean, bean: NearSwitchPropertyBean) {
        // checked != layoutRtl holds for checked LTR (true != false) and unchecked RTL (false !=
        // true), the two cases that rest at the maximum translation.
        bean.setCircleTranslation(if (checked != layoutRtl) bean.getMaxCircleTranslation() else 0)
        bean.setBarColor(if (checked) bean.getBarCheckedColor() else bean.getBarUncheckedColor())
        bean.setCircleColor(if (checked) bean.getCircleCheckedColor() else bean.getCircleUncheckedColor())
    }
}
