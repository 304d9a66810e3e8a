/*
 * Paints and animates a switch control: a rounded track, a knob that slides and briefly widens,
 * and an optional dot inside the knob. Sizes, colors and animated values all come from
 * NearSwitchPropertyBean. onMeasureInit and modifyWhenStateChanged write final state values
 * directly, while animateWhenStateChanged animates them through named properties on the target
 * view. On every draw, onDraw recomputes the knob bounds from the bean before painting the track,
 * knob and dot. initAnimator has to be called before animateWhenStateChanged, since the lateinit
 * scale animators and the interpolator are only assigned there.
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

internal class NearSwitchTheme4 : NearSwitchDelegate {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleRect = RectF()
    private val innerCircleRect = RectF()

    /**
     * The current toggle animation. A fresh set is created on each animated state change.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Created once in createAnimators and reused in each new AnimatorSet, always targeting the
     * view given to initAnimator.
     */
    private lateinit var scaleXEnlargeAnimator: Animator
    private lateinit var scaleXShrinkAnimator: Animator
    private lateinit var interpolator: Interpolator
    /**
     * Updated by onMeasureInit and onDraw and consumed by modifyWhenStateChanged, so it reflects
     * whichever of those ran last.
     */
    private var layoutRtl = false

    override fun initAnimator(target: View) {
        createAnimators(target)
    }

    /**
     * end() instead of cancel() makes the properties finish at their target values.
     */
    override fun onJumpDrawablesToCurrentState() {
        animatorSet?.let {
            if (it.isStarted) {
                animatorSet?.end()
            }
        }
    }

    /**
     * Sets the circle position, inner circle alpha and bar color for the current state
     */
    override fun onMeasureInit(checked: Boolean, view: View, bean: NearSwitchPropertyBean) {
        layoutRtl = NearViewUtil.isRtl(view)
        if (layoutRtl) {
            // In RTL, translation 0 is the left end of the track, so a checked switch parks its
            // knob left.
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
        // The inequality yields the maximum translation for checked LTR or unchecked RTL and 0
        // otherwise, matching onMeasureInit.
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
        // Uses the same direction mapping as onMeasureInit. The animation starts from the bean's
        // current translation, so reversing mid-slide continues smoothly.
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
        // 100 ms, so the dot is gone or back well before the 383 ms slide finishes.
        val innerCircleAlphaAnimator = ObjectAnimator.ofFloat(
            target,
            "innerCircleAlpha",
            bean.innerCircleAlpha(),
            alpha
        ).apply { duration = 100 }
        //创建背景条颜色动画
        val colorStart = bean.barColor()
        val colorEnd = if (checked) bean.barCheckedColor() else bean.barUncheckedColor()
        val barColorAnimator = ObjectAnimator.ofInt(
            target,
            "barColor",
            colorStart,
            colorEnd
        ).apply {
            // ARGB colors must be blended channel by channel; plain integer interpolation would
            // pass through unrelated colors.
            setEvaluator(ArgbEvaluator())
            duration = 450
        }
        // Stops the previous set so it cannot keep writing the same properties while the new set
        // runs.
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
            animatorSet!!.end()
        }
        animatorSet = AnimatorSet().apply {
            // The set's interpolator overrides the interpolators of all its children.
            setInterpolator(this@NearSwitchTheme4.interpolator)
            // All five start together. The shrink is delayed 133 ms, so the knob grows to 1.3 wide
            // by 133 ms and returns to 1.0 at 383 ms, in step with the slide. The color changes
            // over 450 ms.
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
        // Must come first, since the inner rect and both knob draws use circleRect's bounds and
        // center.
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
        // Half the track height as the corner radius makes the ends semicircular.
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
        // Uniform scale about the knob center; the horizontal stretch comes separately from
        // circleScaleX in updateCircleRect.
        canvas.scale(bean.circleScale(), bean.circleScale(), circleRect.centerX(), circleRect.centerY())
        barPaint.color = if (checked) bean.circleCheckedColor() else bean.circleUncheckedColor()
        if (!isEnabled) {
            barPaint.color = if (checked) bean.circleCheckedDisabledColor() else bean.circleUncheckedDisabledColor()
        }
        // The radius is based on the unstretched width, so widening the rect yields a pill shape.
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
        // The color assignment above resets alpha, so the fade must be applied after it. An
        // unchecked dot scales the color's own alpha.
        if (checked) {
            // When checked, the color's own alpha is discarded; an innerCircleAlpha of 0.5 gives
            // 127. When unchecked, a color alpha of 200 and an innerCircleAlpha of 0.5 give 100.
            circlePaint.alpha = (255 * bean.innerCircleAlpha()).toInt()
        } else {
            circlePaint.alpha = (circlePaint.alpha * bean.innerCircleAlpha()).toInt()
        }
        canvas.drawRoundRect(innerCircleRect, radius, radius, circlePaint)
        canvas.restore()
    }

    private fun createAnimators(target: View) {
        // Bézier control points (0.3, 0) and (0.1, 1) give a slow start and a soft landing.
        interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1f)
        scaleXEnlargeAnimator =
            ObjectAnimator.ofFloat(target, "circleScaleX", 1.0f, 1.3f).apply {
                duration = 133
            }
        scaleXShrinkAnimator =
            ObjectAnimator.ofFloat(target, "circleScaleX", 1.3f, 1.0f).apply {
                // A delay equal to the enlarge duration chains the shrink directly after the
                // enlarge.
                startDelay = 133
                duration = 250
            }
    }

    private fun updateInnerCircleRect(bean: NearSwitchPropertyBean) {
        // Equal inset on all four sides keeps the dot centered in the knob, including while it
        // widens.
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
                // The right edge is fixed relative to translation. For example, with barWidth 100,
                // circlePadding 4, padding 2 and max 40, a translation of 40 gives 98 and a
                // translation of 10 gives 68. The width from circleScaleX grows leftward from
                // here.
                right = bean.barWidth() - bean.circlePadding() - (bean.circleMaxTranslation() - bean.circleTranslation()) + bean.padding()
                left = right - bean.circleWidth() * bean.circleScaleX()
            }
        } else {
            if (isRtl) {
                right =
                    bean.barWidth() - bean.circlePadding() - (bean.circleMaxTranslation() - bean.circleTranslation()) + bean.padding()
                left = right - bean.circleWidth() * bean.circleScaleX()
            } else {
                // The left edge is the anchor here, so widening grows to the right.
                left = bean.circleTranslation() + bean.circlePadding() + bean.padding()
                right = left + bean.circleWidth() * bean.circleScaleX()
            }
        }
        // Vertical centering ignores circleScaleX. For example, with barHeight 30, circleWidth 24
        // and padding 2, top is 5 and bottom is 29.
        val top = (bean.barHeight() - bean.circleWidth()) / 2.0f + bean.padding()
        val bottom = top + bean.circleWidth()
        circleRect.set(left, top, right, bottom)
    }
}
