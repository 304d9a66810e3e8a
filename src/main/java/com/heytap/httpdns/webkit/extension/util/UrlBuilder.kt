/*
 * Holds a comparator that orders string pairs by the natural string order of their first element.
 */
package com.heytap.httpdns.webkit.extension.util

import android.util.Pair

import java.util.Comparator

internal class UrlBuilder {
    companion object {
        private val comparator =
            Comparator { o1: Pair<String, String>, o2: Pair<String, String> ->
                val o1First = o1.first
                val o2First = o2.first
                val o1Len = o1First?.length ?: 0
                val o2Len = o2First?.length ?: 0
                // The order depends only on the first elements, and the second values are ignored.
                return@Comparator o1First.compareTo(o2First)
            }
    }

}
