/*
 * Keeps the app-wide current ThemeStyle and animates switches between styles. A switch runs one
 * shared ValueAnimator from 0 to 1. Each frame blends the BannerBean values of the old and new
 * styles by the animated fraction and passes the result to every registered listener, between
 * start and finish callbacks.
 */
package com.ixlalor.mall.store.helper.theme

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

object ThemeHelper {

    private val listeners by lazy {
        createListeners()
    }

    /**
     * Starts at DEFAULT, and only changeTheme updates it, so resetTheme and restartTheme animate
     * without storing a new style.
     */
    private var currentTheme = ThemeStyle.DEFAULT

    private val animator by lazy {
        createAnimator()
    }

    /**
     * When false, changeTheme still records the new style but starts no animation, so listeners
     * get no callbacks for that switch.
     */
    private var animationEnabled = true

    private fun createListeners(): MutableList<ThemeSwitchListener> {
        return mutableListOf()
    }

    private fun createAnimator(): ValueAnimator {
        // The animator is created on first use and reused for every switch, running its fraction
        // from 0f to 1f over 500 ms.
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
        }
    }

    fun addThemeSwitchListener(callback: ThemeSwitchListener) {
        listeners.add(callback)
    }

    /**
     * The add method does not skip duplicates, so callers can check here before adding the same
     * listener again.
     */
    fun hasThemeSwitchListener(callback: ThemeSwitchListener) =
        listeners.contains(callback)

    fun removeThemeSwitchListener(callback: ThemeSwitchListener) {
        listeners.remove(callback)
    }

    fun setAnimationEnabled(enabled: Boolean) {
        this.animationEnabled = enabled
    }

    fun resetTheme() {
        startThemeAnimator(currentTheme, ThemeStyle.DEFAULT)
    }

    /**
     * Update theme style based on the current theme.
     */
    fun restartTheme() {
        // With animation on, the current style is animated onto itself, which replays the start,
        // update and finish callbacks with unchanged colors. With animation off, the current style
        // is animated toward DEFAULT.
        if (animationEnabled) {
            startThemeAnimator(currentTheme, currentTheme)
        } else {
            startThemeAnimator(currentTheme, ThemeStyle.DEFAULT)
        }
    }

    /**
     * Set the theme style.
     */
    fun setTheme(newTheme: ThemeStyle) {
        changeTheme(currentTheme, newTheme)
    }

    @Synchronized
    fun changeTheme(oldTheme: ThemeStyle, newTheme: ThemeStyle) {
        // Equal styles return early, so setting the current style again fires no callbacks.
        if (oldTheme == newTheme) return
        this.currentTheme = newTheme
        if (animationEnabled) {
            startThemeAnimator(oldTheme, newTheme)
        }
    }

    private fun startThemeAnimator(oldTheme: ThemeStyle, newTheme: ThemeStyle) {
        // Clearing both listener kinds first keeps exactly one of each attached, so frames and
        // callbacks report only the latest old and new styles.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.addUpdateListener {
            onAnimatorUpdate(oldTheme, newTheme, it)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                notifyThemeStart(newTheme)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                notifyThemeFinish(newTheme)
            }
        })
        animator.start()
    }

    private fun onAnimatorUpdate(
        oldTheme: ThemeStyle,
        newTheme: ThemeStyle,
        it: ValueAnimator
    ) {
        val animatedValue = it.animatedValue as Float
        updateTheme(oldTheme, newTheme, animatedValue)
    }

    private fun updateTheme(oldTheme: ThemeStyle, newTheme: ThemeStyle, factor: Float) {
        val oldThemeStyle = oldTheme.value
        val newThemeStyle = newTheme.value
        val currentTheme = BannerBean.evaluatorTheme(factor, oldThemeStyle, newThemeStyle)
        notifyThemeUpdate(oldTheme, newTheme, currentTheme)
    }

    /**
     * Shares the ThemeHelper lock with changeTheme, so a style change and a frame's listener pass
     * do not interleave.
     */
    @Synchronized
    private fun notifyThemeUpdate(
        oldTheme: ThemeStyle,
        newTheme: ThemeStyle,
        currentTheme: BannerBean
    ) {
        listeners.forEach {
            it.onUpdateThemeStyle(oldTheme, newTheme, currentTheme)
        }
    }

    private fun notifyThemeFinish(style: ThemeStyle) {
        listeners.forEach {
            it.onUpdateThemeFinish(style)
        }
    }

    private fun notifyThemeStart(style: ThemeStyle) {
        listeners.forEach {
            it.onUpdateThemeStart(style)
        }
    }
}
