/*
 * Sets out the state-view contract: showing or hiding a state layout and its loading, error, empty
 * and network-error views.
 */
package com.ixlalor.store.base.component.state

interface IStateView {
    /**
     * 设置状态布局root view显示
     */
    fun showStateLayout()

    /**
     * 设置状态布局root view隐藏
     */
    fun hideStateLayout()

    /**
     * 显示加载视图
     */
    fun showLoadingView()

    /**
     * 隐藏加载视图
     */
    fun hideLoadingView() {
        // By default this hides the whole state layout.
        hideStateLayout()
    }

    /**
     * 显示错误视图
     */
    fun showErrorView()


    /**
     * 显示空视图
     */
    fun showEmptyView()

    /**
     * 显示网络错误视图
     *
     */
    fun showNetWorkErrorView()

    /**
     * 显示内容视图
     */
    fun showContentView() {
        // By default content shows by hiding the state layout.
        hideStateLayout()
    }

}
