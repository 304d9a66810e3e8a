package com.heytap.nearx.uikit.utils

import android.content.Context
import android.util.TypedValue

/** Values of the current theme's attributes. */
object NearThemeUtil {

    /** The colour theme attribute [attr] holds, or [defaultColor] when the theme does not set it. */
    @JvmStatic
    fun getAttrColor(context: Context, attr: Int, defaultColor: Int = 0): Int {
        val array = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return array.getColor(0, defaultColor)
        } finally {
            array.recycle()
        }
    }

    /** The resource id theme attribute [attr] refers to, or 0. */
    @JvmStatic
    fun getAttrResourceId(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }
}
