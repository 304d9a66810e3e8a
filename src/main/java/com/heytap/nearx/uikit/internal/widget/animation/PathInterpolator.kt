/*
 * Each call builds a new Interpolator through PathInterpolatorCompat, which uses the platform
 * class where available.
 */
package com.heytap.nearx.uikit.internal.widget.animation

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/** The UI kit's standard ease curve (0.3, 0, 0.1, 1). */
object PathInterpolator {
    @JvmStatic
    fun create(): Interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1f)
}
