@file:JvmName("FontBindingAdapter")

package com.ixlalor.store.bindingadapter

import android.widget.TextView
import com.ixlalor.store.font.OnePlusFont
import com.ixlalor.store.font.OnePlusFontUtils

/**
 * When no typeface is returned, the view keeps its current typeface instead of being reset.
 */
fun TextView.bindFont(font: OnePlusFont) {
    val typeface = OnePlusFontUtils.getTypeface(font)
    if (typeface != null) {
        this.typeface = typeface
    }
}

/** Same as bindFont, in the two-argument form the generated bindings call. */
fun setFont(view: TextView, font: OnePlusFont) = view.bindFont(font)
