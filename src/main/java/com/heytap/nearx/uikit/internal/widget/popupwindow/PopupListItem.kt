/*
 * Holds the data for one popup list row. Each property has a private setter, so only the
 * constructors set its values. The two constructors differ only in redDotItem: the shorter one
 * leaves it null, so DefaultRedDotAdapter hides that row's dot. Neither constructor sets iconRes,
 * so it stays 0 and the adapter shows an icon only when icon is non-null.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow

import android.graphics.drawable.Drawable

class PopupListItem {

    var icon: Drawable? = null
        private set

    var iconRes: Int = 0
        private set

    var redDotAmount: Int = 0
        private set

    var redDotItem: PopupListRedDotItem? = null
        private set

    var title: String = ""
        private set

    var isCheckable: Boolean = false
        private set

    var isChecked: Boolean = false
        private set

    var isEnabled: Boolean = false
        private set

    /**
     * This is the constructor which's args is Drawable.
     *
     * @param icon
     * @param title
     * @param checkable
     * @param checked
     * @param redDotAmount
     */

    constructor(icon: Drawable?, title: String, checkable: Boolean, checked: Boolean, redDotAmount: Int, isEnable: Boolean) {
        this.icon = icon
        this.title = title
        this.isCheckable = checkable
        this.isChecked = checked
        this.redDotAmount = redDotAmount
        this.isEnabled = isEnable
    }

    constructor(icon: Drawable?, title: String, checkable: Boolean, checked: Boolean, redDotAmount: Int, isEnable: Boolean, redDotItem: PopupListRedDotItem?) {
        this.icon = icon
        this.title = title
        this.isCheckable = checkable
        this.isChecked = checked
        this.redDotAmount = redDotAmount
        this.isEnabled = isEnable
        this.redDotItem = redDotItem
    }
}
