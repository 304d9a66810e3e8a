/*
 * Shows the teenage flow inside a panel. The override of m sets the panel background, hides the
 * view returned by k, adds the main teenage layout to the content view and puts a TeenageFragment
 * for the stored URL into its container. Color updates from q also recolor the parent bottom
 * sheet.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.platform.usercenter.sdk.verifysystembasic.R

class TeenagePanelFragment : COUIPanelFragment() {

    override fun m(panelView: View?) {
        super.m(panelView)
        l()
        panelView?.setBackgroundColor(resources.getColor(R.color.verify_sys_bg_white))
        k().visibility = View.GONE
        val url =  arguments?.getString(KEY_URL) ?: ""
        val layout = LayoutInflater.from(activity).inflate(R.layout.verify_sys_fragment_teenage_main, null, false)
        // commit() only schedules the transaction, so the layout added on the next line is
        // attached before the child fragment's view is placed.
        childFragmentManager.beginTransaction().replace(R.id.panel_layout_container, TeenageFragment.newInstance(url)).commit()
        (getContentView() as? ViewGroup)?.addView(layout)
    }

    /**
     * Goes through updatePanelColor, which calls super.q directly, so the call does not loop back
     * here.
     */
    override fun q(isShowOnFirstPanel: Boolean) {
        updatePanelColor(isShowOnFirstPanel)
    }

    fun updatePanelColor(isShowOnFirstPanel: Boolean) {
        super.q(isShowOnFirstPanel)
        (parentFragment as? COUIBottomSheetDialogFragment)?.n()?.let {
            it.I2(COUIContextUtil.a(it.context, com.support.appcompat.R.attr.couiColorSurfaceWithCard))
        }
    }

    companion object{
        private const val KEY_URL = "KEY_URL"

        fun newInstance(url: String): TeenagePanelFragment {
            return TeenagePanelFragment().also {
                it.arguments = Bundle().apply { putString(KEY_URL, url) }
            }
        }
    }
}
