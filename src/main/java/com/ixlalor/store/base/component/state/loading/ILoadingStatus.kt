package com.ixlalor.store.base.component.state.loading

/**
 * Loading control interface
 *
 * @see LoadingHelper
 */
interface ILoadingStatus {

    /**
     * Display loading
     */
    fun showLoading()

    /**
     * Hidden loading
     */
    fun hideLoading()
}
