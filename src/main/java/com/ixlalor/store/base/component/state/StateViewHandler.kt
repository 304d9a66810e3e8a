package com.ixlalor.store.base.component.state

import android.view.ViewGroup
import com.ixlalor.store.base.component.state.core.StateViewHelper

/**
 * Redeclaring every IStateView member without a body makes it abstract again, so implementers must
 * supply hideLoadingView and showContentView even though IStateView gives them default bodies.
 */
interface StateViewHandler : IStateView {
    /**
     * Bind [StateViewHelper] to display the splicing of page content and status bar
     */
    fun bindStateLayout()

    /**
     * Check whether to bind [StateViewHelper]
     */
    fun checkBind()

    /**
     * Return State view layout
     */
    fun getStateLayout(): ViewGroup

    /**
     * Return [StateViewHelper]
     */
    fun getStateHelper(): StateViewHelper

    /**
     * Hide the loading view
     */
    override fun hideLoadingView()

    /**
     * Hide the state layout
     */
    override fun hideStateLayout()

    /**
     * Display content view maintained internally
     */
    override fun showContentView()

    /**
     * Show the empty view
     */
    override fun showEmptyView()

    /**
     * Show the error view
     */
    override fun showErrorView()

    /**
     * Show loading view
     */
    override fun showLoadingView()

    /**
     * Show network error view
     */
    override fun showNetWorkErrorView()

    /**
     * Show the state layout
     */
    override fun showStateLayout()
}
