/*
 * Builds rounded-rectangle Paths by wrapping the bounds in a RectF and passing a new Path to
 * NearShapePath on each call, so the caller owns the returned Path.
 */
package com.heytap.nearx.uikit.internal.utils

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

import com.heytap.nearx.uikit.widget.shape.NearShapePath

object RoundRectUtil {

    /**
     * The four corner flags are passed to NearShapePath unchanged, together with one shared
     * radius.
     */
    fun createRoundRectWithCorners(left: Float, top: Float, right: Float, bottom: Float, radius: Float,
                                   topLeft: Boolean, topRight: Boolean,
                                   bottomLeft: Boolean, bottomRight: Boolean): Path {
        val roundPath = Path()
        val rect = RectF(left, top, right, bottom)
        return NearShapePath.createPathWithCorners(roundPath, rect, radius,
                topLeft, topRight, bottomLeft, bottomRight)
    }

    /**
     * Integer Rect bounds are turned into a RectF, so the shape follows the container's edges
     * exactly.
     */
    fun createRoundFromRectContainer(rect: Rect, radius: Float): Path {
        return createRoundRect(RectF(rect), radius)
    }
    fun createRoundRect(rect: RectF, radius: Float): Path {
        return NearShapePath.createRoundRectPath(Path(), rect, radius)
    }
}
