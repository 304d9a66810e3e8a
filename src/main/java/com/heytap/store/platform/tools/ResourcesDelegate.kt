/*
 * Declares the id-based resource look-ups an implementation serves, exposing the underlying
 * Resources alongside typed accessors for strings, colours, arrays, drawables and dimensions.
 */
package com.heytap.store.platform.tools

import android.content.res.Resources
import android.graphics.drawable.Drawable

/** Resource look-ups that ResourcesUtils answers from the application's resources. */
interface ResourcesDelegate {
    fun getResources(): Resources
    fun getString(stringRes: Int): String
    fun getString(stringRes: Int, vararg formatArgs: Any?): String
    fun getColor(colorResId: Int): Int
    fun getStringArray(arrayResId: Int): Array<String>
    fun getResourcesPath(resourcesId: Int): String
    /**
     * The only nullable result here, so callers must handle a missing drawable.
     */
    fun getDrawable(drawableResId: Int): Drawable?
    fun getDimension(dimenResId: Int): Float
    fun getDimensionPixelSize(dimenResId: Int): Int
    fun getDimensionPixelOffset(dimenResId: Int): Int
}
