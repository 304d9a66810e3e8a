/*
 * Builds the bottom sheet's content once its view is set up. It recolours the panel background and
 * hides the drag view and button bar. It then embeds an AccountWebViewFragment through the child
 * fragment manager, with a key listener that sends Back releases to that fragment's
 * checkWebViewBack.
 */
package com.platform.account.webview.fragment

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.garberex.appcompat.panel.COUIPanelFragment
import com.platform.account.webview.R
import com.platform.account.webview.util.AccountLogUtil

class AccountPanelWebViewFragment : COUIPanelFragment() {
    override fun m(panelView: View) {
        super.m(panelView)

        //panel背景变换
        g().setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))

        //去除Drag、底部按钮栏增加美观度
        g().dragView.visibility = View.GONE
        g().btnBarLayout.visibility = View.GONE

        //FM准备
        val webViewFragment = AccountWebViewFragment()
        // requireArguments throws if the activity passed no extras; the same Bundle is changed in
        // place and shared with the inner fragment.
        requireArguments().putBoolean("is_panel",true)
        webViewFragment.arguments = requireArguments()
        // Returns false on every path, so no key is reported as handled; a Back key-down does
        // nothing here.
        r { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event?.action == KeyEvent.ACTION_UP) {
                    webViewFragment.checkWebViewBack()
                    return@r false
                }
            }
            false
        }

        //FM植入Panel
        val ft = childFragmentManager.beginTransaction()
        try {
            ft.replace(c(), webViewFragment)
                .addToBackStack(null)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            AccountLogUtil.log("AccountPanelWebViewFragment",e.message)
        }
    }

    companion object {
    }
}
