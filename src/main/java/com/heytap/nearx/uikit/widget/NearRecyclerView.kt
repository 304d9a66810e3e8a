/*
 * Extends InnerColorRecyclerView so that each constructor, after the superclass setup, turns
 * over-scroll off when NearManager.isThemeType2() returns true and otherwise leaves the superclass
 * setting untouched.
 */
package com.heytap.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.InnerColorRecyclerView

import com.heytap.nearx.uikit.NearManager

open class NearRecyclerView : InnerColorRecyclerView {
    constructor(context: Context) : super(context) {
        disableOverScrollIfNeeded()
    }

    private fun disableOverScrollIfNeeded() {
        if (NearManager.isThemeType2()) {
            setOverScrollEnable(false)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        disableOverScrollIfNeeded()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        disableOverScrollIfNeeded()
    }
}
