/*
 * Converts strings to numbers, returning zero of the target type for null, empty or unparsable
 * input.
 */
package com.ixlalor.mall.util

/**
 * 集中处理字符串到数字的安全转换，避免空值或非法输入导致异常。
 */
object NumberConvertUtil {

    fun toIntOrZero(value: String?): Int {
        return try {
            // Parses as Double and truncates toward zero, so "3.9" gives 3 and "-2.7" gives -2.
            if (value.isNullOrEmpty()) 0 else value.toDouble().toInt()
        } catch (ex: Exception) {
            0
        }
    }

    fun toDoubleOrZero(value: String?): Double {
        return try {
            if (value.isNullOrEmpty()) 0.0 else value.toDouble()
        } catch (ex: Exception) {
            0.0
        }
    }

    fun toLongOrZero(value: String?): Long {
        return try {
            // Unlike toIntOrZero, decimals are not accepted: "3.9" fails to parse and yields 0.
            if (value.isNullOrEmpty()) 0L else value.toLong()
        } catch (ex: Exception) {
            0L
        }
    }

    fun toFloatOrZero(value: String?): Float {
        return try {
            if (value.isNullOrEmpty()) 0f else value.toFloat()
        } catch (ex: Exception) {
            0f
        }
    }
}
