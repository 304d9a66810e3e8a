/*
 * A text view that paints a solid bar along its bottom edge, underlineHeight pixels tall, in
 * underlineColor, or in the current text color when that value is -0x1. The bottom padding is
 * widened by the bar's height so the text does not overlap it.
 */
package com.ixlalor.store.base.component.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixlalor.store.base.component.R

class UnderlineTextView(context: Context, attrs: AttributeSet?, defStyle: Int) : AppCompatTextView(context, attrs, defStyle) {
    private val paint: Paint = Paint()

    private var underlineColor = 0

    var underLineColor: Int
        get() = underlineColor
        set(underlineColor) {
            this.underlineColor = underlineColor
        }

     /**
      * Set in the constructor from the underline_height attribute, with 3 as the default. Changing
      * it later does not redo the padding.
      */
     var underlineHeight = 0

     @SuppressLint("Recycle")
     @JvmOverloads
     constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0) {
         val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView)
         underLineColor = typedArray.getColor(R.styleable.UnderlineTextView_underline_color, -0x1)
         underlineHeight = typedArray.getDimension(R.styleable.UnderlineTextView_underline_height, 3.0f).toInt()
         // The padding read from the layout did not include underlineHeight; this adds it.
         setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
         typedArray.recycle()
     }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.isAntiAlias = true
        paint.color = if (underlineColor == -0x1) currentTextColor else underlineColor
        canvas.drawRect(0f, (height - underlineHeight).toFloat(), width.toFloat(), height.toFloat(), paint)
    }

    /**
     * Every call adds underlineHeight to the bottom value, so pass the bottom without it; passing
     * paddingBottom back in makes it grow again.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom + underlineHeight)
    }
}
