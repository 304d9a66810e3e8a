/*
 * Animates a ViewPager2 to another page by turning the steps of an integer ValueAnimator into
 * fake-drag offsets. scrollToPage works out the pixel distance from the current item and hands it
 * to createPageAnim. createPageAnim starts the drag when the animation starts, applies each
 * frame's change, and ends the drag when the animation ends.
 */
package com.ixlalor.mall.util

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

object ViewPager2Utils {
    // Scrolls the pager by `distance` pixels through a fake drag driven by the animator
    private fun createPageAnim(distance: Int, duration: Long, interpolator: TimeInterpolator, pager: ViewPager2): ValueAnimator {
        // Holds the last animated value so that each update drags only by the step since the
        // previous frame; each animator gets its own copy through the closure.
        var previousValue = 0
        return ValueAnimator.ofInt(0, distance).apply {
            addUpdateListener { valueAnimator ->
                val currentValue = valueAnimator.animatedValue as Int
                // Example: animated values 0, 120, 300 give drags of 120 and then 180 pixels; the
                // value is negated so that a positive distance (a higher targetPage) scrolls
                // forward.
                val currentPixels = (currentValue - previousValue).toFloat()
                pager.fakeDragBy(-currentPixels)
                previousValue = currentValue
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    pager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    pager.beginFakeDrag()
                }
            })
            setInterpolator(interpolator)
            setDuration(duration)
        }
    }

    fun ViewPager2.scrollToPage(targetPage: Int,
                                duration: Long = 1000,
                                interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
                                pageWidth: Int = width) {
        // Example: with a width of 1080, currentItem 1 and targetPage 3, the distance is 2160
        // pixels; a lower target gives a negative distance. pageWidth defaults to the pager's
        // width at call time.
        createPageAnim(pageWidth * (targetPage - currentItem), duration, interpolator, this).start()
    }
}
