/*
 * Contract for drawing a hint red dot: setup from XML attributes, drawing for a mode with a number
 * or text, optionally with an explicit text size and radius, a cross-fade between two numbers, and
 * the view size for a given mode and content.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

interface NearHintRedDotDelegate {
    fun initDelegate(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int)
    fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF)
    fun drawRedPoint(canvas: Canvas, pointMode: Int, pointNumber: Int, rectF: RectF, textSize: Int, radius: Int)
    fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF)
    fun drawRedPoint(canvas: Canvas, pointMode: Int, pointText: String, rectF: RectF, textSize: Int, radius: Int)
    /**
     * rectF may be null here, unlike in the other draw methods.
     */
    fun drawPointWithFadeNumber(canvas: Canvas, fadeOutNum: Int, fadeOutAlpha: Int, fadeInNum: Int, fadeInAlpha: Int, rectF: RectF?)

    fun getViewWidth(pointMode: Int, pointNumber: Int): Int

    fun getViewHeight(pointMode: Int, pointNumber: Int): Int

    fun getViewWidth(pointMode: Int, pointNumber: String): Int

    fun getViewHeight(pointMode: Int, pointNumber: String): Int
}
