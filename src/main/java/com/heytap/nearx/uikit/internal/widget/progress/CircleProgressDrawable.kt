package com.heytap.nearx.uikit.internal.widget.progress

import android.graphics.drawable.Drawable

/** The ring drawn by a circle progress bar; each theme draws its own. */
interface CircleProgressDrawable {
    fun getDrawable(): Drawable
    fun setCircleColor(color: Int)
    fun setBgCircleColor(color: Int)
    fun setStrokeWidth(strokeWidth: Float)
}
