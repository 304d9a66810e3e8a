/*
 * The lookup contract that ResourcesHelper implements, so code without a Context can read colors,
 * strings, dimensions, drawables and resource URIs by id.
 */
package com.heytap.store.base.core.widget.resources

import android.content.res.Resources
import android.graphics.drawable.Drawable

/** Reads app resources by id. */
interface ResourcesDelegate {
    fun getAppResources(): Resources
    fun getAppColor(colorResId: Int): Int
    fun getAppString(stringRes: Int, vararg formatArgs: Any?): String?
    fun getAppString(stringRes: Int): String?
    fun getAppStringArray(arrayResId: Int): Array<String?>?
    fun getAppDimension(dimenResId: Int): Float
    /**
     * Offset truncates the pixel value. PixelSize rounds it and keeps a nonzero size at least one
     * pixel.
     */
    fun getAppDimensionPixelOffset(dimenResId: Int): Int
    fun getAppDimensionPixelSize(dimenResId: Int): Int
    fun getAppDrawable(drawableResId: Int): Drawable?
    fun getAppResourcesPath(resourcesId: Int): String?
}
