package com.heytap.nearx.uikit.utils

import android.view.View
import androidx.core.view.ViewCompat

/** Layout direction of a view. */
object NearViewUtil {

    @JvmStatic
    fun isLayoutRtl(view: View?): Boolean =
        view != null && ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun isRtl(view: View?): Boolean = isLayoutRtl(view)
}
