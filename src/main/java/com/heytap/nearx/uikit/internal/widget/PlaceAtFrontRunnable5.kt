package com.heytap.nearx.uikit.internal.widget

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.NearViewUtil

internal class PlaceAtFrontRunnable5 : Runnable {
    lateinit var view: View
    var toolbar: Toolbar? = null
    lateinit var theme: NearSearchViewTheme5

    override fun run() {
        // With no toolbar attached, the hint margins are left unchanged.
        val toolbar: ViewGroup =
            this.toolbar ?: return
        val count: Int = toolbar.childCount
        var i = 0
        var actionMenuWidth = -1
        // Only the first ActionMenuView among the toolbar's children is measured.
        while (i < count) {
            val view: View? = toolbar.getChildAt(i)
            if (view is ActionMenuView) {
                actionMenuWidth = view.width
                break
            }
            i++
        }
        // The width stays -1 when no menu is found, and a menu not laid out yet has width 0; in
        // both cases the margin is not touched.
        if (actionMenuWidth <= 0) {
            return
        }
        // Keep the hint clear of the toolbar's action menu
        val targetMarginEnd = (actionMenuWidth +
                view.resources.getDimensionPixelSize(
                    R.dimen.NXcolor_actionbar_menuitemview_item_spacing
                ))
        val layoutParams = theme.hintTextView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Which physical side gets the margin depends on NearViewUtil.isLayoutRtl(toolbar). The other
            // side is left as it was.
            if (NearViewUtil.isLayoutRtl(toolbar)) {
                layoutParams.leftMargin = targetMarginEnd
            } else {
                layoutParams.rightMargin = targetMarginEnd
            }
        }
        // Setting the same params object again still requests a new layout, so the changed margin
        // takes effect.
        theme.hintTextView.setLayoutParams(layoutParams)
    }
}
