/*
 * Converts between dp, sp and pixels using the system-wide display metrics, so no Context is
 * needed; most names are aliases of dp2px.
 */
package com.heytap.store.platform.tools

import android.content.res.Resources
import android.util.TypedValue

/** dp/sp to pixel conversions on the system display metrics. */
object SizeUtils {

    @JvmStatic
    val instance: SizeUtils
        get() = this

    private val metrics get() = Resources.getSystem().displayMetrics

    /**
     * Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 plus 0.5, so
     * 28.
     */
    @JvmStatic fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()
    @JvmStatic fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
    @JvmStatic fun dp(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dp(dp: Int): Int = dp2px(dp.toFloat())
    @JvmStatic fun dSize(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dSize(dp: Int): Int = dp2px(dp.toFloat())
    @JvmStatic fun dpToPx(dp: Float): Int = dp2px(dp)
    @JvmStatic fun px2dp(px: Float): Int = (px / metrics.density + 0.5f).toInt()
    /**
     * No 0.5 is added here, so the result truncates: 14sp at scaledDensity 2.75 gives 38.5, so 38.
     */
    @JvmStatic fun sp2px(sp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics).toInt()
    @JvmStatic fun px2sp(px: Float): Int = (px / metrics.scaledDensity + 0.5f).toInt()
}
