/*
 * Tests whether the regex occurs anywhere in value; a null pattern becomes empty and matches
 * everything, while an invalid one yields false.
 */
package com.heytap.store.web.utils

import java.util.regex.Pattern

object RegularUtils {
    fun matchesRegex(regular: String?, value: String): Boolean {
        val pattern = regular ?: ""
        return try {
            val p = Pattern.compile(pattern)
            val m = p.matcher(value)
            m.find()
        } catch (e: Exception) {
            false
        }
    }
}
