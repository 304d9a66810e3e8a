package com.heytap.nearx.uikit.internal.widget.progress

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.preference.PreferenceViewHolder

/**
 * Padding and title style of a preference category in one theme. The themes give the four abstract parts;
 * the bind steps NearPreferenceCategory calls are built on them.
 */
abstract class NearPreferenceCategoryDelegate {
    abstract fun getPaddingTopRes(): Int
    abstract fun setNeedPadding(isNeed: Boolean)
    abstract fun setItemPadding(view: PreferenceViewHolder, paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int)
    abstract fun setTitleStyle(view: PreferenceViewHolder, color: ColorStateList)

    fun getTopPaddingDimenRes(): Int = getPaddingTopRes()

    fun setAllNeedPadding(allNeedPadding: Boolean) = setNeedPadding(allNeedPadding)

    /** A first category is the top row of its screen: its row gets the default top padding. */
    fun bindFirstCategory(holder: PreferenceViewHolder, isFirstCategory: Boolean, defaultTopPadding: Int) {
        if (isFirstCategory) {
            val v = holder.itemView
            v.setPaddingRelative(v.paddingStart, defaultTopPadding, v.paddingEnd, v.paddingBottom)
        }
    }

    fun bindTopPadding(holder: PreferenceViewHolder, paddingTop: Int, isFirstCategory: Boolean) {
        val v = holder.itemView
        v.setPaddingRelative(v.paddingStart, paddingTop, v.paddingEnd, v.paddingBottom)
    }

    fun bindPadding(holder: PreferenceViewHolder, paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int) =
        setItemPadding(holder, paddingStart, paddingTop, paddingEnd, paddingBottom)

    fun bindTitleColor(holder: PreferenceViewHolder, color: ColorStateList) = setTitleStyle(holder, color)

    /** Start and end margins of the title (the first non-zero of the three start values). */
    fun bindMargins(holder: PreferenceViewHolder, marginStart: Int, marginStartFallback: Int, marginStartDefault: Int, marginEnd: Int) {
        val title = holder.findViewById(android.R.id.title) ?: return
        val lp = title.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.marginStart = when {
            marginStart != 0 -> marginStart
            marginStartFallback != 0 -> marginStartFallback
            else -> marginStartDefault
        }
        lp.marginEnd = marginEnd
        title.layoutParams = lp
    }
}
