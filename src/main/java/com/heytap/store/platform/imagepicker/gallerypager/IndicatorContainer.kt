package com.heytap.store.platform.imagepicker.gallerypager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.LinearLayout

/**
 * The row of indicator views of a [TrackIndicatorView], with a bottom track line under the selected item that follows
 * the pager as it scrolls.
 */
class IndicatorContainer(context: Context?) : LinearLayout(context) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val trackHeight = resources.displayMetrics.density * 2
    private var trackLeft = 0f
    private var trackWidth = 0

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    /** The indicator view at [index], or null past the end. */
    fun getIndicatorAt(index: Int): android.view.View? = if (index in 0 until childCount) getChildAt(index) else null

    /** Moves the track under item [position], [positionOffset] of the way to the next item. */
    fun bottomTrackScrollTo(position: Int, positionOffset: Float, itemWidth: Int) {
        trackWidth = itemWidth
        trackLeft = (position + positionOffset) * itemWidth
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (trackWidth > 0) {
            canvas.drawRect(trackLeft, height - trackHeight, trackLeft + trackWidth, height.toFloat(), trackPaint)
        }
    }
}
