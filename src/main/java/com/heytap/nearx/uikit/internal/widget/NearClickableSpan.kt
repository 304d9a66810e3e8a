/*
 * Clickable text span that forwards taps to an optional listener and picks its text color from a
 * ColorStateList.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.res.ColorStateList
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class NearClickableSpan : ClickableSpan() {

    interface SpannableStrClickListener {
        fun onClick()
    }

    /**
     * updateDrawState reads this once assigned; until then the paint keeps its color.
     */
    private lateinit var colors: ColorStateList
    private var clickListener: SpannableStrClickListener? = null

    override fun onClick(widget: View) {
        clickListener?.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        if (::colors.isInitialized) {
            // The fallback 0 is used when no entry in the list matches the paint's current
            // drawable state.
            ds.color = colors.getColorForState(ds.drawableState, 0)
        }
    }

}
