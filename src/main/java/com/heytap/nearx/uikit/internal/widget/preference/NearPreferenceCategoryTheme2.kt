/*
 * Theme 2 version of the preference category delegate. Padding is always applied and
 * setNeedPadding has no effect. setTitleStyle restyles the title with the given colour, a 12sp
 * size, no vertical padding and 20dp start and end margins. Top padding uses the theme-2
 * dimension.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.progress.NearPreferenceCategoryDelegate

class NearPreferenceCategoryTheme2 : NearPreferenceCategoryDelegate() {

    override fun setItemPadding(
        view: PreferenceViewHolder,
        paddingStart: Int,
        paddingTop: Int,
        paddingEnd: Int,
        paddingBottom: Int
    ) {
        view.itemView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    override fun setTitleStyle(view: PreferenceViewHolder, color: ColorStateList) {
        // Nothing happens if there is no title view or it is not a TextView. The margins are set
        // only when the layout params support margins.
        view.findViewById(android.R.id.title)?.let {
            if (it is TextView) {
                it.setTextColor(color)
                it.setTextSize(12f)
                it.setPadding(it.paddingLeft, 0, it.paddingRight, 0)
                it.layoutParams?.let { params ->
                    if (params is ViewGroup.MarginLayoutParams) {
                        // 20dp becomes 40 px at density 2.0. The params object is changed in place
                        // and is not assigned back to the view.
                        params.marginStart = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                20f,
                                view.itemView.resources.displayMetrics
                        ).toInt()
                        params.marginEnd = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                20f,
                                view.itemView.resources.displayMetrics
                        ).toInt()
                    }
                }
            }
        }

    }

    override fun setNeedPadding(isNeed: Boolean) {
    }

    override fun getPaddingTopRes(): Int {
        return R.dimen.NXpreference_category_padding_top_theme2
    }
}
