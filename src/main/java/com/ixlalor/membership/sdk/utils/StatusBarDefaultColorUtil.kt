/*
 * Resolves default bar colors from SDK color resources through OPMemberConfigProxy.context().
 * Light mode uses the white navigation color for both the status bar and the navigation bar. Dark
 * mode uses the black toolbar or black navigation color, and the toolbar default never depends on
 * mode.
 */
package com.ixlalor.membership.sdk.utils

import com.ixlalor.membership.sdk.R
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy

object StatusBarDefaultColorUtil {
    fun getStatusBarDefaultColor(isLight: Boolean): Int {
        return if (isLight) {
            OPMemberConfigProxy.context().resources.getColor(R.color.color_white_nav)
        } else {
            OPMemberConfigProxy.context().resources.getColor(R.color.color_black_tool_bar)
        }
    }

    fun getToolBarDefaultColor(): Int {
        return OPMemberConfigProxy.context().resources.getColor(R.color.color_black_tool_bar)
    }

    fun getNavigationBarDefaultColor(isLight: Boolean): Int {
        return if (isLight) {
            OPMemberConfigProxy.context().resources.getColor(R.color.color_white_nav)
        } else {
            OPMemberConfigProxy.context().resources.getColor(R.color.color_black_nav)
        }
    }
}
