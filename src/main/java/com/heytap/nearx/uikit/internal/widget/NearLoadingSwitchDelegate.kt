package com.heytap.nearx.uikit.internal.widget

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View

/** Drawing and animation of a loading switch's spinner in one theme. */
interface NearLoadingSwitchDelegate {
    fun getDefaultStyle(): Int
    fun initAnimator(target: View)
    fun onDraw(canvas: Canvas, bean: NearLoadingSwitchPropertyBean, circleRectF: RectF)
    fun onStartLoading(bean: NearLoadingSwitchPropertyBean)
    fun onStopLoading(bean: NearLoadingSwitchPropertyBean)
}
