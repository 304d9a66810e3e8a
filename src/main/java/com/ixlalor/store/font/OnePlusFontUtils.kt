package com.ixlalor.store.font

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.heytap.store.platform.tools.ContextGetterUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * You need register All Font to enum , to improvement performance using [java.util.concurrent.ConcurrentHashMap]
 */
class OnePlusFontUtils private constructor() {

    /**
     * Loads the typeface of [font] from the app's font resources.
     */
    private fun loadFont(font: OnePlusFont) : Typeface? {
        // Loading goes by resource id; the file name only keys the cache.
        return ResourcesCompat.getFont(ContextGetterUtils.getContext(),font.value.second)
    }

    //< Typeface File name,Typeface >
    private val typefaceCache = ConcurrentHashMap<String, Typeface?>()

    //Returns the cached typeface, loading it on first use
    private fun getCachedTypeface(font: OnePlusFont): Typeface? {
        // The cache is keyed by file name rather than entry, so the regular-font entries load the
        // file once.
        val fileName = font.value.first
        var typeface = typefaceCache[fileName]
        // The check and the store are separate steps, so concurrent first calls may each load the
        // font. The later store replaces the earlier one.
        if (typeface == null) {
            typeface = loadFont(font)
            typefaceCache[fileName] = typeface
        }
        return typeface
    }

    companion object {

        /**
         * SYNCHRONIZED builds the single instance once, even when the first calls arrive at the
         * same time.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            createInstance()
        }

        private fun createInstance(): OnePlusFontUtils {
            return OnePlusFontUtils()
        }

        /**
         * Shared instance
         */
        private fun getInstance() = instanceLazy.value

        fun getTypeface(font: OnePlusFont) = getInstance().getCachedTypeface(font)

    }

}
