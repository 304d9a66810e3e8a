/*
 * Runs the loading animation for a switch and paints its loading drawable. initAnimator sets up
 * two animator sets against the target view: during loading the circle shrinks while the drawable
 * fades in, scales up and spins, and on stop the drawable fades out and the circle grows back.
 * onStartLoading and onStopLoading first cancel the other set if it is running, then start their
 * own. Animated values reach the target through named property setters, and onDraw uses the scale,
 * rotation and alpha stored in the bean.
 */
package com.heytap.nearx.uikit.internal.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.view.animation.PathInterpolatorCompat

import com.heytap.nearx.uikit.R

/**
 * nearx_loadingswitch风格4的代理类
 */
class NearLoadingSwitchTheme4 : NearLoadingSwitchDelegate {
    /**
     * Since the rotation animator repeats without end, this set keeps playing until it is
     * cancelled, for example by onStopLoading.
     */
    private val loadingAnimatorSet = AnimatorSet()

    private val stopAnimatorSet = AnimatorSet()

    override fun getDefaultStyle(): Int {
        return R.style.NearLoadingSwitchStyleTheme1
    }

    override fun initAnimator(target: View) {
        initLoadingAnimator(target)
        initStopAnimator(target)
    }

    override fun onDraw(canvas: Canvas, bean: NearLoadingSwitchPropertyBean, circleRectF: RectF) {
        drawLoadingFrame(canvas, bean, circleRectF)
    }

    /**
     * 画加载帧
     */
    private fun drawLoadingFrame(
        canvas: Canvas,
        bean: NearLoadingSwitchPropertyBean,
        circleRectF: RectF
    ) {
        // This pairs with the restore at the end, so the transforms below apply only to the
        // loading drawable.
        canvas.save()
        val scale = bean.loadingScale
        // Scale pivots on the circle's center; at a loadingScale of 0.5 the drawable is half size
        // and still centered.
        canvas.scale(scale, scale, circleRectF.centerX(), circleRectF.centerY())
        canvas.rotate(bean.loadingRotation, circleRectF.centerX(), circleRectF.centerY())
        bean.loadingDrawable?.setBounds(
            circleRectF.left.toInt(),
            circleRectF.top.toInt(),
            circleRectF.right.toInt(),
            circleRectF.bottom.toInt()
        )
        // Scales alpha 0..1 to 0..255; 0.5 gives 127 after 127.5 is truncated.
        bean.loadingDrawable?.alpha = (bean.loadingAlpha * 255).toInt()
        bean.loadingDrawable?.draw(canvas)
        canvas.restore()
    }

    override fun onStartLoading(bean: NearLoadingSwitchPropertyBean) {
        // Stops an unfinished stop set so it does not fight the loading set over loadingAlpha and
        // circleScale.
        if (stopAnimatorSet.isRunning) stopAnimatorSet.cancel()
        loadingAnimatorSet.start()
    }

    override fun onStopLoading(bean: NearLoadingSwitchPropertyBean) {
        if (loadingAnimatorSet.isRunning) loadingAnimatorSet.cancel()
        stopAnimatorSet.start()
    }

    private fun initLoadingAnimator(target: View) {
        val mInterpolator = PathInterpolatorCompat.create(0.3f, 0f, 1 / 10f, 1f)
        // Ending at 433 ms, the circle is gone before the drawable's 550 ms growth and fade-in are
        // done.
        val circleScaleAnim =
            ObjectAnimator.ofFloat(target, "circleScale", 1f, 0f).apply {
                interpolator = mInterpolator
                duration = 433L
            }
        val loadingScaleAnim =
            ObjectAnimator.ofFloat(target, "loadingScale", 0.5f, 1f).apply {
                interpolator = mInterpolator
                duration = 550L
            }
        val loadingAlphaAnim =
            ObjectAnimator.ofFloat(target, "loadingAlpha", 0f, 1f).apply {
                interpolator = mInterpolator
                duration = 550L
            }
        val loadingRotateAnim =
            ObjectAnimator.ofFloat(target, "loadingRotation", 0f, 360f).apply {
                // Infinite repetition keeps the set running after the scale, alpha and circle
                // animators end at 550 ms.
                repeatCount = ValueAnimator.INFINITE
                duration = 800L
                interpolator = LinearInterpolator()
            }
        loadingAnimatorSet.apply {
            play(circleScaleAnim).with(loadingAlphaAnim)
                .with(loadingScaleAnim)
                .with(loadingRotateAnim)
        }
    }

    private fun initStopAnimator(target: View) {
        val mInterpolator = PathInterpolatorCompat.create(0.3f, 0f, 1 / 10f, 1f)
        val loadingAlphaAnim = ObjectAnimator.ofFloat(target, "loadingAlpha", 1f, 0f).apply {
            interpolator = mInterpolator
            duration = 100L
        }
        val circleScaleAnim = ObjectAnimator.ofFloat(target, "circleScale", 0f, 1f).apply {
            interpolator = mInterpolator
            startDelay = 50L
            duration = 200L
        }
        // Both start together; the circle's 50 ms start delay makes it regrow mid-fade and finish
        // at 250 ms.
        stopAnimatorSet.apply {
            play(loadingAlphaAnim).with(circleScaleAnim)
        }
    }

}
