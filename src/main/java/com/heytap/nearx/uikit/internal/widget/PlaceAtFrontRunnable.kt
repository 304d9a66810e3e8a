/*
 * Moves the search theme's hint label clear of a toolbar's action menu. When run, it takes the
 * width of the toolbar's first ActionMenuView child, adds the menu item spacing, and applies the
 * sum as the hint's margin on the side the layout direction picks. It does nothing without a
 * toolbar, or when no menu child with a positive width exists.
 */
package com.heytap.nearx.uikit.internal.widget

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.NearViewUtil

internal class PlaceAtFrontRunnable(
    private val theme: NearSearchViewTheme1,
    private val toolbar: Toolbar?,
    private val view: View
) : Runnable {

    override fun run() {
        toolbar ?: return
        var totalSize = -1
        val viewGroup = toolbar!!
        for(index in 0 until viewGroup.childCount){
            if (viewGroup.getChildAt(index) is ActionMenuView) {
                totalSize = viewGroup.getChildAt(index).width
                break
            }
        }
        // A missing menu keeps -1 and a menu not laid out yet reports 0, so both skip the change.
        // For example, a menu 96 px wide with 8 px spacing gives a margin of 104.
        if (totalSize > 0) {
            val targetWidth =
                totalSize + view.resources.getDimensionPixelSize(R.dimen.NXcolor_actionbar_menuitemview_item_spacing)
            val layoutParams = theme.hintTextView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // NearViewUtil.isLayoutRtl(toolbar) decides which side gets the margin: left when true,
                // right otherwise.
                if (NearViewUtil.isLayoutRtl(toolbar)) {
                    layoutParams.leftMargin =targetWidth
                } else {
                    layoutParams.rightMargin =targetWidth
                }
            }
       theme.hintTextView.layoutParams = layoutParams
        }



    }
}
