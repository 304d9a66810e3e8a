package com.heytap.nearx.uikit.internal.widget.progress

import android.content.Context
import android.content.res.TypedArray
import android.widget.ImageView
import com.heytap.nearx.uikit.internal.widget.navigation.BottomNavigationMenuView

/** How a theme draws the bottom navigation bar: its background, item colours, divider and icon-to-label gap. */
interface NearBottomNavigationViewDelegate {
    fun getBackground(array: TypedArray): Int

    fun initIconColor(mMenuView: BottomNavigationMenuView)

    fun initTextColor(mMenuView: BottomNavigationMenuView)

    fun setDividerColor(divider: ImageView)

    fun getImageTextPadding(context: Context): Float
}
