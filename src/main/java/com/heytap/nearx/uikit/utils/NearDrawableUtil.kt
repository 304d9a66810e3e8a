package com.heytap.nearx.uikit.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Drawables of the UI kit: by resource id (through AppCompat, so vector and tinted drawables load on every
 * platform), from a styled attribute, and tinted.
 */
object NearDrawableUtil {

    /** The drawable of resource [resId], or null when [resId] is 0 or unknown. */
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? {
        if (resId == 0) return null
        return try {
            AppCompatResources.getDrawable(context, resId)
        } catch (e: Exception) {
            null
        }
    }

    /** The drawable the styled attribute at [index] names (its resource id first, else the array's own value). */
    @JvmStatic
    fun getDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
        val resId = typedArray.getResourceId(index, 0)
        return if (resId != 0) getDrawable(context, resId) else typedArray.getDrawable(index)
    }

    @JvmStatic
    fun getCompatDrawable(context: Context, resId: Int): Drawable? = getDrawable(context, resId)

    @JvmStatic
    fun getAttrDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? =
        getDrawable(context, typedArray, index)

    @JvmStatic
    fun getDrawableFromTypedArray(context: Context, typedArray: TypedArray, index: Int): Drawable? =
        getDrawable(context, typedArray, index)

    /** A tinted copy of [drawable]. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable?, tint: ColorStateList?): Drawable? {
        if (drawable == null) return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTintList(wrapped, tint)
        return wrapped
    }

    @JvmStatic
    fun tintDrawable(drawable: Drawable?, tint: Int): Drawable? = tintDrawable(drawable, ColorStateList.valueOf(tint))
}
