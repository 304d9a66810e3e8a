package com.ixlalor.mall.util

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * Interpolators of the store's expand/collapse animations.
 */
object AnimUtils {

    /** The standard ease curve (0.33, 0, 0.67, 1). */
    @JvmStatic
    fun createInterpolator(): Interpolator = PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1f)
}
