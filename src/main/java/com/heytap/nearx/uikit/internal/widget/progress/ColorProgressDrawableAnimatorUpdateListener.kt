/*
 * Each animation frame adds angleStep to a ColorProgressDrawable's rotation, wrapped modulo 360,
 * and redraws it. drawable must be set before the first frame.
 */
package com.heytap.nearx.uikit.internal.widget.progress

import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.os.Build

@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
internal class ColorProgressDrawableAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {
    lateinit var drawable:ColorProgressDrawable
    override fun onAnimationUpdate(animation: ValueAnimator) {
        drawable.rotation = (drawable.rotation + ColorProgressDrawable.angleStep) % 360
        drawable.invalidateSelf()
    }
}
