package com.heytap.nearx.uikit.internal.widget.navigation

/** Limits of the bottom navigation menu. */
class BottomNavigationMenu {
    companion object {
        private const val MAX_ITEM_COUNT = 5

        /** A bottom navigation bar holds at most this many items. */
        fun getMaxItemCount(): Int = MAX_ITEM_COUNT
    }
}
