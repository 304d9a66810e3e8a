/*
 * Keeps divider drawing settings for one view, sized from the display density when it is built,
 * with two colors a caller can replace.
 */
package com.heytap.nearx.uikit.internal.utils

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.View

class DividerHelper
constructor(mView: View) {

    companion object {
        /**
         * An alpha of 16 out of 255 makes both defaults faint translucent white and black.
         */
        val lightColor = Color.argb(16, 255, 255, 255)
        val darkColor = Color.argb(16, 0, 0, 0)

    }
    private val view: View
    private var dividerWidth: Int
    private var hairlineWidth: Int
    private var lastWidth: Int
    private var firstColor: Int
    private var secondColor: Int
    private var dividerLength: Int
    private val paint: Paint
    private var alpha = 0f
    private val startPoint: Point
    private val endPoint: Point

    init {
        this.view = mView
        // Sizes are given in dp and rounded to pixels; at density 3.0, dividerWidth is 9,
        // hairlineWidth is 3 and dividerLength is 72.
        val density = mView.context.resources.displayMetrics.density
        paint = Paint()
        this.dividerWidth = Math.round(3 * density)
        this.hairlineWidth = Math.round(1 * density)
        // lastWidth starts equal to the full divider width.
        this.lastWidth = dividerWidth
        // By default the first color is the dark one and the second is the light one.
        this.firstColor = DividerHelper.darkColor
        this.secondColor = DividerHelper.lightColor
        this.dividerLength = Math.round(24 * density)
        startPoint = Point()
        endPoint = Point()
    }

    fun setSecondColor(color: Int) {
        secondColor = color
    }

    fun setFirstColor(color: Int) {
        firstColor = color
    }

}
