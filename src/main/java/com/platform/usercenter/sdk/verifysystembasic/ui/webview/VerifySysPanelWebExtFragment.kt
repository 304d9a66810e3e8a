/*
 * Acts as a panel host for the face-verification page. It recolors the panel and hides its drag
 * view and button bar. It then places a VerifySysBasicWebExtFragment with key_is_panel set into
 * its child manager, where the child also stacks its nested pages.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.garberex.appcompat.panel.COUIPanelFragment
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.tools.log.UCLogUtil

class VerifySysPanelWebExtFragment : COUIPanelFragment() {

    override fun m(panelView: View) {
        super.m(panelView)
        g().setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
        g().dragView.visibility = View.GONE
        g().btnBarLayout.visibility = View.GONE
        val childFragment = VerifySysBasicWebExtFragment()
        val bundle = requireArguments()
        // The panel's own arguments Bundle is reused and changed in place, so the child gets every
        // original key plus the panel flag.
        bundle.putBoolean("key_is_panel", true)
        childFragment.arguments = bundle
        // Only the release of the back key reaches the child's handleBackPress. Returning false
        // leaves the event unconsumed.
        val listener = DialogInterface.OnKeyListener { _, keyCode, event ->
            // 处理panel内的返回事件
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                val action = event?.action
                if (action == KeyEvent.ACTION_UP) {
                    childFragment.handleBackPress()
                }
            }
            false
        }
        r(listener)
        val transaction = childFragmentManager.beginTransaction()
        try {
            transaction.replace(c(), childFragment).addToBackStack(null)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            UCLogUtil.e("VerifySysBasicWebExtFragment", e.message)
        }
    }

}
