/*
 * Image view that switches between 0 and 180 degrees of rotation through setExpanded; a call with
 * the current state returns early without touching the rotation.
 */
package com.heytap.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator

import androidx.appcompat.widget.AppCompatImageView

import com.heytap.nearx.uikit.internal.widget.animation.PathInterpolator

open class NearRotateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var expanded = false
    private val duration: Long
    private val interpolator: Interpolator

    init {
        duration = 300L
        interpolator = PathInterpolator.create()
        // Gives the view's ViewPropertyAnimator a 300 ms duration and this interpolator, but
        // setExpanded assigns rotation directly, so these apply only to animations started through
        // animate().
        animate().setDuration(duration).setInterpolator(interpolator)
    }

    fun setExpanded(expand: Boolean) {
        if (expanded == expand) {
            return
        }
        expanded = expand
        rotation = (if (expanded) Companion.expandRotation else 0).toFloat()
    }

    companion object {
        private var expandRotation = 180
    }
}
