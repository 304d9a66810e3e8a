package com.heytap.nearx.uikit.internal.widget

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.NearViewUtil

/**
 * Pushes the hint label clear of the toolbar's action menu on the trailing side.
 */
internal class PlaceAtFrontRunnable3 : Runnable {
    var toolbar: Toolbar? = null
    lateinit var view: View
    lateinit var theme: NearSearchViewTheme3

    override fun run() {
            val toolbar = this.toolbar ?: return

            val count = toolbar.childCount
            // Stays -1 when the toolbar has no ActionMenuView. A width of 0 before layout also
            // skips the adjustment.
            var actionMenuWidth = -1
            for (i in 0 until count) {
                val child = toolbar.getChildAt(i)
                if (child is ActionMenuView) {
                    actionMenuWidth = child.width
                    break
                }
            }

            if (actionMenuWidth > 0) {
                // For example, a menu width of 144 plus a spacing of 8 gives a margin of 152 px.
                val margin =
                    actionMenuWidth + view.resources.getDimensionPixelSize(
                        R.dimen.NXcolor_actionbar_menuitemview_item_spacing
                    )
                var lp = NearSearchViewTheme3.getHintTextView(theme).layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    // In RTL the menu sits on the left, so the left margin is set.
                    if (NearViewUtil.isRtl(toolbar)) {
                        lp.leftMargin = margin
                    } else {
                        lp.rightMargin = margin
                    }
                }

                // Reassigning the params triggers requestLayout. Mutating them in place alone
                // would not re-layout the label.
                NearSearchViewTheme3.getHintTextView(theme).layoutParams = lp

            }

    }

}
