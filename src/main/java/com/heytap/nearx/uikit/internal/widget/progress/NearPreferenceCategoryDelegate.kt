package com.heytap.nearx.uikit.internal.widget.progress

import android.content.res.ColorStateList
import androidx.preference.PreferenceViewHolder

/** Padding and title style of a preference category in one theme. */
abstract class NearPreferenceCategoryDelegate {
    abstract fun getPaddingTopRes(): Int
    abstract fun setNeedPadding(isNeed: Boolean)
    abstract fun setItemPadding(view: PreferenceViewHolder, paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int)
    abstract fun setTitleStyle(view: PreferenceViewHolder, color: ColorStateList)
}
