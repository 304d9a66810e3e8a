/*
 * Web fragment that loads one fixed page and hides two views once its content shows.
 */
package com.ixlalor.mall.webview.fragment

import android.view.View

open class EasyGoWebFragment : WebFragment() {
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        loadPageUrl("https://www.store.example/diwali/2022")
        // Nothing is hidden when binding is null.
        binding?.ivButton?.visibility = View.GONE
        binding?.flEndContainer?.visibility = View.GONE
    }
}
