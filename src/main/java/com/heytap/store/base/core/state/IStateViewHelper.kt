package com.heytap.store.base.core.state

import android.view.ViewGroup

/**
 * State views of a page: a state layout laid over the content that shows one registered state
 * view (by key) at a time, or is hidden to show the content.
 */
interface IStateViewHelper {
    fun addCreator(stateViewKey: String, service: StateViewService)
    fun addEmptyViewCreator(service: StateViewService)
    fun addErrorViewCreator(service: StateViewService)
    fun addLoadingViewCreator(service: StateViewService)
    fun addNetworkErrorViewCreator(service: StateViewService)
    fun bindStateLayout(stateLayout: ViewGroup?)
    fun containsNoneStateView(): Boolean
    fun containsStateView(stateViewKey: String): Boolean
    fun hideLoadingView()
    fun hideStateLayout()
    fun hideStateView(stateViewKey: String)
    fun showContentView()
    fun showEmptyView()
    fun showErrorView()
    fun showLoadingView()
    fun showNetWorkErrorView()
    fun showStateLayout()
    fun showStateView(stateViewKey: String)
}
