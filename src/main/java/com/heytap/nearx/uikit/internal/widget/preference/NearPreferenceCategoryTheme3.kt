/*
 * Theme 3 version of the preference category delegate. Item padding is applied only once
 * setNeedPadding(true) has been called, the title keeps its own style, and top padding comes from
 * the shared support dimension.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.res.ColorStateList
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.progress.NearPreferenceCategoryDelegate

class NearPreferenceCategoryTheme3 : NearPreferenceCategoryDelegate() {
    /**
     * Defaults to false, so setItemPadding leaves the row untouched until padding is enabled.
     */
    private var paddingEnabled = false

    override fun setItemPadding(
        view: PreferenceViewHolder,
        paddingStart: Int,
        paddingTop: Int,
        paddingEnd: Int,
        paddingBottom: Int
    ) {
        if (paddingEnabled) {
            view.itemView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

    override fun setTitleStyle(view: PreferenceViewHolder, color: ColorStateList) {

    }

    override fun setNeedPadding(isNeed: Boolean) {
        paddingEnabled = isNeed
    }

    override fun getPaddingTopRes(): Int {
        return R.dimen.NXsupport_preference_category_padding_top
    }
}
