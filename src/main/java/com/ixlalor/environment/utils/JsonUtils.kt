package com.ixlalor.environment.utils

import android.content.Context

/**
 * Reads the environment lists that ship as JSON assets.
 */
object JsonUtils {

    /** The asset's text, or "" when it is missing or can't be read. */
    @JvmStatic
    fun readAssetText(context: Context, fileName: String): String {
        return try {
            context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            ""
        }
    }
}
