/*
 * Sets up the system bars once per activity creation. It makes the status bar transparent on
 * Lollipop and later, then on Marshmallow and later replaces that with resource colors for both
 * bars, and finally passes the window to the translucent-bar helper.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.garberex.appcompat.theme.COUIThemeOverlay
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.utils.TranslucentBarUtil
import com.platform.usercenter.tools.os.Version

open class BaseActivity : AppCompatActivity() {

    private fun initStatusAndNavBar() {
        val window = window
        if (Version.isAtLeastL()) {
            window?.apply {
                setStatusBarColor(Color.TRANSPARENT)
            }
        }
        // On Marshmallow and later this block overwrites the transparent status bar color set
        // above with the white resource color, so only pre-M Lollipop devices keep it transparent.
        if (Version.isAtLeastM()) {
            window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setNavigationBarColor(resources.getColor(R.color.verify_sys_navigation_bar_color))
                setStatusBarColor(resources.getColor(R.color.verify_sys_white))
            }
        }
        // Runs on every API level after the color setup, so it sees whatever colors the branches
        // above left on the window.
        TranslucentBarUtil.setupTranslucentBar(window, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate so the activity's window already exists when its bars are
        // styled.
        initStatusAndNavBar()
        COUIThemeOverlay.h().a(this)
    }
}
