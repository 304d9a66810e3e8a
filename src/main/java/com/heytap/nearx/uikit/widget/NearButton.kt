package com.heytap.nearx.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button of the UI kit: its theme delegate sets the outline and the colours; with the outline on it draws a rounded
 * frame in the drawable colour (the disabled colour while disabled).
 */
open class NearButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var disabledColor = 0
    private var drawableColor = 0
    private var outlineEnabled = false
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val outlineRect = RectF()

    fun setDisabledColor(color: Int) {
        disabledColor = color
    }

    fun getDisabledColor(): Int = disabledColor

    fun setDrawableColor(color: Int) {
        drawableColor = color
    }

    fun getDrawableColor(): Int = drawableColor

    fun setOutlineEnabled(enabled: Boolean) {
        outlineEnabled = enabled
        invalidate()
    }

    fun isOutlineEnabled(): Boolean = outlineEnabled

    override fun onDraw(canvas: Canvas) {
        if (outlineEnabled) {
            val stroke = resources.displayMetrics.density
            outlinePaint.strokeWidth = stroke
            outlinePaint.color = if (isEnabled) drawableColor else disabledColor
            outlineRect.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
            val radius = height / 2f
            canvas.drawRoundRect(outlineRect, radius, radius, outlinePaint)
        }
        super.onDraw(canvas)
    }
}
