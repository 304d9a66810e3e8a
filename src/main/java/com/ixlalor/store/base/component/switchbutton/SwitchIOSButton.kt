/*
 * Extends the base switch with two optional fixed marks drawn over its rendering: a filled
 * vertical bar near the left edge and an outlined circle near the right. Their colors, sizes and
 * margins are read from styled attributes at construction and then copied into two paints before
 * any drawing.
 */
package com.ixlalor.store.base.component.switchbutton

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.ixlalor.store.base.component.R

open class SwitchIOSButton:SwitchButton {
    constructor(context: Context?) : this(context,null)
    constructor(context: Context?, attrs:AttributeSet?) : this(context,attrs,0)
    /**
     * readAttributes must run before initPaints, which copies the colors and stroke width it
     * stores. Both run after the property initializers below, so those defaults do not overwrite
     * the read values.
     */
    constructor(context: Context?, attrs:AttributeSet?, defStyleAttr:Int) : super(context,attrs,defStyleAttr){
        readAttributes(attrs)
        initPaints()
    }
    private var leftLinePath=Path()
    private var rightCirclePath=Path()
    private var leftLinePaint=Paint()
    private var rightCirclePaint=Paint()
    private var leftLineColor:Int = Color.WHITE
    private var leftLineWidth = 2
    private var leftLineHeight:Int = 0
    private var leftLineMarginLeft:Int = 0
    /**
     * Both show flags default to false, so nothing extra is drawn unless the attribute is set.
     */
    private var leftLineShow = false
    private var rightCircleColor:Int= Color.LTGRAY
    private var rightCircleWidth = 0
    private var rightCircleRadius:Int = 0
    private var rightCircleMarginRight:Int = leftLineMarginLeft-rightCircleRadius
    private var rightCircleShow = false

    /**
     * Defaults scale from the base class's trackHeight, trackWidth and thumbRadius as they stand
     * at this point; for example, trackHeight 50 gives a default line height of 20 pixels.
     */
    private fun readAttributes(attrs:AttributeSet?){
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton)
        leftLineColor = typedArray.getColor(R.styleable.SwitchButton_iosLeftLineColor,Color.WHITE)
        leftLineHeight = typedArray.getDimensionPixelOffset(R.styleable.SwitchButton_iosLeftLineHeight,(trackHeight*0.40f).toInt())
        leftLineWidth = typedArray.getDimensionPixelOffset(R.styleable.SwitchButton_iosLeftLineWidth,leftLineWidth)
        leftLineMarginLeft = typedArray.getDimensionPixelOffset(R.styleable.SwitchButton_iosLeftLineMarginLeft,(trackWidth*0.20f).toInt())
        leftLineShow = typedArray.getBoolean(R.styleable.SwitchButton_iosLeftLineShow,false)

        rightCircleColor = typedArray.getColor(R.styleable.SwitchButton_iosRightCircleColor,Color.DKGRAY)
        rightCircleRadius = typedArray.getDimensionPixelOffset(R.styleable.SwitchButton_iosRightCircleRadius,(thumbRadius*0.20f).toInt())
        rightCircleWidth = typedArray.getDimensionPixelOffset(R.styleable.SwitchButton_iosRightCircleWidth,2)
        // When unset, the right margin mirrors the left line margin, so both marks sit the same
        // distance in from their edges.
        rightCircleMarginRight = typedArray.getDimensionPixelOffset(R.styleable.SwitchButton_iosRightCircleMarginRight,leftLineMarginLeft)
        // the right circle follows the same attribute as the left line
        rightCircleShow = typedArray.getBoolean(R.styleable.SwitchButton_iosLeftLineShow,false)
        typedArray.recycle()
    }

    private fun initPaints(){
        leftLinePaint.style = Paint.Style.FILL
        leftLinePaint.strokeJoin = Paint.Join.ROUND
        leftLinePaint.strokeCap = Paint.Cap.ROUND
        leftLinePaint.color = leftLineColor
        leftLinePaint.isAntiAlias =  true
        leftLinePaint.isDither = true

        rightCirclePaint.style = Paint.Style.STROKE
        rightCirclePaint.strokeJoin = Paint.Join.ROUND
        rightCirclePaint.strokeCap = Paint.Cap.ROUND
        rightCirclePaint.color = rightCircleColor
        rightCirclePaint.strokeWidth = rightCircleWidth.toFloat()
        rightCirclePaint.isAntiAlias = true
        rightCirclePaint.isDither = true
    }
    /**
     * The path is rebuilt on each draw from the current view height, so the bar stays vertically
     * centered; with height 60 and line height 20 it spans 20 to 40.
     */
    private fun drawLeftLine(canvas:Canvas) {
        leftLinePath.reset()
        RectF().apply {
            left = leftLineMarginLeft.toFloat()
            right = left+leftLineWidth
            top = (height-leftLineHeight)*0.5f
            bottom = top+leftLineHeight
            leftLinePath.addRect(this,Path.Direction.CW)
        }

        canvas.save()
        canvas.drawPath(leftLinePath,leftLinePaint)
        canvas.restore()
    }

    private fun drawRightCircle(canvas: Canvas){
        rightCirclePath.reset()
        // The center sits margin plus radius in from the right edge: width 200, margin 40 and
        // radius 8 give x 152.
        val x = width-rightCircleMarginRight-rightCircleRadius
        val y = height*0.5f
        rightCirclePath.addCircle(x.toFloat(),y.toFloat(),rightCircleRadius.toFloat(),Path.Direction.CW)

        canvas.save()
        canvas.drawPath(rightCirclePath,rightCirclePaint)
        canvas.restore()
    }

    /**
     * The marks are drawn after the base switch, so they appear on top of it. Their positions
     * depend only on view size and attributes, not on the switch state.
     */
    override fun drawSwitch(canvas: Canvas) {
        super.drawSwitch(canvas)
        if (leftLineShow) drawLeftLine(canvas)
        if (rightCircleShow) drawRightCircle(canvas)
    }

}
