/*
 * Sizes the bottom sheet panel from the screen's dp size; only screens at least 800 dp wide and
 * 480 dp high get the computed width.
 */
package com.platform.account.webview.util

import android.content.Context
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.platform.account.webview.R

object AcScreenUtils {

    @JvmStatic
    fun isLargeScreen(context: Context):Boolean {
        return DisplayUtil.getScreenWidthDp(context) >= 800
    }

    @JvmStatic
    fun isMediumScreen(context: Context) :Boolean{
        return DisplayUtil.getScreenHeightDp(context) >= 480
    }

    @JvmStatic
    fun adjustPanelSize(context: Context, panelFragment:COUIBottomSheetDialogFragment) {
        //大屏
        if(isLargeScreen(context) && isMediumScreen(context)) {
            // The uc_40_dp dimension is subtracted 12 times: with a 2000 px screen and 80 px, 2000
            // - 960 = 1040 px, truncated by toInt.
            val panelWidth = DisplayUtil.getScreenWidth(context) - context.resources.getDimension(
                R.dimen.uc_40_dp
            ) * 2 * 6
            panelFragment.v((panelWidth).toInt())
        }else{
            panelFragment.w(true)
        }
    }


}
