/*
 * Hooks that a theme subclass overrides to style a NearButton. In this base, only initButton and
 * drawOutline do anything, and each just forwards to another hook. So a subclass that overrides
 * applyFill or drawBackground also changes what initButton or drawOutline does, unless it
 * overrides those too.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.heytap.nearx.uikit.widget.NearButton

/** How a theme styles a [NearButton]; each theme overrides the steps it changes, the rest do nothing. */
open class NearButtonDelegate {

    /**
     * Setup passes all its arguments straight to applyFill. applyStyle is not called from here.
     */
    open fun initButton(button: NearButton, context: Context, fillPaint: Paint, isShowOutline: Boolean) {
        applyFill(button, context, fillPaint, isShowOutline)
    }

    open fun applyStyle(button: NearButton, context: Context) {}

    open fun applyFill(button: NearButton, context: Context, fillPaint: Paint, isShowOutline: Boolean) {}

    open fun applyDisabledColor(button: NearButton, context: Context, disabledColor: Int) {}

    open fun applyDrawableColor(button: NearButton, context: Context, drawableColor: Int) {}

    /**
     * Outline drawing falls through to drawBackground with the same rect, flag and radius, so
     * overriding drawBackground alone covers both.
     */
    open fun drawOutline(
        canvas: Canvas, paint: Paint, rectLeft: Int, rectTop: Int, rectRight: Int, rectBottom: Int,
        isShowOutline: Boolean, radius: Float
    ) {
        drawBackground(canvas, paint, rectLeft, rectTop, rectRight, rectBottom, isShowOutline, radius)
    }

    open fun drawBackground(
        canvas: Canvas, paint: Paint, rectLeft: Int, rectTop: Int, rectRight: Int, rectBottom: Int,
        isShowOutline: Boolean, radius: Float
    ) {}

    open fun releaseButton(button: NearButton, context: Context) {}
}
