/*
 * Implements ResourcesDelegate by reading every value from the Resources of the context that
 * ContextGetterUtils returns, fetched again on each call. Drawable and dimension lookups first
 * reject ids of zero or below with an IllegalStateException. String, color, array and package-name
 * lookups pass the id straight to Resources.
 */
package com.heytap.store.platform.tools

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.res.ResourcesCompat

object ResourcesUtils :ResourcesDelegate {
    /**
     * 检查 resId 防止找不到资源
     */
    private fun checkResId(resId: Int) {
        // check throws IllegalStateException for 0 or any negative id, before Resources is asked
        // for the value.
        check(resId > 0) { "The resource id is incorrect. Please check the compiled environment or code" }
    }
    override fun getResources(): Resources {
        return ContextGetterUtils.getContext().resources
    }

    override fun getString(stringRes: Int): String {
        return getResources().getString(stringRes)
    }

    override fun getString(stringRes: Int, vararg formatArgs: Any?): String {
        return getResources().getString(stringRes, *formatArgs)
    }

    override fun getColor(colorResId: Int): Int {
        // Passing a null theme resolves the color without applying any theme.
        return ResourcesCompat.getColor(getResources(), colorResId, null)
    }

    override fun getStringArray(arrayResId: Int): Array<String> {
        return getResources().getStringArray(arrayResId)
    }

    override fun getResourcesPath(resourcesId: Int): String {
        // Uri.parse followed by toString returns the same text, so the result is the resource's
        // package name. For example, an id from package a.b gives "a.b".
        return Uri.parse(getResources().getResourcePackageName(resourcesId)).toString()
    }

    override fun getDrawable(drawableResId: Int): Drawable? {
        checkResId(drawableResId)
        // ResourcesCompat.getDrawable may return null, which is passed on to the caller.
        return ResourcesCompat.getDrawable(getResources(), drawableResId, null)
    }

    override fun getDimension(dimenResId: Int): Float {
        checkResId(dimenResId)
        return getResources().getDimension(dimenResId)
    }

    override fun getDimensionPixelSize(dimenResId: Int): Int {
        checkResId(dimenResId)
        return getResources().getDimensionPixelSize(dimenResId)
    }

    override fun getDimensionPixelOffset(dimenResId: Int): Int {
        checkResId(dimenResId)
        return getResources().getDimensionPixelOffset(dimenResId)
    }
}
