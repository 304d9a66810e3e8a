/*
 * Gathers View helpers for API 21 and later: a bounds-based outline, an elevation animator driven
 * by view state, and loading android:stateListAnimator from XML attributes. None of them keeps
 * state between calls apart from the fixed attribute array.
 */
package com.heytap.nearx.uikit.internal.utils

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.annotation.RequiresApi

import com.heytap.nearx.uikit.R

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object ViewUtilsLollipop {

    /**
     * The BOUNDS provider uses the view's rectangular bounds as its outline, which is what casts
     * the shadow.
     */
    fun applyBoundsOutline(view: View) {
        view.outlineProvider = ViewOutlineProvider.BOUNDS
    }

    fun applyElevationAnimator(view: View, elevation: Float) {
        val duration = view.resources.getInteger(R.integer.NXcolorAppBarElevationAnimDuration)
        val animator = StateListAnimator()
        // StateListAnimator uses the first state set that matches, so the most specific entry must
        // be added first. Enabled, collapsible and not collapsed gives elevation 0.
        animator.addState(intArrayOf(android.R.attr.state_enabled,
            R.attr.NXcolorStateCollapsible,
            -R.attr.NXcolorStateCollapsed),
            ObjectAnimator.ofFloat(view, "elevation", 0f)
                .setDuration(duration.toLong()))
        // Any other enabled state animates to the requested elevation over the resource duration.
        animator.addState(intArrayOf(android.R.attr.state_enabled), ObjectAnimator
            .ofFloat(view, "elevation", elevation).setDuration(duration.toLong()))
        // An empty state set matches every state, so disabled views drop to 0 at once with zero
        // duration.
        animator.addState(IntArray(0), ObjectAnimator.ofFloat(view, "elevation", 0f)
            .setDuration(0))

        view.setStateListAnimator(animator)
    }

    /**
     * Loads the [android.animation.StateListAnimator] given by android:stateListAnimator, if set.
     */
    fun loadStateListAnimator(view: View,
                              attrs: AttributeSet?,
                              defStyleAttr: Int,
                              defStyleRes: Int
    ) {
        val context = view.context

        // The attribute array holds only stateListAnimator, so its value is read at index 0.
        val array = context.obtainStyledAttributes(attrs,
            stateListAnimatorAttrs, defStyleAttr, defStyleRes)
        try {
            // When the attribute is absent, the view's existing animator is left alone.
            if (array.hasValue(0)) {
                val sla = AnimatorInflater.loadStateListAnimator(context,
                    array.getResourceId(0, 0))
                view.setStateListAnimator(sla)
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even when inflating the
            // animator throws.
            array.recycle()
        }
    }

    private val stateListAnimatorAttrs: IntArray

    init {
        stateListAnimatorAttrs = intArrayOf(android.R.attr.stateListAnimator)
    }
}
