/*
 * Each animator frame advances theme's rotationAngle by 6 degrees, wrapped below 360, and redraws;
 * theme must be assigned before the first frame.
 */
package com.heytap.nearx.uikit.internal.widget.progress

import android.animation.ValueAnimator

internal class RotationUpdateListener : ValueAnimator.AnimatorUpdateListener {
    lateinit var theme: CircleProgressDrawableTheme3

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {

        theme.rotationAngle += 6
        theme.rotationAngle %= 360
        theme.invalidateSelf()
    }
}
