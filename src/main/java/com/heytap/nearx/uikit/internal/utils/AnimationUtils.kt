/*
 * Shares interpolator instances so callers need not allocate their own, and offers integer
 * interpolation between two values.
 */
package com.heytap.nearx.uikit.internal.utils

import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

object AnimationUtils {

    private val linearInterpolator: Interpolator = LinearInterpolator()

    val fastOutSlowInInterpolator: Interpolator = FastOutSlowInInterpolator()
    private val fastOutLinearInInterpolator: Interpolator = FastOutLinearInInterpolator()
    private val linearOutSlowInInterpolator: Interpolator = LinearOutSlowInInterpolator()
    private val decelerateInterpolator: Interpolator = DecelerateInterpolator()

    /**
     * The rounded step is added to startValue; with start 10, end 20 and fraction 0.25, round(2.5)
     * gives 3 and the result is 13. A fraction outside 0..1 extrapolates past either end.
     */
    fun interpolate(startValue: Int, endValue: Int, fraction: Float): Int {
        return startValue + Math.round(fraction * (endValue - startValue))
    }
}
