/*
 * Runs a loading animation for a switch view. initAnimator builds two animator sets against the
 * target view, and onStartLoading and onStopLoading swap between them. onDraw paints the bean's
 * loading drawable using the bean's scale, rotation and alpha. The animators write circleScale,
 * loadingScale, loadingAlpha and loadingRotation through setters on the view that are found by
 * name, so the view must expose those setters. initAnimator must run before either start call.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.nearx.uikit.R

internal class NearLoadingSwitchTheme5 : NearLoadingSwitchDelegate {
    private val loadingAnimatorSet: AnimatorSet = AnimatorSet()
    private val stopAnimatorSet: AnimatorSet = AnimatorSet()

    override fun getDefaultStyle(): Int
        = R.style.NearLoadingSwitchStyleTheme1

    /**
     * Call this once per target: each call adds another group of animators to the same two sets.
     */
    override fun initAnimator(target: View) {
        initLoadingAnimators(target)
        initStopAnimators(target)
    }

    override fun onDraw(canvas: Canvas, bean: NearLoadingSwitchPropertyBean, circleRectF: RectF) {
        drawCircleDrawable(canvas, bean, circleRectF)
    }

    /**
     * Cancelling leaves properties where they stopped, and the loading set then restarts from its
     * fixed start values, so circleScale jumps to 1 and loadingAlpha to 0.
     */
    override fun onStartLoading(bean: NearLoadingSwitchPropertyBean) {
        if (stopAnimatorSet.isRunning) {
            stopAnimatorSet.cancel()
        }
        loadingAnimatorSet.start()
    }

    /**
     * The cancel is needed because the endlessly repeating rotation would otherwise keep the
     * loading set running alongside the stop set.
     */
    override fun onStopLoading(bean: NearLoadingSwitchPropertyBean) {
        if (loadingAnimatorSet.isRunning) {
            loadingAnimatorSet.cancel()
        }
        stopAnimatorSet.start()
    }


    private fun drawCircleDrawable(canvas: Canvas, bean: NearLoadingSwitchPropertyBean, circleRectF: RectF) {
        // save and restore bracket the scale and rotation so they do not leak into later drawing
        // on this canvas.
        canvas.save()
        canvas.scale(
            bean.loadingScale,
            bean.loadingScale,
            circleRectF.centerX(),
            circleRectF.centerY()
        )
        canvas.rotate(
            bean.loadingRotation,
            circleRectF.centerX(),
            circleRectF.centerY()
        )
        // With a null drawable, every call here is skipped. Float bounds are truncated, so a left
        // edge of 10.7 becomes 10.
        bean.loadingDrawable?.setBounds(
            circleRectF.left.toInt(),
            circleRectF.top.toInt(),
            circleRectF.right.toInt(),
            circleRectF.bottom.toInt()
        )
        // Maps loadingAlpha from 0..1 to the drawable's 0..255 range, truncating: 0.5 gives 127.
        bean.loadingDrawable?.alpha = (bean.loadingAlpha * 255).toInt()
        bean.loadingDrawable?.draw(canvas)
        canvas.restore()
    }


    //初始化加载动画
    @SuppressLint("Recycle")
    private fun initLoadingAnimators(target: View) {
        val animInterpolator: Interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.10f, 1f)
        val circleScaleAnimator =
            ObjectAnimator.ofFloat(target, "circleScale", 1f, 0f)
        circleScaleAnimator.interpolator = animInterpolator
        circleScaleAnimator.duration = 433
        val loadingScaleAnimator = ObjectAnimator.ofFloat(target, "loadingScale", 0.5f, 1f)
        loadingScaleAnimator.interpolator = animInterpolator
        loadingScaleAnimator.duration = 550
        val loadingAlphaAnimator =
            ObjectAnimator.ofFloat(target, "loadingAlpha", 0f, 1f)
        loadingAlphaAnimator.interpolator = animInterpolator
        loadingAlphaAnimator.duration = 550
        // One full turn every 800 ms with a linear interpolator gives a constant 0.45 degrees per
        // ms.
        val loadingRotateAnimator = ObjectAnimator.ofFloat(target, "loadingRotation", 0f, 360f)
        loadingRotateAnimator.repeatCount = ValueAnimator.INFINITE
        loadingRotateAnimator.duration = 800
        loadingRotateAnimator.interpolator = LinearInterpolator()
        // All four start together: the circle shrink ends at 433 ms, the fade and grow end at 550
        // ms, and the spin never ends.
        loadingAnimatorSet.play(circleScaleAnimator)
            .with(loadingAlphaAnimator).with(loadingScaleAnimator).with(loadingRotateAnimator)
    }

    //初始化停止动画
    @SuppressLint("Recycle")
    private fun initStopAnimators(target: View) {
        val animInterpolator: Interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.10f, 1f)
        val loadingAlphaAnimator =
            ObjectAnimator.ofFloat(target, "loadingAlpha", 1f, 0f)
        loadingAlphaAnimator.interpolator = animInterpolator
        loadingAlphaAnimator.duration = 100
        val circleScaleAnimator =
            ObjectAnimator.ofFloat(target, "circleScale", 0f, 1f)
        circleScaleAnimator.interpolator = animInterpolator
        // The circle regrows from 50 ms to 250 ms after start, overlapping the 100 ms fade of the
        // drawable.
        circleScaleAnimator.startDelay = 50
        circleScaleAnimator.duration = 200
        stopAnimatorSet.play(loadingAlphaAnimator).with(circleScaleAnimator)
    }
}
