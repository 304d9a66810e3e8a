/*
 * Draws a pill-shaped switch track, a thumb and an optional inner dot onto a canvas. Sizes,
 * colours and animated values are read from a NearSwitchPropertyBean; this class keeps only
 * paints, rects, the last layout direction and the running animator set. onMeasureInit and
 * modifyWhenStateChanged write the resting translation, inner alpha and bar colour straight into
 * the bean. animateWhenStateChanged instead drives them through setters on the target view, found
 * by property name. initAnimator must run before animateWhenStateChanged, because it fills the
 * lateinit interpolator and scale animators.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.nearx.uikit.utils.NearViewUtil

open class NearSwitchTheme1 : NearSwitchDelegate {

    /**
     * Holds the set started by the last animateWhenStateChanged, so the next toggle or a jump can
     * stop it.
     */
    private var animatorSet: AnimatorSet? = null
    private lateinit var scaleXShrinkAnimator: Animator
    private lateinit var scaleXEnlargeAnimator: Animator
    private lateinit var interpolator: Interpolator

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleRect = RectF()
    private val innerCircleRect = RectF()
    /**
     * Last layout direction seen in onMeasureInit or onDraw; modifyWhenStateChanged relies on it
     * to pick the resting side.
     */
    private var isLayoutRtl = false


    /**
     * The track spans barWidth by barHeight, offset by padding on both axes, and a corner radius
     * of half the height makes its ends fully round. The animated bar colour is used only while
     * enabled; when disabled, a fixed colour chosen by checked replaces it.
     */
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

    /**
     * Scales around the thumb's centre by the same factor as drawCircle, so the dot stays
     * concentric with the thumb. It needs innerCircleRect already rebuilt from circleRect in the
     * same onDraw.
     */
    private fun drawInnerCircle(canvas: Canvas, checked: Boolean, enable: Boolean, bean: NearSwitchPropertyBean) {
        canvas.save()
        canvas.scale(bean.getCircleScale(), bean.getCircleScale(), circleRect.centerX(), circleRect.centerY())
        val cornerRadius = bean.getInnerCircleWidth() / 2f
        innerCirclePaint.color = bean.getInnerCircleColor()
        if (!enable) innerCirclePaint.color = if (checked) bean.getInnerCircleCheckedDisabledColor() else bean.getInnerCircleUncheckedDisabledColor()
        // Assigning color above also resets alpha. Checked takes the animated innerCircleAlpha,
        // e.g. 0.5 gives 127; unchecked scales the color's own alpha by it.
        if (checked) innerCirclePaint.alpha = (bean.getInnerCircleAlpha() * 255).toInt()
        else innerCirclePaint.alpha = (innerCirclePaint.alpha * bean.getInnerCircleAlpha()).toInt()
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
     * Ending rather than cancelling makes every animator write its final value, so the switch
     * snaps to the resting state of the last toggle.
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
        isLayoutRtl = isRtl
        // In RTL the checked thumb rests at translation 0 and the unchecked one at the maximum,
        // mirroring LTR.
        if (isRtl) {
            bean.setCircleTranslation(if (!checked) bean.getMaxCircleTranslation() else 0)
        } else {
            bean.setCircleTranslation(if (checked) bean.getMaxCircleTranslation() else 0)
        }
        // Unchecked shows the inner dot fully and checked hides it, the same end values
        // animateWhenStateChanged animates towards.
        bean.setInnerCircleAlpha(if (!checked) 1f else 0f)
        bean.setBarColor(if (checked) bean.getBarCheckedColor() else bean.getBarUncheckedColor())
    }

    override fun onDraw(
        canvas: Canvas,
        checked: Boolean,
        isEnabled: Boolean,
        isRtl: Boolean,
        bean: NearSwitchPropertyBean
    ) {
        isLayoutRtl = isRtl
        // The thumb rect must be computed before the inner rect, which is inset from it. Track,
        // thumb and dot are then painted in that order, so each later one sits on top.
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

    private fun createScaleAnimators(view: View) {
        // AnimatorSet applies its interpolator to every child, so this one curve shapes all five
        // animators.
        interpolator = PathInterpolatorCompat.create(0.3F, 0F, 0.1F, 1F)

        scaleXEnlargeAnimator = ObjectAnimator.ofFloat(
            view,
            "circleScaleX", 1F, 1.3F
        )
        scaleXEnlargeAnimator.duration = 133L
        // Both scale animators start together, and the 133 ms delay makes the shrink begin as the
        // enlarge ends. The thumb therefore widens to 1.3 and back over 383 ms, the same time as
        // the translation.
        scaleXShrinkAnimator = ObjectAnimator.ofFloat(
            view,
            "circleScaleX", 1.3F, 1F
        )
        scaleXShrinkAnimator.startDelay = 133L
        scaleXShrinkAnimator.duration = 250L
    }

    override fun initAnimator(target: View) {
        createScaleAnimators(target)
    }

    override fun initPaint() { }

    /**
     * Shrinks circleRect by the inset on every side; for example, a 36-wide rect with inset 8
     * gives a 20-wide dot. The canvas scale is applied later, at draw time.
     */
    private fun updateInnerCircleRect(bean: NearSwitchPropertyBean) {
        val left = circleRect.left + bean.getInnerCircleInset()
        val right = circleRect.right - bean.getInnerCircleInset()
        val top = circleRect.top + bean.getInnerCircleInset()
        val bottom = circleRect.bottom - bean.getInnerCircleInset()
        innerCircleRect.set(left, top, right, bottom)
    }

    /**
     * The edge on the side the thumb is heading to follows the translation, and width ×
     * circleScaleX extends away from that edge. For example, LTR checked with barWidth 100,
     * circlePadding 4, max 56, translation 56, padding 2, circleWidth 36 and scaleX 1 gives right
     * = 100−4−0+2 = 98 and left = 62. Unchecked with translation 0 gives left 6 and right 42.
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
        // Height is not stretched by circleScaleX, and the thumb is centred vertically: barHeight
        // 40, circleWidth 36 and padding 2 give top 4 and bottom 40.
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
        // The target is the maximum translation when the thumb ends on the right (checked LTR or
        // unchecked RTL), and 0 otherwise.
        val dx = when (isRtl) {
            true -> if (!checked) bean.getMaxCircleTranslation() else 0
            false -> if (checked) bean.getMaxCircleTranslation() else 0
        }
        // Starts from the bean's current translation, so toggling mid-animation continues from the
        // thumb's present position instead of jumping.
        val translationAnimator = ObjectAnimator.ofInt(target, "circleTranslation",
            bean.getCircleTranslation(), dx)
        translationAnimator.duration = 383L

        val innerCircleAlphaAnimator = ObjectAnimator.ofFloat(target,
            "innerCircleAlpha", bean.getInnerCircleAlpha(), if (checked) 0f else 1f)
        innerCircleAlphaAnimator.duration = 100L

        val clr = if (checked) bean.getBarCheckedColor() else bean.getBarUncheckedColor()
        val barColorAnimator = ObjectAnimator.ofInt(target,
            "barColor", bean.getBarColor(), clr)
        barColorAnimator.setEvaluator(ArgbEvaluator())
        // At 450 ms the bar colour fade is the longest member, so it sets the length of the whole
        // set.
        barColorAnimator.duration = 450L

        // Stops the previous set before the new one starts, so two sets never drive the same
        // properties at once.
        animatorSet?.let {
            if (it.isRunning) {
                it.cancel()
                it.end()
            }
        }
        animatorSet = AnimatorSet().apply {
            interpolator = this@NearSwitchTheme1.interpolator
            play(scaleXEnlargeAnimator)
                .with(scaleXShrinkAnimator)
                .with(translationAnimator)
                .with(innerCircleAlphaAnimator)
                .with(barColorAnimator)
        }.also { it.start() }
    }

    override fun modifyWhenStateChanged(checked: Boolean, bean: NearSwitchPropertyBean) {
        // checked != isLayoutRtl is true only for checked LTR and unchecked RTL, the two cases
        // whose thumb rests at the maximum translation.
        bean.setCircleTranslation(if (checked != isLayoutRtl) bean.getMaxCircleTranslation() else 0)
        bean.setInnerCircleAlpha(if (checked) 0f else 1f)
        bean.setBarColor(if (checked) bean.getBarCheckedColor() else bean.getBarUncheckedColor())
    }
}
