/*
 * When run, finds the toolbar's first ActionMenuView and, if it has a positive width, sets a
 * margin on the search hint view equal to that width plus the menu item spacing. A null toolbar
 * makes the run do nothing. The width is read at run time, so a menu not yet laid out (width 0)
 * leaves the margin unchanged.
 */
package com.heytap.nearx.uikit.internal.widget

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.NearViewUtil

/**
 * 前置位置
 */
internal class PlaceAtFrontRunnable2(private val theme: NearSearchViewTheme2, private val toolbar: Toolbar?, private val view: View) : Runnable {

    override fun run() {
        if (toolbar == null) {
            return
        }

        // Stays -1 when no child is an ActionMenuView, which skips the margin step below.
        var menuWidth = -1
        val childCount = toolbar.childCount
        for (i in 0 until childCount) {
            val v = toolbar.getChildAt(i)
            if (v is ActionMenuView) {
                menuWidth = v.width
                break
            }
        }
        // Reserve room for the toolbar's action menu beside the hint
        if (menuWidth > 0) {
            // For example, a 96 px menu with 8 px spacing gives 104 px.
            val endSpacing = menuWidth + view.resources.getDimensionPixelSize(R.dimen.NXcolor_actionbar_menuitemview_item_spacing)
            val lp = NearSearchViewTheme2.getHintTextView(theme).layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                // The side follows NearViewUtil.isLayoutRtl(toolbar): left margin when true, right
                // otherwise.
                if (NearViewUtil.isLayoutRtl(toolbar)) {
                    lp.leftMargin = endSpacing
                } else {
                    lp.rightMargin = endSpacing
                }
            }
            // Assigning the params back asks the view to lay out again with the new margin.
            NearSearchViewTheme2.getHintTextView(theme).layoutParams = lp

        }
    }
}
