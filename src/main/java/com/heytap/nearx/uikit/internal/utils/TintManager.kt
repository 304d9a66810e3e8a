/*
 * Keeps process-wide caches in the companion object: a WeakHashMap whose keys can be
 * garbage-collected, and a PorterDuffColorFilter LRU cache keyed by Int.
 */
package com.heytap.nearx.uikit.internal.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.collection.LruCache

import java.util.WeakHashMap

internal class TintManager {

    companion object {
        /**
         * SRC_IN keeps the drawable's alpha and replaces its color.
         */
        private val defaultTintMode = PorterDuff.Mode.SRC_IN

        private val tintCache = WeakHashMap<Any, Any>()

        /**
         * The LRU keeps at most 6 filters and evicts the least recently used one.
         */
        private val colorFilterCache = ColorFilterLruCache(6)
    }

    private class ColorFilterLruCache(maxSize: Int) :
        LruCache<Int, PorterDuffColorFilter>(maxSize)

}
