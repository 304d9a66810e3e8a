/*
 * Supplies one theme's look for the bottom navigation view through
 * NearBottomNavigationViewDelegate. It returns the background resource, gives icons and labels the
 * same colour selector, paints the divider from a colour resource and uses no gap between image
 * and text.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.content.res.TypedArray
import android.widget.ImageView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.navigation.BottomNavigationMenuView
import com.heytap.nearx.uikit.internal.widget.progress.NearBottomNavigationViewDelegate

class NearBottomNavigationViewTheme1 : NearBottomNavigationViewDelegate {

    /**
     * Returns the nxBackground resource id, or transparent when the attribute is not set in the
     * styled attributes.
     */
    override fun getBackground(array: TypedArray): Int {
        return array.getResourceId(
            R.styleable.NearBottomNavigationView_nxBackground, android.R.color.transparent
        )
    }

    /**
     * Icons and item text use one selector, so both change colour together as an item's state
     * changes.
     */
    override fun initIconColor(mMenuView: BottomNavigationMenuView) {
        mMenuView.iconTintList = mMenuView.resources.getColorStateList(
            R.color.nx_color_bottom_tool_navigation_item_selector
        )
    }

    override fun initTextColor(mMenuView: BottomNavigationMenuView) {
        mMenuView.itemTextColor = mMenuView.resources.getColorStateList(
            R.color.nx_color_bottom_tool_navigation_item_selector
        )
    }

    override fun setDividerColor(divider: ImageView) {
        // The colour resource is set as the image, so the divider takes its colour from the image
        // content.
        divider.setImageResource(R.color.NXcolor_navigation_divider)
    }

    /**
     * Zero means no extra spacing between each item's icon and label in this theme.
     */
    override fun getImageTextPadding(context: Context): Float {
        return 0f
    }

}
