package com.heytap.nearx.uikit.internal.widget.rebound.ui

import android.content.res.Resources
import android.util.TypedValue

/**
 * Unit conversions of the kit's animated views.
 */
object Util {

    /** [dp] density-independent pixels in whole pixels of [resources]' display. */
    @JvmStatic
    fun dpToPx(dp: Float, resources: Resources): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}
