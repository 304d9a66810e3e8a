/*
 * Lines up the image's middle with the font's middle, halfway between ascent and descent, and
 * makes the line taller when the image is taller than the font.
 */
package com.heytap.nearx.uikit.internal.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image span drawn centred on the text line rather than on the baseline. */
class NearImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val font = paint.fontMetricsInt
            // Ascent is negative and relative to the baseline. For example, ascent -30 and descent
            // 10 give a centre of -10.
            val center = (font.descent + font.ascent) / 2
            // With that centre, a 40 px image spans -30 to 10, so the metrics stay as they are. A
            // 60 px image widens them to -40 and 20. Top and bottom are copied so the line
            // reserves the same room.
            fm.ascent = minOf(font.ascent, center - bounds.height() / 2)
            fm.descent = maxOf(font.descent, center + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The width returned is bounds.right, which equals the image width only when the bounds
        // start at 0.
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val font = paint.fontMetricsInt
        // y is the baseline. Adding the font centre and subtracting half the image height places
        // the image top so that its middle sits on the same centre getSize used.
        val transY = y + (font.descent + font.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
