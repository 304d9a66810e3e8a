package com.heytap.nearx.uikit.internal.widget.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.nearx.uikit.R

/**
 * The row of items of a bottom navigation bar. Each item view holds an icon (id icon) and a label (id normalLable);
 * the icon tint and the label colour set here are applied to every item, and again to items added later.
 */
open class BottomNavigationMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var iconTintList: ColorStateList? = null
        set(value) {
            field = value
            applyColors()
        }

    var itemTextColor: ColorStateList? = null
        set(value) {
            field = value
            applyColors()
        }

    private var itemHeight = 0

    init {
        orientation = HORIZONTAL
    }

    /** Height every item is measured with. */
    open fun setItemHeight(defaultHeight: Int) {
        itemHeight = defaultHeight
        requestLayout()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        applyColors(child)
    }

    private fun applyColors() {
        for (i in 0 until childCount) applyColors(getChildAt(i))
    }

    private fun applyColors(item: View) {
        iconTintList?.let { tint -> item.findViewById<ImageView>(R.id.icon)?.imageTintList = tint }
        itemTextColor?.let { color -> item.findViewById<TextView>(R.id.normalLable)?.setTextColor(color) }
    }
}
