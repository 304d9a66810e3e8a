/*
 * Toggles the visibility of an optional loading view group. Both calls do nothing while that view
 * is null, and hiding uses GONE, not INVISIBLE.
 */
package com.ixlalor.store.base.component.state.loading

import android.view.View
import android.view.ViewGroup

/**
 * loading display/loading management class
 */
open class LoadingHelper : ILoadingStatus {
    private var mLoadingView: ViewGroup? = null
    /**
     * Show loading
     */
    override fun showLoading() {
        mLoadingView?.visibility = View.VISIBLE
    }

    /**
     * Hidden loading
     */
    override fun hideLoading() {
        mLoadingView?.visibility = View.GONE
    }
}
