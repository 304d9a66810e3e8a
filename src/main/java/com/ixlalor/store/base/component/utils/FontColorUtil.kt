/*
 * Turns a color string into a color int, falling back to an app color resource when the string is
 * null, blank or rejected by Color.parseColor.
 */
package com.ixlalor.store.base.component.utils

import android.graphics.Color

import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.base.widget.R

class FontColorUtil {
    fun parseColorOrDefault(color: String?, defaultColorResId: Int = R.color.color_262626): Int {
        // 如果颜色字符串为空或空字符串，直接返回默认颜色
        if (color.isNullOrBlank()) {
            return ResourcesHelper.getAppColor(defaultColorResId)
        }

        // 尝试解析颜色字符串，如果解析失败则返回默认颜色
        val parsedColor = try {
            Color.parseColor(color)
        } catch (exception: Exception) {
            // This return leaves the function from inside the catch, so parsedColor is never
            // assigned on failure.
            return ResourcesHelper.getAppColor(defaultColorResId)
        }

        // 如果解析成功，返回解析后的颜色
        return parsedColor
    }
}
