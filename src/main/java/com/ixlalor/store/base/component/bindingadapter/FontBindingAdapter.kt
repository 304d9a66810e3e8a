package com.ixlalor.store.base.component.bindingadapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ixlalor.store.font.OnePlusFont
import com.ixlalor.store.font.OnePlusFontUtils

object FontBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["font"])
    fun TextView.bindFont(font: OnePlusFont) {
        // A null typeface leaves the TextView's current typeface in place rather than resetting
        // it.
        OnePlusFontUtils.getTypeface(font)?.let {
            typeface = it
        }
    }

    /** Same as bindFont; the generated bindings of some layouts call it by this name. */
    @JvmStatic
    fun setFont(view: TextView, font: OnePlusFont) = view.bindFont(font)
}
