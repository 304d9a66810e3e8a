package com.ixlalor.mall.productdetail.helper

import android.view.View

/**
 * Slides the sticky price bar in from the top when it is shown and back out when it is hidden.
 */
class PriceBarAnimationHelper(private val priceBar: View) {

    private val duration = 200L

    fun show() {
        priceBar.animate().cancel()
        priceBar.translationY = -priceBar.height.toFloat()
        priceBar.animate().translationY(0f).setDuration(duration).start()
    }

    fun hide() {
        priceBar.animate().cancel()
        priceBar.translationY = 0f
    }
}
