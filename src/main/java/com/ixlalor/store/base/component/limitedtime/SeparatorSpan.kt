/*
 * Measures and draws a text run as a separator with a fixed colour, an optional size override and
 * horizontal padding, re-centred vertically in the line box. getSize reports the text width at the
 * override size plus padding on both sides. draw shifts the canvas by one padding, sets the colour
 * and draws at a baseline moved by computeVerticalOffset, which uses the same size override so the
 * measured and drawn text agree.
 */
package com.ixlalor.store.base.component.limitedtime

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

/**
 * Draws its text as a separator in the given colour, with optional padding and size. While
 * textSize is 0 the text keeps the line's paint size.
 */
class SeparatorSpan(
    private val horizontalPadding: Int = 0,
    private val color: Int,
    private val textSize: Float = 0f
) : ReplacementSpan() {

    /**
     * Measures where the span's glyphs sit against the line box, at the override size when set;
     * draw subtracts the result from the baseline, so in the example below a baseline of 40
     * becomes 36 and the glyph box is centred.
     */
    private fun computeVerticalOffset(
        paint: Paint, baseLine: Int, top: Int, bottom: Int
    ): Int {
        val popPaint = TextPaint(paint)
        if (textSize > 0) {
            popPaint.textSize = textSize
        }
        val fontMetricsInt = popPaint.fontMetricsInt
        // The gap between the glyph box centre and the line box centre. Baseline 40, ascent
        // -30, descent 8, top 0, bottom 50 gives (10 + 48 - 50) / 2 = 4.
        return (baseLine + fontMetricsInt.ascent + baseLine + fontMetricsInt.descent - (top + bottom)) / 2
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // save and restore keep the translate from affecting later drawing on the same canvas.
        canvas.save()

        // Only the left padding is applied here; the right padding counted in getSize stays as
        // empty trailing space.
        canvas.translate(horizontalPadding.toFloat(), 0f)

        paint.color = color
        if (textSize > 0) {
            // The copy carries the override size, so the line's own paint keeps its size.
            val popPaint = TextPaint(paint)
            popPaint.textSize = textSize
            canvas.drawText(
                text,
                start,
                end,
                x,
                (y - computeVerticalOffset(paint, y, top, bottom)).toFloat(),
                popPaint
            )
        } else {
            canvas.drawText(
                text,
                start,
                end,
                x,
                (y - computeVerticalOffset(paint, y, top, bottom)).toFloat(),
                paint
            )
        }
        canvas.restore()
    }

    /**
     * Width is measureText at the override size, or else the paint's size, plus both paddings,
     * truncated to Int; for example, 12.7 px of text with padding 4 gives 20. fm is never written,
     * so the span sets no line metrics itself.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        var result: Int
        val cloneP = Paint(paint)
        if (textSize > 0) {
            cloneP.textSize = textSize
        }
        result = (cloneP.measureText(text, start, end) + 2 * horizontalPadding).toInt()
        return result
    }
}
