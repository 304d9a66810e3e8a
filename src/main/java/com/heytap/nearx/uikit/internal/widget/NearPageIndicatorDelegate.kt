package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.widget.ImageView

/** The look of a page indicator's dots in one theme. */
interface NearPageIndicatorDelegate {
    fun initDotColor(): Int
    fun initStrokeStyle(): Boolean
    fun initTraceDotColor(context: Context): Int
    fun buildDotBackground(context: Context, dotView: ImageView, dotColor: Int, stroke: Boolean)
}
