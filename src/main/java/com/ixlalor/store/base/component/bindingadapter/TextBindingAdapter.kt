/*
 * Binding adapters that set a TextView's colour and text size from layout attributes. Colour comes
 * as a colour int, a colour resource id, or an untyped value parsed when it is a String. Size
 * pairs a TypedValue unit with a float.
 */
package com.ixlalor.store.base.component.bindingadapter

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

object TextBindingAdapter {

    @JvmStatic
    @BindingAdapter("android:textColor")
    fun TextView.bindTextColor(@ColorInt color: Int) {
        setTextColor(color)
    }
    @JvmStatic
    @BindingAdapter("android:textColorResource")
    fun TextView.bindTextColorResource(@ColorRes color: Int) {
        setTextColor(ResourcesCompat.getColorStateList(resources, color, null))
    }
    /**
     * Strings go through Color.parseColor, e.g. "#FF0000", and Ints are used directly. Null and
     * other types do nothing, and an unparsable string is printed and leaves the colour unchanged.
     */
    @JvmStatic
    @BindingAdapter("android:textColorValue")
    fun TextView.bindTextColorValue(color: Any?) {
        try {
            if (color != null) {
                if (color is String) {
                    setTextColor(Color.parseColor(color))
                } else if (color is Int) {
                    setTextColor(color)
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Both attributes must be bound; a null or negative unit falls back to sp, so unit -1 with 14f
     * gives 14sp.
     */
    @JvmStatic
    @BindingAdapter("android:textSizeUnit", "android:textSizeValue")
    fun TextView.bindTextSize(textSizeUnit: Int? = TypedValue.COMPLEX_UNIT_SP, textSizeValue: Float) {
        setTextSize(if (textSizeUnit == null || textSizeUnit < 0) TypedValue.COMPLEX_UNIT_SP else textSizeUnit, textSizeValue)
    }

    /** The form the generated bindings call for a colour given as text, e.g. "#FFFFFF". */
    @JvmStatic
    fun setTextColor(view: TextView, color: String?) = view.bindTextColorValue(color)
}
