/*
 * Each animation frame steps a CircleProgressDrawableTheme4's rotation by ANGLE_STEP and redraws
 * it. theme must be assigned before the first frame.
 */
package com.heytap.nearx.uikit.internal.widget.progress

import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.os.Build

@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
internal class CircleProgressDrawableTheme4AnimatorUpdateListener: ValueAnimator.AnimatorUpdateListener {
    lateinit var theme: CircleProgressDrawableTheme4
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The modulo keeps rotation within 0..359; for example, 354 + 6 wraps to 0.
        theme.rotation = (theme.rotation + CircleProgressDrawableTheme4.ANGLE_STEP) % 360
        theme.invalidateSelf()
    }
}
