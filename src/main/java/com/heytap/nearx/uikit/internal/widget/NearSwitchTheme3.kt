/*
 * Draws and animates a toggle switch made of a rounded track, a sliding rounded knob and an
 * optional inner dot inside the knob. All geometry and colors are read from
 * NearSwitchPropertyBean. onMeasureInit and modifyWhenStateChanged set the knob translation, dot
 * alpha and track color at once, while animateWhenStateChanged animates the same values by
 * property name on the target view. onDraw rebuilds the knob rectangle from the bean on every
 * frame, then paints the track, the knob and the dot in that order. initAnimator must run before
 * the first animateWhenStateChanged, because it sets the lateinit scale animators and the
 * interpolator.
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

internal class NearSwitchTheme3 : NearSwitchDelegate {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleRect = RectF()
    private val innerCircleRect = RectF()
    /**
     * Holds the latest state-change animation and is replaced by a new set on every animated
     * toggle.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Built once in createAnimators and reused in every new AnimatorSet, so they always drive the
     * view passed to initAnimator.
     */
    private lateinit var scaleXEnlargeAnimator: Animator
    private lateinit var scaleXShrinkAnimator: Animator
    private lateinit var interpolator: Interpolator
    /**
     * Set by onMeasureInit and onDraw and read by modifyWhenStateChanged, so it follows the
     * direction of the last measure or draw.
     */
    private var layoutRtl = false

    override fun initAnimator(target: View) {
        createAnimators(target)
    }

    /**
     * Ends rather than cancels, so the animated properties jump to their final values instead of
     * stopping midway.
     */
    override fun onJumpDrawablesToCurrentState() {
        animatorSet?.let {
            if (it.isStarted) {
                animatorSet?.end()
            }
        }
    }

    override fun onMeasureInit(checked: Boolean, view: View, bean: NearSwitchPropertyBean) {
        layoutRtl = NearViewUtil.isRtl(view)
        if (layoutRtl) {
            // In RTL, translation 0 puts the knob at the left edge (see updateCircleRect), so a
            // checked switch sits left and an unchecked one sits right.
            bean.setCircleTranslation(if (checked) 0 else bean.circleMaxTranslation())
        } else {
            bean.setCircleTranslation(if (checked) bean.circleMaxTranslation() else 0)
        }
        bean.setInnerCircleAlpha(if (checked) 0f else 1f)
        bean.setBarColor(if (checked) bean.barCheckedColor() else bean.barUncheckedColor())
    }

    override fun getCircleRect(): RectF {
        return circleRect
    }

    override fun modifyWhenStateChanged(checked: Boolean, bean: NearSwitchPropertyBean) {
        // Equals the mapping in onMeasureInit: checked LTR or unchecked RTL gives the maximum
        // translation, and the other two cases give 0.
        bean.setCircleTranslation(if (checked != layoutRtl) bean.circleMaxTranslation() else 0)
        bean.setInnerCircleAlpha(if (checked) 0f else 1f)
        bean.setBarColor(if (checked) bean.barCheckedColor() else bean.barUncheckedColor())
    }

    override fun animateWhenStateChanged(
        target: View,
        checked: Boolean,
        isRtl: Boolean,
        bean: NearSwitchPropertyBean
    ) {
        // The end position follows the same direction mapping as onMeasureInit, while the start is
        // the bean's current value, so an interrupted toggle continues from where the knob is.
        val translateX: Int = when (isRtl) {
            true -> if (checked) 0 else bean.circleMaxTranslation()
            false -> if (checked) bean.circleMaxTranslation() else 0
        }
        //创建位移动画
        val translationAnimator = ObjectAnimator.ofInt(
            target,
            "circleTranslation",
            bean.circleTranslation(),
            translateX
        ).apply { duration = 383 }
        //创建小圆点透明动画
        val alpha = if (checked) 0f else 1f
        // The dot fades quickly (100 ms) compared with the 383 ms slide.
        val innerCircleAlphaAnimator = ObjectAnimator.ofFloat(
            target,
            "innerCircleAlpha",
            bean.innerCircleAlpha(),
            alpha
        ).apply { duration = 100 }
        //创建背景条颜色动画
        val colorStart = bean.barColor()
        //创建背景条颜色动画
        val colorEnd = if (checked) bean.barCheckedColor() else bean.barUncheckedColor()
        val barColorAnimator = ObjectAnimator.ofInt(
            target,
            "barColor",
            colorStart,
            colorEnd
        ).apply {
            // Interpolating packed ARGB ints as plain integers would give wrong in-between colors,
            // so ArgbEvaluator blends each channel separately.
            setEvaluator(ArgbEvaluator())
            duration = 450
        }
        // Stops a running set before the new one drives the same properties, so two sets never
        // write them at once.
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
            animatorSet!!.end()
        }
        animatorSet = AnimatorSet().apply {
            // An interpolator set on the AnimatorSet applies to all child animators and replaces
            // their own.
            setInterpolator(this@NearSwitchTheme3.interpolator)
            // All five start together. The shrink waits 133 ms, so the knob widens from 1.0 to 1.3
            // over 133 ms and narrows back over 250 ms, ending at 383 ms, which is when the slide
            // ends. The color fade runs longest at 450 ms.
            play(scaleXEnlargeAnimator).with(scaleXShrinkAnimator).with(translationAnimator)
                .with(innerCircleAlphaAnimator).with(barColorAnimator)
        }
        animatorSet!!.start()
    }

    override fun initPaint() {
    }

    override fun onDraw(
        canvas: Canvas,
        checked: Boolean,
        isEnabled: Boolean,
        isRtl: Boolean,
        bean: NearSwitchPropertyBean
    ) {
        //判断状态确定circleRect位置
        layoutRtl = isRtl
        // circleRect must be current before the inner rect is derived from it and before drawBar
        // and drawCircle scale around its center.
        updateCircleRect(checked, isRtl, bean)
        // create the inner circle if visible.
        if (bean.showInnerCircle()) updateInnerCircleRect(bean)
        // draw track
        drawTrack(canvas, checked, isEnabled, bean)
        // draw circle
        drawBar(canvas, checked, isEnabled, bean)
        // draw inner circle if visible.
        if (bean.showInnerCircle()) drawCircle(canvas, checked, isEnabled, bean)
    }

    /**
     * draw bar
     */
    private fun drawTrack(
        canvas: Canvas,
        checked: Boolean,
        isEnabled: Boolean,
        bean: NearSwitchPropertyBean
    ) {
        canvas.save()
        trackPaint.color = bean.barColor()
        if (!isEnabled) {
            trackPaint.color = if (checked) bean.barCheckedDisabledColor() else bean.barUncheckedDisabledColor()
        }
        // A radius of half the height gives fully rounded ends.
        val radius = bean.barHeight() / 2f
        canvas.drawRoundRect(
            bean.padding(),
            bean.padding(),
            bean.barWidth() + bean.padding(),
            bean.barHeight() + bean.padding(),
            radius,
            radius,
            trackPaint
        )
        canvas.restore()
    }

    /**
     * draw circle
     */
    private fun drawBar(
        canvas: Canvas,
        checked: Boolean,
        isEnabled: Boolean,
        bean: NearSwitchPropertyBean
    ) {
        canvas.save()
        // circleScale scales the knob uniformly about its center. It is separate from
        // circleScaleX, which only widens the rect in updateCircleRect.
        canvas.scale(bean.circleScale(), bean.circleScale(), circleRect.centerX(), circleRect.centerY())
        barPaint.color = if (checked) bean.circleCheckedColor() else bean.circleUncheckedColor()
        if (!isEnabled) {
            barPaint.color = if (checked) bean.circleCheckedDisabledColor() else bean.circleUncheckedDisabledColor()
        }
        // The radius uses the unscaled width, so a knob widened by circleScaleX is drawn as a
        // pill, not an oval.
        val radius = bean.circleWidth() / 2f
        canvas.drawRoundRect(circleRect, radius, radius, barPaint)
        canvas.restore()
    }

    /**
     * draw inner circle
     */
    private fun drawCircle(
        canvas: Canvas,
        checked: Boolean,
        isEnabled: Boolean,
        bean: NearSwitchPropertyBean
    ) {
        canvas.save()
        canvas.scale(bean.circleScale(), bean.circleScale(), circleRect.centerX(), circleRect.centerY())
        val radius = bean.innerCircleWidth() / 2f
        circlePaint.color = bean.innerCircleColor()
        if (!isEnabled) {
            circlePaint.color = if (checked) bean.innerCircleCheckedDisabledColor() else bean.innerCircleUncheckedDisabledColor()
        }
        // Alpha is set after the color because assigning a color also overwrites the paint's
        // alpha. Unchecked dots scale the color's own alpha.
        if (checked) {
            // A checked dot ignores the color's own alpha. For example, an innerCircleAlpha of 0.5
            // gives 127. For an unchecked dot, a color alpha of 200 and an innerCircleAlpha of 0.5
            // give 100.
            circlePaint.alpha = (255 * bean.innerCircleAlpha()).toInt()
        } else {
            circlePaint.alpha = (circlePaint.alpha * bean.innerCircleAlpha()).toInt()
        }
        canvas.drawRoundRect(innerCircleRect, radius, radius, circlePaint)
        canvas.restore()
    }

    private fun createAnimators(target: View) {
        // Cubic Bézier with control points (0.3, 0) and (0.1, 1), so the motion starts slowly and
        // settles gently.
        interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1f)
        scaleXEnlargeAnimator =
            ObjectAnimator.ofFloat(target, "circleScaleX", 1.0f, 1.3f).apply {
                duration = 133
            }
        scaleXShrinkAnimator =
            ObjectAnimator.ofFloat(target, "circleScaleX", 1.3f, 1.0f).apply {
                // The delay equals the enlarge duration, so the shrink starts exactly when the
                // enlarge finishes.
                startDelay = 133
                duration = 250
            }
    }

    private fun updateInnerCircleRect(bean: NearSwitchPropertyBean) {
        // Insets the knob rect by the same amount on every side, so the dot stays centered and
        // follows the knob's widening.
        innerCircleRect.set(
            circleRect.left + bean.innerCirclePadding(), circleRect.top + bean.innerCirclePadding(),
            circleRect.right - bean.innerCirclePadding(), circleRect.bottom - bean.innerCirclePadding()
        )
    }

    private fun updateCircleRect(checked: Boolean, isRtl: Boolean, bean: NearSwitchPropertyBean) {
        // update the circle bound.
        val left: Float
        val right: Float
        if (checked) {
            if (isRtl) {
                left = bean.circleTranslation() + bean.circlePadding() + bean.padding()
                right = left + bean.circleWidth() * bean.circleScaleX()
            } else {
                // Anchors the right edge: barWidth minus circlePadding is the edge at maximum
                // translation, and the remaining distance moves it left. For example, with
                // barWidth 100, circlePadding 4, padding 2 and max 40, a translation of 40 gives
                // right 98 and a translation of 10 gives 68. The circleScaleX widening then
                // extends leftward from this anchor.
                right = bean.barWidth() - bean.circlePadding() - (bean.circleMaxTranslation() - bean.circleTranslation()) + bean.padding()
                left = right - bean.circleWidth() * bean.circleScaleX()
            }
        } else {
            if (isRtl) {
                right =
                    bean.barWidth() - bean.circlePadding() - (bean.circleMaxTranslation() - bean.circleTranslation()) + bean.padding()
                left = right - bean.circleWidth() * bean.circleScaleX()
            } else {
                // Anchors the left edge, so the circleScaleX widening extends to the right.
                left = bean.circleTranslation() + bean.circlePadding() + bean.padding()
                right = left + bean.circleWidth() * bean.circleScaleX()
            }
        }
        // Centers the knob vertically in the track with unscaled height. For example, with
        // barHeight 30, circleWidth 24 and padding 2, top is 5 and bottom is 29.
        val top = (bean.barHeight() - bean.circleWidth()) / 2.0f + bean.padding()
        val bottom = top + bean.circleWidth()
        circleRect.set(left, top, right, bottom)
    }
}
