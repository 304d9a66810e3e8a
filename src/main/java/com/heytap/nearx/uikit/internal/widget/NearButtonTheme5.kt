/*
 * Theme delegate for NearButton that enables the button's outline at setup, draws no background,
 * and stores disabled and drawable colors on the button before requesting a redraw.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.heytap.nearx.uikit.widget.NearButton

class NearButtonTheme5 : NearButtonDelegate() {

    override fun initButton(button: NearButton, context: Context, fillPaint: Paint, isShowOutline: Boolean) {
        // The outline is turned on whatever isShowOutline says, and fillPaint is not used.
        enableOutline(button, context)
    }

    override fun drawBackground(
        canvas: Canvas, paint: Paint, rectLeft: Int, rectTop: Int, rectRight: Int, rectBottom: Int,
        isShowOutline: Boolean, radius: Float
    ) {
    }

    override fun applyDisabledColor(button: NearButton, context: Context, disabledColor: Int) {
        button.setDisabledColor(disabledColor)
        // invalidate makes the new color appear on the next draw pass.
        button.invalidate()
    }

    override fun applyDrawableColor(button: NearButton, context: Context, drawableColor: Int) {
        button.setDrawableColor(drawableColor)
        button.invalidate()
    }

    override fun releaseButton(button: NearButton, context: Context) {}

    fun enableOutline(button: NearButton, context: Context) {
        button.setOutlineEnabled(true)
    }
}
