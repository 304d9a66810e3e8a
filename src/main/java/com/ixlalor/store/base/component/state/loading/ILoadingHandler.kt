package com.ixlalor.store.base.component.state.loading

/**
 * [Loading][ILoadingHandler] display and hidden interface, used to mount java, kotlin compatible
 *
 * @see LoadingHelper
 * @see getLoadingHelper
 */
interface ILoadingHandler : ILoadingStatus {

    /**
     * Return [LoadingHelper]
     */
    fun getLoadingHelper(): LoadingHelper

    /**
     * @see LoadingHelper.showLoading
     */
    override fun showLoading()

    /**
     * @see LoadingHelper.hideLoading
     */
    override fun hideLoading()
}
