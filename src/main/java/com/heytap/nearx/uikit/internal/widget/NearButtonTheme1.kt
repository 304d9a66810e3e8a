/*
 * Styles a NearButton for one theme through NearButtonDelegate. Filling a button only switches its
 * outline on. Colour setters store the new colour on the button and then invalidate it so the next
 * draw uses that colour. Style and outline drawing add nothing in this theme.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.heytap.nearx.uikit.widget.NearButton

class NearButtonTheme1 : NearButtonDelegate() {

    fun applyOutline(button: NearButton, context: Context) {
        button.setOutlineEnabled(true)
    }

    override fun applyStyle(button: NearButton, context: Context) {

    }

    override fun applyFill(
        button: NearButton,
        context: Context,
        fillPaint: Paint,
        isShowOutline: Boolean
    ) {
        // The outline is turned on whatever fillPaint or isShowOutline hold, so no fill paint is
        // configured here.
        applyOutline(button, context)
    }

    override fun applyDisabledColor(button: NearButton, context: Context, disabledColor: Int) {
        button.setDisabledColor(disabledColor)
        // Invalidation is needed after storing the colour, because the button would otherwise keep
        // its old appearance until something else redraws it.
        button.invalidate()
    }

    override fun applyDrawableColor(button: NearButton, context: Context, drawableColor: Int) {
        button.setDrawableColor(drawableColor)
        // The redraw shows the new drawable colour at once.
        button.invalidate()
    }

    /**
     * Draws nothing in this theme, so the canvas and paint are left untouched.
     */
    override fun drawOutline(
        canvas: Canvas,
        paint: Paint,
        rectLeft: Int,
        rectTop: Int,
        rectRight: Int,
        rectBottom: Int,
        isShowOutline: Boolean,
        radius: Float
    ) {
    }
}
